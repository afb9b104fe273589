/*
 * A 5000 ms countdown ticking every 1000 ms; BaseActivity creates it in onCreate and cancels it in
 * onDestroy.
 */
package app.ui2;

import android.os.CountDownTimer;

public final class TimeoutTimer extends CountDownTimer {
    public TimeoutTimer(int i) {
        super(5000L, 1000L);
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
