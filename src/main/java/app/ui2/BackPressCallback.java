package app.ui2;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back-press callback. Kind 2 (every BaseActivity) hands back to handleBackPress, kind 3
 * is the main screen's back, kind 4 the no-internet screen's.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressCallback(Object owner, int kind) {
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
