// Stand-in for a task of the crash reporter (the crash SDK is not served): it holds what the
// dispatcher hands it; there are no stored reports to send, so it ends with no result.
package crash;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;

public class ReportSendTask implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ReportSendTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object call() {
        return Tasks.forResult(null);
    }
}
