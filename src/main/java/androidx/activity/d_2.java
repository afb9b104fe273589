package androidx.activity;

import androidx.lifecycle.r0_2;

import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;

import databinding.IntroBinding;

/**
 * A delayed task of the app (R8 placed it in this package). Kind 15: on the intro's ad slide the
 * loading animation is hidden once the ad has had time to show.
 */
public final class d_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        IntroActivity activity = (IntroActivity) this.owner;
        r0_2.l(((IntroBinding) activity.getBinding()).loadingAnim);
    }
}
