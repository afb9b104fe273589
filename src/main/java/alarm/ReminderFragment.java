/*
 * Lists the saved alarms in a RecyclerView sorted by hour and minute, shows an empty-state layout
 * when the database has none, and hosts a native ad. refreshAlarms rebuilds the adapter from
 * DatabaseHelper each time. It is called from initViews, onResume and the dialog callbacks in
 * AlarmToggleHandler modes 1 and 2. The row and add-button callbacks are small mode-switched
 * classes that hold this fragment and read its shared fields: alarms, adapter, nativeAdManager and
 * the lazy preferences. On the first run, initViews also switches off stored alarms outside the
 * start-to-end window from the preferences, before the first refresh.
 */
package alarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewHelpers;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHelper;
import app.schedule.BarcodeWriter;
import app.ui2.BaseFragment;

import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.HashMap;

import model.AlarmItem;

import kotlin.jvm.functions.Function1;

import repeatalarm.ActionCallback;

import databinding.ReminderBinding;

import prefs.AppPreferences;

import kotlin.text.StringsKt;

public final class ReminderFragment extends BaseFragment<ReminderBinding> {

    public static final int DEFAULT_KEY;
    /**
     * Replaced by a new AlarmAdapter on every refresh that finds alarms, and left unchanged when
     * the list is empty.
     */
    public AlarmAdapter adapter;

    /**
     * Set only at the end of initViews; every reader in these classes null-checks it first.
     */
    public NativeManager nativeAdManager;

    /**
     * Takes the database list on each refresh. The adapter gets a separate sorted copy, so this
     * list keeps the database order.
     */
    public ArrayList<AlarmItem> alarms = new ArrayList<>();

    /**
     * Built on the first getPreferences call by ReminderFactoryAction mode 1, which needs an
     * attached fragment.
     */
    public final Lazy preferences = LazyKt.lazy(new ReminderFactoryAction(this, 1));

    static {
        DEFAULT_KEY = 0;
    }

    /**
     * Turns a 12-hour hour plus an AM/PM marker into a 24-hour hour, so "7" with "PM" gives "19",
     * "12" with "AM" gives "00" and "12" with "PM" "12". Any other marker gives 0. parseInt throws
     * on a non-numeric hour.
     */
    public static String to24HourTime(String hour, String marker) {
        int hour24 = 0;
        if (Intrinsics.areEqual(marker, "AM")) {
            hour24 = Integer.parseInt(hour) % 12;
        } else if (Intrinsics.areEqual(marker, "PM")) {
            hour24 = Integer.parseInt(hour) % 12 + 12;
        }
        // Pads to two digits, so hour 7 with AM gives "07" while 19 stays "19".
        return hour24 < 10 ? "0" + hour24 : String.valueOf(hour24);
    }

    public final AppPreferences getPreferences() {
        return (AppPreferences) this.preferences.getValue();
    }

