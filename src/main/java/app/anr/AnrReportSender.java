/*
 * Collects saved ANR report files, keeps only those InstrumentData judges valid, sorts them, and
 * uploads at most five in one "anr_reports" request. Nothing is sent when data processing is
 * restricted or when CrashShieldHandler has flagged the class. The whole sorted list, not only the
 * part that was sent, goes to ReportUploadCallback with kind 0, which handles the server's reply.
 * Any throwable goes to CrashShieldHandler instead of reaching the caller.
 */
package app.anr;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import instrument.ReportUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public abstract class AnrReportSender {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
            return;
        }
        try {
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            File reportDir = InstrumentUtility.getInstrumentReportDir();
            File[] files;
            // A missing report directory is treated as having no files. Execution still reaches
            // the upload below, which then sends an empty array.
            if (reportDir == null) {
                files = new File[0];
            } else {
                files = InstrumentUtility.listAnrReportFiles();
                // A null listing is also treated as having no files.
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList reports = new ArrayList<>(files.length);
            int length = files.length;
            for (int i = 0; i < length; i++) {
                reports.add(InstrumentData.Builder.load(files[i]));
            }
            // Invalid reports are dropped here, so they are neither sent nor passed to the
            // callback.
            Collection validReports = new ArrayList<>();
            Iterator iterator = reports.iterator();
            while (iterator.hasNext()) {
                Object report = iterator.next();
                if (((InstrumentData) report).isValid()) {
                    validReports.add(report);
                }
            }
            // The order comes from InstrumentData.compareTo, and the first five in that order are
            // the ones sent.
            List sorted = CollectionsKt.sortedWith(validReports, (a, b) -> ((InstrumentData) a).compareTo((InstrumentData) b));
            // Send at most five reports per request
            JSONArray array = new JSONArray();
            // With 8 valid reports the range is 0 until 5, so indices 0 through 4 are sent. With 3
            // reports it is 0 until 3, so all three are sent.
            Iterator indices = RangesKt.until(0, Math.min(sorted.size(), 5)).iterator();
            while (indices.hasNext()) {
                array.put(sorted.get(((IntIterator) indices).nextInt()));
            }
            // Kind 0 selects the branch in the callback that runs under CrashShieldHandler.
            ReportUpload.send("anr_reports", array, new ReportUploadCallback(sorted, 0));
            return;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, AnrReportSender.class);
            return;
        }
    }
}
