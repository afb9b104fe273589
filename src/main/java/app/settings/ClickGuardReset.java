/*
 * Clears the fragment's waitingForPermission flag when run. SettingsActions.handleClick sets that
 * flag, opens a screen, chooser or rating dialog, and then posts this with a 300 ms delay, so taps
 * that arrive before it runs are ignored. Every caseId value takes the same path.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class ClickGuardReset implements Runnable {
    /**
     * Only tells apart the posting branches in handleClick (0 language, 1 rating, 2 share, 3
     * policy); it does not change what run does.
     */
    public final int caseId;
    public final SettingsFragment fragment;

    public ClickGuardReset(SettingsFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        SettingsFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.waitingForPermission = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.waitingForPermission = false;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.waitingForPermission = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.waitingForPermission = false;
                return;
        }
    }
}
