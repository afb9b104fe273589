/*
 * Gives ReminderFragment a zero-argument callback. Mode 1 backs the lazy preferences field, and
 * mode 0 goes to the alarm adapter built in refreshAlarms. invoke returns Unit for mode 0 and a
 * new AppPreferences for any other mode.
 */
package alarm;

import android.content.Context;

import com.welvora.ads.util.manager.native_ad.NativeManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import prefs.AppPreferences;

/**
 * Mode 0 reloads the native ad. Any other mode builds the AppPreferences the fragment reads
 * lazily.
 */
public final class ReminderFactoryAction extends Lambda implements Function0 {
    public final int mode;
    public final ReminderFragment fragment;

    public ReminderFactoryAction(ReminderFragment reminderFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = reminderFragment;
    }

    @Override // functions.Callback
    public final Object invoke() {
        int i = this.mode;
        ReminderFragment reminderFragment = this.fragment;
        switch (i) {
            case 0:
                NativeManager nativeManager = reminderFragment.nativeAdManager;
                // With no manager yet, as before initViews has run, the call does nothing and
                // still returns Unit.
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // requireContext throws while the fragment is detached, so the lazy preferences
                // must first be read while the fragment is attached.
                Context contextRequireContext = reminderFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                return new AppPreferences(contextRequireContext);
        }
    }
}
