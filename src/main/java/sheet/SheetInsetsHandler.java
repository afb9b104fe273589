package sheet;

/** The bottom sheet whose insets are applied, and whether it takes the gesture insets too. */
public final class SheetInsetsHandler {
    public final SheetBehavior behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsHandler(SheetBehavior behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }
}
