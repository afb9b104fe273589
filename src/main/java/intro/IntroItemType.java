package intro;

/** The kind of an intro page; the ordinal is the pager adapter's view type. */
public enum IntroItemType {
    DEFAULT,
    ADS
}
