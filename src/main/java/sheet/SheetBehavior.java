package sheet;

/**
 * A bottom sheet's window-inset state: which sides take the system insets as padding (o bottom,
 * p left, q right) or as margin (s left, t right, u top), the top (w), bottom (v) and gesture (m)
 * insets it last got, and its peek height: grown by the bottom inset that the padding takes, and
 * never below the gesture inset.
 */
public class SheetBehavior {
    public boolean o, p, q, s, t, u;
    public int w, v, m;
    public int peekHeight;
    public int peekHeightWithInsets;

    /** Recomputes the peek height from the insets last stored. */
    public void O() {
        peekHeightWithInsets = Math.max(peekHeight + (o ? v : 0), m);
    }
}
