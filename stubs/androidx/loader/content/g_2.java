// Stand-in for a task of the crash reporter (the crash SDK is not served): it holds what the
// dispatcher hands it; there are no stored reports to send, so it ends with no result.
package androidx.loader.content;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public class g_2 implements Callable<Object> {
    public final int a;
    public final Object b;
    public final Object c;

    public g_2(int kind, Object owner, Object value) {
        a = kind;
        b = owner;
        c = value;
    }

    @Override
    public Object call() {
        return Tasks.forResult(null);
    }
}
