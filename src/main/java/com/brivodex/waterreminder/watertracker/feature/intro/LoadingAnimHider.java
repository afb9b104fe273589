package com.brivodex.waterreminder.watertracker.feature.intro;

import androidx.lifecycle.ViewHelpers;

import databinding.IntroBinding;

/**
 * A delayed task of the intro screen. Kind 15: on the intro's ad slide the loading animation is
 * hidden once the ad has had time to show.
 */
public final class LoadingAnimHider implements Runnable {
    public final Object owner;
    public final int kind;

    public LoadingAnimHider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        IntroActivity activity = (IntroActivity) this.owner;
        ViewHelpers.hide(((IntroBinding) activity.getBinding()).loadingAnim);
    }
}
