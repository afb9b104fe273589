package app.navigation;

/** Pop-up-to options being set: whether the destination itself is popped too. */
public final class PopUpToBuilder {
    public boolean inclusive;
}
