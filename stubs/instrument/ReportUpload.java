package instrument;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;

/**
 * Stand-in for the analytics SDK's report upload (InstrumentUtility.sendReports, a POST to the
 * SDK maker's server). No report service is reachable here, so nothing leaves the device: the
 * callback is answered with a request error, as on a failed connection, and the reports stay on
 * disk.
 */
public final class ReportUpload {
    private ReportUpload() {
    }

    public static void send(String key, JSONArray reports, GraphRequest.Callback callback) {
        FacebookRequestError error = new FacebookRequestError(-1, "ReportUpload",
                "no report service for " + key + " (" + reports.length() + " reports kept)");
        callback.onCompleted(new GraphResponse(new GraphRequest(), null, error));
    }
}
