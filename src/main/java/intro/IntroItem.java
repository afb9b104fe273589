package intro;

/** One intro page: picture, title and text, or the native-ad page. */
public final class IntroItem {
    public final int imageRes;
    public final int title;
    public final String description;
    public final IntroItemType type;

    public IntroItem(int imageRes, int title, String description, IntroItemType type) {
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
        this.type = type;
    }
}
