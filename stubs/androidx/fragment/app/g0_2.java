package androidx.fragment.app;

/**
 * Stand-in for the sign-in SDK's host activity that R8 merged under this name (sign-in SDK not
 * rebuilt): a plain fragment activity; the sign-in screen finishes it when sign-in is abandoned.
 */
public class g0_2 extends FragmentActivity {
}
