/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor used: the two-argument
 * constructor sets mode 0, where each item is a HistorySection shown as a titled row holding its
 * own nested list, and the four-argument one sets mode 1, where each item is a TodayDrink row.
 * onCreateViewHolder and onBindViewHolder both switch on mode, so the item type in the list must
 * match the mode or the casts fail. In mode 0 each bind builds a fresh mode 1 adapter over the
 * section's entries and installs it in the nested RecyclerView, passing new handler objects for
 * its listener and callback. Mode 1 rows parse each record's timestamp and read the volume unit
 * from the "data" preferences file on every bind.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.schedule.BarcodeWriter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import databinding.DeleteDialogBinding;
import databinding.ItemTodayRecordBinding;

import app.functions.DeferredAction;
import app.functions.LambdaAdapter;
import app.functions.MultiLambda;

import repeatalarm.ActionCallback;

import app.drink.db.TodayDrink;

import locale.AppLocale;

import today.TodayRecordHolder;

// Mode 0 lists history sections; mode 1 lists the drink records of one section.
public final class HistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * callback and listener are assigned only by the mode 1 constructor and stay null in mode 0
     * adapters.
     */
    public Function2 callback;
    public Function0 listener;
    public final List items;
    /**
     * Fixed at construction, 0 for section lists and 1 for drink rows; every override below
     * switches on it.
     */
    public final int mode;

    /**
     * Builds a section-list adapter in mode 0; unlike the other constructor it does not null-check
     * the list, and it keeps a reference to the given list rather than a copy.
     */
    public HistoryAdapter(Context context, ArrayList list) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = list;
    }

    /**
     * Builds a drink-record adapter in mode 1 and stores the listener and callback it is given.
     */
    public HistoryAdapter(Context context, List list, Function0 listener, ActionCallback callback) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the size of items, so each item maps to exactly one row.
        int mode = this.mode;
        List list = this.items;

        switch (mode) {
            case 0:
                return list.size();

            default:
                return list.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; the layout inflated depends only on mode.
        int mode = this.mode;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                View inflate = from.inflate(R.layout.viewholder_history, viewGroup, false);
                // The id being looked up is kept in headerId, so the exception names the first view
                // that was missing.
                int headerId = R.id.rcv_temp;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, headerId);
                if (recyclerView != null) {
                    headerId = R.id.tv_date;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, headerId);
                    if (textView != null) {
                        // The inflated root is cast to ConstraintLayout, so viewholder_history
                        // must have one at its root or this throws ClassCastException.
                        DeleteDialogBinding headerBinding = new DeleteDialogBinding((ConstraintLayout) inflate, recyclerView, textView, 3);
                        return new HistoryHeaderHolder(headerBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(headerId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                View inflate2 = from2.inflate(R.layout.item_today_record, viewGroup, false);
                // rowId is advanced before each lookup, so if tv_time is absent the checks for
                // iv_more through tv_temp pass, rowId holds tv_time, and that name goes into the
                // exception.
                int rowId = R.id.iv_more;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, rowId);
                if (imageView != null) {
                    rowId = R.id.iv_temp;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, rowId);
                    if (imageView2 != null) {
                        rowId = R.id.tv_date;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, rowId);
                        if (textView2 != null) {
                            rowId = R.id.tv_temp;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, rowId);
                            if (textView3 != null) {
                                rowId = R.id.tv_time;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, rowId);
                                if (textView4 != null) {
                                    rowId = R.id.tv_type;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, rowId);
                                    if (textView5 != null) {
                                        // The root of item_today_record must be a LinearLayout;
                                        // the cast throws ClassCastException otherwise.
                                        LinearLayout linearLayout = (LinearLayout) inflate2;
                                        ItemTodayRecordBinding recordBinding = new ItemTodayRecordBinding(linearLayout, imageView, imageView2, textView2, textView3, textView4, textView5);
                                        return new TodayRecordHolder(recordBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(rowId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // SimpleDateFormat.parse throws the checked ParseException, which this override cannot
        // declare, so the catch passes every Throwable on through rethrow unchanged.
        try {
            int mode = this.mode;
            Context context = this.context;
            List list = this.items;

            switch (mode) {
                case 0:
                    Intrinsics.checkNotNullParameter(viewHolder, "hd");
                    // In mode 0 every item must be a HistorySection, otherwise this cast throws.
                    HistorySection historySection = (HistorySection) list.get(position);
                    // A section with no entries gets neither its title nor a nested adapter set by
                    // this call.
                    if (!historySection.entries.isEmpty()) {
                        DeleteDialogBinding sectionBinding = ((HistoryHeaderHolder) viewHolder).binding;
                        ((TextView) sectionBinding.titleView).setText(historySection.title);
                        // Each bind creates a new child adapter in mode 1 whose items are the
                        // section's entries list itself, with fresh handler objects built around
                        // this adapter.
                        DeferredAction scheduleCallback = new DeferredAction(this, 9);
                        ActionCallback actionCallback = new ActionCallback(this, 2);
                        HistoryAdapter adapter = new HistoryAdapter(context, historySection.entries, scheduleCallback, actionCallback);
                        ((RecyclerView) sectionBinding.contentView).setAdapter(adapter);
                    }
                    return;

                default:
                    Intrinsics.checkNotNullParameter(viewHolder, "holder");
                    // In mode 1 every item must be a TodayDrink.
                    TodayDrink record = (TodayDrink) list.get(position);
                    TodayRecordHolder recordHolder = (TodayRecordHolder) viewHolder;
                    // record.dateTime must match yyyy-MM-dd HH:mm:ss in the app locale; it is
                    // shown again as HH:mm and dd/MM/yyyy, so a time part of 14:07:55 appears as
                    // 14:07, and a string that does not match throws ParseException.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.getLocale(context));
                    SimpleDateFormat format2 = new SimpleDateFormat("HH:mm", AppLocale.getLocale(context));
                    SimpleDateFormat format3 = new SimpleDateFormat("dd/MM/yyyy", AppLocale.getLocale(context));
                    Date date = format.parse(record.dateTime);
                    String time = format2.format(date);
                    String day = format3.format(date);

                    ItemTodayRecordBinding binding = recordHolder.binding;
                    int iconRes;
                    // Matches record.type exactly and case-sensitively; any other value gets the
                    // fallback drawable, and a null type throws NullPointerException in the string
                    // switch.
                    switch (record.type) {
                        case "Smoothie":
                            iconRes = R.drawable.ic_temp_smoothie;
                            break;
                        case "Tea":
                            iconRes = R.drawable.ic_temp_tea;
                            break;
                        case "Beer":
                            iconRes = R.drawable.ic_temp_beer;
                            break;
                        case "Milk":
                            iconRes = R.drawable.ic_temp_milk;
                            break;
                        case "Soda":
                            iconRes = R.drawable.ic_temp_soda;
                            break;
                        case "Soup":
                            iconRes = R.drawable.ic_temp_soup;
                            break;
                        case "Wine":
                            iconRes = R.drawable.ic_temp_wine;
                            break;
                        case "Other":
                            iconRes = R.drawable.ic_temp_other;
                            break;
                        case "Water":
                            iconRes = R.drawable.ic_temp_water;
                            break;
                        case "Coffee":
                            iconRes = R.drawable.ic_temp_coffee;
                            break;
                        case "Energy":
                            iconRes = R.drawable.ic_temp_energy;
                            break;
                        default:
                            iconRes = R.drawable.ic_coc_nuoc_250;
                            break;
                    }
                    binding.ivTemp.setImageResource(iconRes);
                    SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");

                    // Only "ml" and "fl oz" set tvTemp; the same amountWater number is formatted
                    // into either string with no conversion here, and any other stored unit sets
                    // no amount text on this bind.
                    String unit = preferences.getString("unit_capacity", "ml");
                    if (Intrinsics.areEqual(unit, "ml")) {
                        binding.tvTemp.setText(context.getString(R.string.ml, new Object[]{record.amountWater}));
                    } else if (Intrinsics.areEqual(unit, "fl oz")) {
                        binding.tvTemp.setText(context.getString(R.string.oz, new Object[]{record.amountWater}));
                    }
                    // The visible label comes from BarcodeWriter.getDrinkTypeName rather than the
                    // raw type string used for the icon.
                    binding.tvType.setText(BarcodeWriter.getDrinkTypeName(context, record.type));
                    binding.tvTime.setText(time);
                    binding.tvDate.setText(day);
                    LinearLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The row click handler is built from this adapter alone, while the more
                    // icon's handler also receives the record and its binding.
                    ViewHelpers.setOnClick(root, new MultiLambda(this, 10));
                    ImageView ivMore = binding.ivMore;
                    Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                    ViewHelpers.setOnClick(ivMore, new LambdaAdapter(this, record, binding, 4));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so no check runs and the original Throwable is thrown as is;
        // the RuntimeException return type only lets callers write throw rethrow(th) so the
        // compiler sees the path end.
        throw (T) th;
    }
}
