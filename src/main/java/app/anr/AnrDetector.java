package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import com.applovin.impl.sdk.a0_2;
import com.bumptech.glide.c_2;

import ea.x_2;

import guard.CrashGuard;

import instrument.ReportFactory;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

/**
 * Records the main thread's stack when this app's process is listed as not responding.
 */
public abstract class AnrDetector {
    public static final int uid = android.os.Process.myUid();
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Only the last reported stack is kept. An ANR with the same stack is reported again once a
     * different one came in between.
     */
    public static String lastStack = "";
    public static final a0_2 reportCache = new a0_2(16);

    public static final void reportAnr(ActivityManager activityManager) {
        if (CrashGuard.isDisabled(AnrDetector.class)) {
            return;
        }
        try {
            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            if (processesInErrorState != null) {
                for (ActivityManager.ProcessErrorStateInfo info : processesInErrorState) {
                    // condition 2 is NOT_RESPONDING; only this process's entries count
                    if (info.condition == 2 && info.uid == uid) {
                        // The stack is read at report time, not at the moment the hang began.
                        Thread thread = Looper.getMainLooper().getThread();
                        x_2.g(thread, "getMainLooper().thread");
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        JSONArray array = new JSONArray();
                        x_2.g(stackTrace, "stackTrace");
                        for (StackTraceElement element : stackTrace) {
                            array.put(element.toString());
                        }
                        String stack = array.toString();
                        // Skip a stack that was already reported
                        if (!x_2.b(stack, lastStack) && c_2.s(thread)) {
                            lastStack = stack;
                            ReportFactory.buildAnrReport(info.shortMsg, stack).save();
                        }
                    }
                }
            }
            return;
        } catch (Throwable throwable) {
            // Any failure goes to CrashGuard and does not propagate to the caller.
            CrashGuard.handleError(AnrDetector.class, throwable);
            return;
        }
    }
}