    public final void refreshAlarms() {
        this.alarms.clear();
        ArrayList<AlarmItem> savedAlarms = DatabaseHelper.getAllAlarms();
        // A null result from getAllAlarms throws a NullPointerException here instead of showing
        // the empty state.
        Intrinsics.checkNotNull(savedAlarms);
        this.alarms = savedAlarms;
        // When alarms exist, the list is shown and the empty-state layout hidden. When there are
        // none, the reverse happens, and the old adapter stays on the hidden RecyclerView.
        if (!savedAlarms.isEmpty()) {
            RecyclerView recyclerView = getBinding().rcvAlarm;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvAlarm");
            ViewHelpers.show(recyclerView);
            LinearLayout linearLayout = getBinding().llNoData;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llNoData");
            ViewHelpers.hide(linearLayout);
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            ArrayList alarms = this.alarms;
            Intrinsics.checkNotNullParameter(alarms, "times");
            // Sorts into a new list by hour, then minute, so 9:05, 8:30, 8:10 becomes 8:10, 8:30,
            // 9:05. Equal times keep database order because sortedWith is stable. The adapter also
            // receives ReminderFactoryAction mode 0, which reloads the ad, and AlarmToggleHandler
            // mode 0, which flips an alarm.
            this.adapter = new AlarmAdapter(contextRequireContext, CollectionsKt.toMutableList(CollectionsKt.sortedWith(alarms, ComparisonsKt.compareBy(new Function1[]{AlarmFieldSelector.HOUR, AlarmFieldSelector.MINUTE}))), new ReminderFactoryAction(this, 0), new AlarmToggleHandler(this, 0), new ActionCallback(this, 4));
            getBinding().rcvAlarm.setAdapter(this.adapter);
            return;
        }
        RecyclerView recyclerView2 = getBinding().rcvAlarm;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvAlarm");
        ViewHelpers.hide(recyclerView2);
        LinearLayout linearLayout2 = getBinding().llNoData;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llNoData");
        ViewHelpers.show(linearLayout2);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with the fragment's own getLayoutInflater and no parent; the
        // inflater argument is only null-checked.
        View view = getLayoutInflater().inflate(R.layout.fragment_reminder, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.fr_ads;
        FrameLayout frAds = ViewBindings.findChildViewById(view, R.id.fr_ads);
        if (frAds != null) {
            missingId = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(view, R.id.ll_no_data);
            if (llNoData != null) {
                missingId = R.id.rcv_alarm;
                RecyclerView rcvAlarm = ViewBindings.findChildViewById(view, R.id.rcv_alarm);
                if (rcvAlarm != null) {
                    missingId = R.id.rl_ads;
                    // rl_ads, textView3 and tv_tips must exist but are not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.rl_ads) != null) {
                        missingId = R.id.textView3;
                        if (ViewBindings.findChildViewById(view, R.id.textView3) != null) {
                            missingId = R.id.tv_add_alarm;
                            TextView tvAddAlarm = ViewBindings.findChildViewById(view, R.id.tv_add_alarm);
                            if (tvAddAlarm != null) {
                                missingId = R.id.tv_tips;
                                if (ViewBindings.findChildViewById(view, R.id.tv_tips) != null) {
                                    // The root view is cast to ConstraintLayout, so any other root
                                    // type throws ClassCastException.
                                    return new ReminderBinding((ConstraintLayout) view, frAds, llNoData, rcvAlarm, tvAddAlarm);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first id not found. For example, a layout without rcv_alarm reports
        // that resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        TextView textView = getBinding().tvAddAlarm;
        Intrinsics.checkNotNullExpressionValue(textView, "tvAddAlarm");
        // A tap on the add text runs AlarmToggleHandler mode 3, which logs the click and opens the
        // add-alarm dialog.
        ViewHelpers.setOnClick(textView, new AlarmToggleHandler(this, 3));
    }

    @Override
    public final void initViews() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        AlarmViewModel alarmViewModel = new ViewModelProvider(activity).get(AlarmViewModel.class);
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        SharedPreferences sharedPreferences = contextRequireContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
        // fist_main defaults to true and is written false before the window work below, so later
        // calls skip that work even if it throws.
        if (sharedPreferences.getBoolean("fist_main", true)) {
            Context contextRequireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
            SharedPreferences sharedPreferences2 = contextRequireContext2.getSharedPreferences("data", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
            SharedPreferences.Editor editorEdit = sharedPreferences2.edit();
            Intrinsics.checkNotNullExpressionValue(editorEdit, "edit(...)");
            editorEdit.putBoolean("fist_main", false);
            editorEdit.apply();
            // Start and end times are split on colons, with the hour at index 0, the minute at 1
            // and the AM/PM marker at 2, so "07:30:PM" gives 19:30. A string with fewer than three
            // parts throws IndexOutOfBoundsException.
            String startTime = getPreferences().getStartTime();
            Intrinsics.checkNotNull(startTime);
            String startHour12 = (String) StringsKt.split(startTime, new String[]{":"}, false, 0).get(0);
            String startTime2 = getPreferences().getStartTime();
            Intrinsics.checkNotNull(startTime2);
            String startHour24 = to24HourTime(startHour12, (String) StringsKt.split(startTime2, new String[]{":"}, false, 0).get(2));
            String endTime = getPreferences().getEndTime();
            Intrinsics.checkNotNull(endTime);
            String endHour12 = (String) StringsKt.split(endTime, new String[]{":"}, false, 0).get(0);
            String endTime2 = getPreferences().getEndTime();
            Intrinsics.checkNotNull(endTime2);
            String endHour24 = to24HourTime(endHour12, (String) StringsKt.split(endTime2, new String[]{":"}, false, 0).get(2));
            ArrayList<AlarmItem> savedAlarms = DatabaseHelper.getAllAlarms();
            // With no database list, no alarm is switched off, but the flag still stays false.
            if (savedAlarms != null) {
                int startHour = Integer.parseInt(startHour24);
                String startTime3 = getPreferences().getStartTime();
                Intrinsics.checkNotNull(startTime3);
                int startMinute = Integer.parseInt((String) StringsKt.split(startTime3, new String[]{":"}, false, 0).get(1));
                int endHour = Integer.parseInt(endHour24);
                String endTime3 = getPreferences().getEndTime();
                Intrinsics.checkNotNull(endTime3);
                int endMinute = Integer.parseInt((String) StringsKt.split(endTime3, new String[]{":"}, false, 0).get(1));
                ArrayList outsideWindow = new ArrayList();
                // keep the alarms that lie outside the start..end window
                for (Object next : savedAlarms) {
                    AlarmItem alarmItem = (AlarmItem) next;
                    // Counts minutes since midnight, and both window ends are inclusive. For a
                    // 07:00 to 22:00 window (420 to 1320), 21:15 is 1275 and stays on, while 23:00
                    // is 1380 and is switched off. If the end comes before the start, every alarm
                    // counts as outside.
                    int alarmMinutes = (alarmItem.hour * 60) + alarmItem.minute;
                    if (alarmMinutes < (startHour * 60) + startMinute || alarmMinutes > (endHour * 60) + endMinute) {
                        outsideWindow.add(next);
                    }
                }
                for (Object item : outsideWindow) {
                    AlarmItem alarmItem2 = (AlarmItem) item;
                    // DatabaseHelper.updateAlarm receives a copy with enabled set to false and
                    // every other field equal; a switched-off alarm stays unscheduled.
                    DatabaseHelper.updateAlarm(new AlarmItem(alarmItem2.days, alarmItem2.id, alarmItem2.title, alarmItem2.hour, alarmItem2.minute, false));
                }
            }
        }
        // The refresh runs after the switch-off so the first list shows the updated flags.
        refreshAlarms();
        HashMap map = AdsHelper.adCache;
        FragmentActivity activity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        FrameLayout frameLayout = getBinding().frAds;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "frAds");
        // The manager is kept so that onResume and the callbacks can reload the ad later.
        this.nativeAdManager = AdsHelper.loadNativeAd(activity2, viewLifecycleOwner, frameLayout, "native_reminder", R.layout.shimmer_native_btn_top, R.layout.layout_native_btn_top, R.layout.ads_native_meta_large);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume rebuilds the list from the database, then reloads the ad if a manager
        // exists.
        refreshAlarms();
        NativeManager nativeManager = this.nativeAdManager;
        if (nativeManager != null) {
            nativeManager.reloadAdNow();
        }
    }
}
