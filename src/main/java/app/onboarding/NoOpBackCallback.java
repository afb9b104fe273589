/*
 * An empty back handler: it is constructed enabled, takes back presses and does nothing with them.
 */
package app.onboarding;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {
    // Consumes back presses without doing anything
    @Override
    public final void handleOnBackPressed() {
    }

    public NoOpBackCallback(boolean enabled) {
        super(enabled);
    }
}
