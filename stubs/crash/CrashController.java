// Stand-in for the crash reporter's controller (the crash SDK is not served): there is no
// server here, so sending reports sends nothing; the worker runs each task at once.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class CrashController {
    public final ReportCoordinator reportCoordinator = new ReportCoordinator();
    public final TaskCompletionSource<Object> unsentReportsHandled = new TaskCompletionSource<>();
    public final Worker worker = new Worker();

    public static void logPendingEvents(CrashController controller) {
    }

    public static class ReportCoordinator {
        public void sendReports(String sessionId, Executor executor) {
        }
    }

    public static class Worker {
        public Task<Object> submitTask(Callable<?> task) {
            try {
                Object result = task.call();
                return result instanceof Task ? (Task<Object>) result : Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}
