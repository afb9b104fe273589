/*
 * Checks that ReportUploadCallback deletes the sent ANR reports only after a response whose JSON
 * has success set to true. A report is saved first, and the number of report files is compared
 * after each response.
 */
package app.anr;

import static org.junit.Assert.assertEquals;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.SdkFixture;

@RunWith(RobolectricTestRunner.class)
public class ReportUploadCallbackTest {

    /**
     * The body is parsed into the JSONObject the response carries, which is what the callback
     * reads.
     */
    private static GraphResponse answer(String body) throws Exception {
        return new GraphResponse(new GraphRequest(), null, body, new JSONObject(body));
    }

    @Test
    public void onlyAnExplicitSuccessDeletesTheSentReports() throws Exception {
        SdkFixture.start(RuntimeEnvironment.getApplication());
        InstrumentData report = InstrumentData.Builder.build("Input dispatching timed out", "[\"frame\"]");
        report.save();
        // Counting after the save keeps other saved reports from affecting the check.
        int saved = InstrumentUtility.listAnrReportFiles().length;
        ReportUploadCallback callback = new ReportUploadCallback(List.of(report), 0);

        // Neither a body without success nor one with success false removes any file.
        callback.onCompleted(answer("{}"));
        callback.onCompleted(answer("{\"success\":false}"));
        assertEquals(saved, InstrumentUtility.listAnrReportFiles().length);

        // Only success true removes files, and the count drops by exactly the one sent report.
        callback.onCompleted(answer("{\"success\":true}"));
        assertEquals(saved - 1, InstrumentUtility.listAnrReportFiles().length);
    }
}
