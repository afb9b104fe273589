package app.ui2;

import android.view.View;

/**
 * Re-applies the immersive flags whenever the fullscreen flag is cleared, so the decor view
 * returns to full screen.
 */
public final class HideSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public HideSystemUiListener(View view) {
        this.decorView = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        // Once the fullscreen flag is cleared the immersive flags are applied again
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(5894);
        }
    }
}
