/*
 * Checks that the ANR detector writes a report when the system lists this process as not
 * responding while the main thread is blocked inside SDK code. The NotResponding shadow supplies
 * that error state. waitForDetector is called reflectively through an SDK utility and blocks the
 * main thread until the detector has run once on its executor. The test then scans the saved
 * report files for the shadow's message together with the blocked frame.
 */
package app.anr;

import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import testing.SdkFixture;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnrDetectorTest.NotResponding.class)
public class AnrDetectorTest {

    /** The system lists this process as not responding. */
    @Implements(ActivityManager.class)
    public static class NotResponding extends ShadowActivityManager {
        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            ActivityManager.ProcessErrorStateInfo info = new ActivityManager.ProcessErrorStateInfo();
            info.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
            // The entry carries this process's uid, so it describes the app under test.
            info.uid = Process.myUid();
            info.shortMsg = "Input dispatching timed out";
            return Collections.singletonList(info);
        }
    }

    /** Blocks the calling (main) thread until the detector has run on its own thread. */
    public static void waitForDetector() throws Exception {
        // Runs AnrDetector.reportCache on the detector's executor and waits on get(). The calling
        // thread therefore stays inside this method for the whole run.
        AnrDetector.executor.submit(AnrDetector.reportCache).get();
    }

    @Test
    public void blockedMainLooperInSdkCodeIsReported() throws Exception {
        SdkFixture.start(RuntimeEnvironment.getApplication());
        // the main thread hangs inside an SDK call while the detector looks at it
        Utility.invokeMethodQuietly(null, AnrDetectorTest.class.getMethod("waitForDetector"));

        boolean reported = false;
        for (File file : InstrumentUtility.listAnrReportFiles()) {
            String report = new String(Files.readAllBytes(file.toPath()));
            // A report counts only if it holds both the shadow's message and this method's frame,
            // which shows the blocked main-thread stack was captured.
            reported |= report.contains("Input dispatching timed out") && report.contains("waitForDetector");
        }
        assertTrue(reported);
    }
}
