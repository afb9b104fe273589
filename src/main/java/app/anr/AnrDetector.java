/*
 * Detects an "application not responding" state for this app and records the main thread's stack
 * as an instrument report. reportAnr walks the activity manager's error-state list and keeps only
 * NOT_RESPONDING entries whose uid matches this process. For each match it turns the main looper
 * thread's current frames into a JSON array of strings, and saves it through InstrumentData unless
 * it equals the last saved stack. The static fields are shared by every call, and lastStack
 * carries state from one call to the next.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import app.analytics.SdkTask;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrDetector {
    /**
     * Read once when the class loads, and compared against each error entry's uid so that entries
     * from other apps are ignored.
     */
    public static final int uid = android.os.Process.myUid();
    /**
     * A single-thread scheduled executor, so any tasks given to it run one at a time and in order.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds the JSON text of the most recently saved stack. It starts empty and is written only
     * after a save, so an unchanged stack seen on a later call is not saved again.
     */
    public static String lastStack = "";
    public static final SdkTask reportCache = new SdkTask(16);

    public static final void reportAnr(ActivityManager activityManager) {
        // If CrashShieldHandler has flagged this class, the method returns at once and does
        // nothing.
        if (CrashShieldHandler.isObjectCrashing(AnrDetector.class)) {
            return;
        }
        try {
            List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
            // A null list means no process is in an error state, so nothing is recorded.
            if (processesInErrorState != null) {
                for (ActivityManager.ProcessErrorStateInfo info : processesInErrorState) {
                    // Only this process's entries count
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == uid) {
                        // The frames come from the main looper's thread as it is at this moment,
                        // not from the error entry itself.
                        Thread thread = Looper.getMainLooper().getThread();
                        Intrinsics.checkNotNullExpressionValue(thread, "getMainLooper().thread");
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        // Each frame becomes one string element, so three frames give a JSON array
                        // of three strings in call-stack order.
                        JSONArray array = new JSONArray();
                        Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
                        for (StackTraceElement element : stackTrace) {
                            array.put(element.toString());
                        }
                        String stack = array.toString();
                        // Skip a stack that was already reported
                        if (!Intrinsics.areEqual(stack, lastStack) && InstrumentUtility.isSDKRelatedThread(thread)) {
                            // Set only when a report is actually saved, so a stack rejected by
                            // isSDKRelatedThread leaves the previous value in place.
                            lastStack = stack;
                            InstrumentData.Builder.build(info.shortMsg, stack).save();
                        }
                    }
                }
            }
            return;
        } catch (Throwable throwable) {
            // Any failure goes to CrashShieldHandler and does not propagate to the caller.
            CrashShieldHandler.handleThrowable(throwable, AnrDetector.class);
            return;
        }
    }
}
