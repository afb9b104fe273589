package app.anr;

import com.bumptech.glide.c_2;
import com.facebook.a0_2;
import com.facebook.j0_2;
import com.facebook.u_2;

import ea.x_2;

import guard.CrashGuard;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import reports.AnrReport;

/**
 * Handles the upload response for the ANR reports. Kind 0 runs under CrashGuard; every other kind
 * runs the same steps without it.
 */
public final class ReportUploadCallback implements a0_2 {
    public final int kind;
    public final List validReports;

    public ReportUploadCallback(List list, int kind) {
        this.kind = kind;
        this.validReports = list;
    }

    @Override
    public final void a(j0_2 response) {
        JSONObject jsonObject = response.d;
        u_2 error = response.c;
        int kind = this.kind;
        Boolean bool = null;
        List list = this.validReports;
        switch (kind) {
            case 0:
                if (CrashGuard.isDisabled(AnrReportSender.class)) {
                    return;
                }
                try {
                    x_2.h(list, "$validReports");
                    // On a request error, the report files are left on disk.
                    if (error != null) {
                        return;
                    }
                    try {
                        if (jsonObject != null) {
                            // If the "success" key is missing, getBoolean throws a JSONException,
                            // which is swallowed. The files then stay on disk, as they do for a
                            // false value or a null body.
                            bool = Boolean.valueOf(jsonObject.getBoolean("success"));
                        }
                        if (x_2.b(bool, Boolean.TRUE)) {
                            // Only an explicit true reaches this loop. It walks every report in
                            // the list the caller passed in.
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                c_2.n(((AnrReport) it.next()).file);
                            }
                            return;
                        }
                        return;
                    } catch (JSONException ignored) {
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashGuard.handleError(AnrReportSender.class, throwable);
                    return;
                }
            default:
                x_2.h(list, "$validReports");
                if (error != null) {
                    return;
                }
                try {
                    if (jsonObject != null) {
                        bool = Boolean.valueOf(jsonObject.getBoolean("success"));
                    }
                    if (x_2.b(bool, Boolean.TRUE)) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            c_2.n(((AnrReport) iterator.next()).file);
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
