package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.ui2.BaseActivity;

/**
 * The app's back-press callback (R8 placed it in this package). Kind 2 (every BaseActivity) hands
 * back to handleBackPress, kind 3 is the main screen's back, kind 4 the no-internet screen's.
 */
public final class p0_2 extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public p0_2(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 2:
                // The default handleBackPress dispatches again: this callback steps aside so that
                // the dispatch reaches the callbacks added before it and the activity's own back.
                setEnabled(false);
                try {
                    ((BaseActivity) this.owner).handleBackPress();
                } finally {
                    setEnabled(true);
                }
                return;
            case 3:
                ((Activity) this.owner).finish();
                return;
            default:
                // The no-internet screen is left when the network returns, not by back.
                return;
        }
    }
}
