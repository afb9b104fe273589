/*
 * Starts the analytics SDK through SdkFixture so its background work is queued and never run. It
 * builds a CrashReporter whose previous handler just collects what it receives. The test feeds in
 * one crash whose cause carries a frame from the SDK's event store. The crash must reach the
 * previous handler unchanged and leave a crash_log_ file in the SDK's report folder that names
 * that frame.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.SdkFixture;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void sdkCrashIsRecordedAndPassedToThePreviousHandler() throws Exception {
        SdkFixture.start(RuntimeEnvironment.getApplication());
        List<Throwable> passedOn = new ArrayList<>();
        CrashReporter reporter = new CrashReporter((thread, error) -> passedOn.add(error));
        RuntimeException crash = new RuntimeException("disk full", new IllegalStateException("cause"));
        // Only the cause carries the SDK frame, because the outer exception's trace is this test's
        // own. The file can therefore match only if the report also reads the cause chain.
        crash.getCause().setStackTrace(new StackTraceElement[] {
                new StackTraceElement("com.facebook.appevents.AppEventStore", "persistEvents", "AppEventStore.kt", 70)});

        reporter.uncaughtException(Thread.currentThread(), crash);

        assertEquals(List.of(crash), passedOn);
        boolean recorded = false;
        // Every report file is scanned with OR, so other report files left in the folder cannot
        // hide a matching one.
        for (File file : InstrumentUtility.listExceptionReportFiles()) {
            recorded |= file.getName().startsWith("crash_log_")
                    && new String(Files.readAllBytes(file.toPath())).contains("AppEventStore.persistEvents");
        }
        assertTrue(recorded);
    }
}
