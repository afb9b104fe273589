package picker;

import android.os.Handler;

import java.util.TimerTask;

/** One tick of a wheel picker's settle animation: asks the picker's handler for the next step. */
public final class ScrollTimerTask extends TimerTask {
    public final int kind;
    public final Handler handler;

    public ScrollTimerTask(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.sendMessage(this.handler.obtainMessage());
    }
}
