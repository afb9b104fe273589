package app.language;

/** One language of the language lists: its code, its name in that language, and whether it is chosen. */
public final class LanguageItem {
    public final String languageCode;
    public final String name;
    public boolean selected;

    public LanguageItem(String languageCode, String name) {
        this.languageCode = languageCode;
        this.name = name;
    }
}
