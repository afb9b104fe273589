package ze;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Runs coroutines on the thread of a Handler ({@code d}). */
public final class d_2 extends CoroutineDispatcher {
    public final Handler d;

    public d_2(Handler handler) {
        this.d = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        d.post(block);
    }
}
