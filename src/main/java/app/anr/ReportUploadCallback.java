/*
 * Reacts to the upload response. If the response carries no error and its JSON body has "success"
 * equal to true, clear() is called on every report in the list the callback was built with. A
 * request error, a missing body, a missing or non-boolean "success", or false all leave the
 * reports untouched.
 */
package app.anr;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the upload response for the ANR reports. Kind 0 runs under CrashShieldHandler; every
 * other kind runs the same steps without it.
 */
public final class ReportUploadCallback implements GraphRequest.Callback {
    /**
     * Chooses the branch taken in onCompleted. AnrReportSender passes 0.
     */
    public final int kind;
    /**
     * Every element is cast to InstrumentData when clearing, so the list must hold only
     * InstrumentData.
     */
    public final List validReports;

    public ReportUploadCallback(List list, int kind) {
        this.kind = kind;
        this.validReports = list;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Both values are read before the branch. A null body leaves success as null, which then
        // counts as not successful.
        JSONObject jsonObject = response.getJSONObject();
        FacebookRequestError error = response.getError();
        Boolean success = null;
        List list = this.validReports;
        switch (this.kind) {
            case 0:
                // The check is keyed on AnrReportSender, not on this class, so a flag on the
                // sender also silences this callback.
                if (CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(list, "$validReports");
                    // On any request error the reports stay where they are.
                    if (error != null) {
                        return;
                    }
                    try {
                        if (jsonObject != null) {
                            // getBoolean throws JSONException when the key is absent or not a
                            // boolean. That exception is caught below, and no report is cleared.
                            success = Boolean.valueOf(jsonObject.getBoolean("success"));
                        }
                        // areEqual accepts null, so a null or false success skips the clearing
                        // without a null check.
                        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                ((InstrumentData) it.next()).clear();
                            }
                            return;
                        }
                        return;
                    } catch (JSONException ignored) {
                        return;
                    }
                } catch (Throwable throwable) {
                    // The throwable is credited to AnrReportSender, matching the check at the top
                    // of this branch.
                    CrashShieldHandler.handleThrowable(throwable, AnrReportSender.class);
                    return;
                }
            default:
                // This branch has no guard, so a null list, or a failure inside clear() other than
                // JSONException, propagates out of onCompleted.
                Intrinsics.checkNotNullParameter(list, "$validReports");
                if (error != null) {
                    return;
                }
                try {
                    if (jsonObject != null) {
                        success = Boolean.valueOf(jsonObject.getBoolean("success"));
                    }
                    if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            ((InstrumentData) iterator.next()).clear();
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
        }
    }
}
