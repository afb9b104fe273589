package sheet;

/**
 * A bottom sheet's window-inset state: which sides take the system insets as padding (bottom,
 * left, right) or as margin (left, right, top), the top, bottom and gesture insets it last got,
 * and its peek height: grown by the bottom inset that the padding takes, and never below the
 * gesture inset.
 */
public class SheetBehavior {
    public boolean paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets,
            paddingRightSystemWindowInsets, marginLeftSystemWindowInsets,
            marginRightSystemWindowInsets, marginTopSystemWindowInsets;
    public int insetTop, insetBottom, gestureInsetBottom;
    public int peekHeight;
    public int peekHeightWithInsets;

    /** Recomputes the peek height from the insets last stored. */
    public void updatePeekHeight() {
        peekHeightWithInsets = Math.max(
                peekHeight + (paddingBottomSystemWindowInsets ? insetBottom : 0),
                gestureInsetBottom);
    }
}
