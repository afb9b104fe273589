package app.anr;

import com.bumptech.glide.c_2;
import com.facebook.internal.j0_2;
import com.facebook.internal.l0_2;

import ea.x_2;

import guard.CrashGuard;

import instrument.ReportFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import reports.AnrReport;

import sorting.ReportComparator;

import util.IndexIterator;
import util.ListUtils;

public abstract class AnrReportSender {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void sendReports() {
        if (CrashGuard.isDisabled(AnrReportSender.class)) {
            return;
        }
        try {
            if (l0_2.x()) {
                return;
            }
            File reportDir = c_2.p();
            File[] files;
            // A missing directory or a failed listing gives an empty array, so the rest still runs
            // with zero reports.
            if (reportDir == null) {
                files = new File[0];
            } else {
                files = reportDir.listFiles(new j0_2(3));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList reports = new ArrayList<>(files.length);
            int length = files.length;
            for (int i = 0; i < length; i++) {
                reports.add(ReportFactory.load(files[i]));
            }
            Collection validReports = new ArrayList<>();
            Iterator iterator = reports.iterator();
            while (iterator.hasNext()) {
                Object report = iterator.next();
                // Invalid reports are left out of both the request and the list passed to the
                // callback.
                if (((AnrReport) report).isValid()) {
                    validReports.add(report);
                }
            }
            List sorted = ListUtils.sort(new ReportComparator(7), validReports);
            // Send at most five reports per request
            JSONArray array = new JSONArray();
            // At most five reports are sent. For example, 8 valid reports send sorted indices 0 to
            // 4, and 3 reports send all three.
            Iterator indices = x_2.M(0, Math.min(sorted.size(), 5)).iterator();
            while (indices.hasNext()) {
                array.put(sorted.get(((IndexIterator) indices).nextIndex()));
            }
            // The callback receives the whole sorted list, not just the entries placed in the
            // array.
            c_2.z("anr_reports", array, new ReportUploadCallback(sorted, 0));
            return;
        } catch (Throwable throwable) {
            CrashGuard.handleError(AnrReportSender.class, throwable);
            return;
        }
    }
}
