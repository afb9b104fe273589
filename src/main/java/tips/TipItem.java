package tips;

/**
 * One tip of the tips screen: its picture and its text, both resource ids.
 */
public final class TipItem {
    public final int image;
    public final int text;

    public TipItem(int image, int text) {
        this.image = image;
        this.text = text;
    }
}
