/*
 * Checks that one bound drink row sends its two kinds of tap to separate places. A tap on the row
 * runs the lambda given to the records adapter. A tap on its more icon passes through an
 * ActionCallback to the callback of a second adapter, which receives the record and the tapped
 * view.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.drink.db.TodayDrink;

import com.brivodex.waterreminder.watertracker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import repeatalarm.ActionCallback;

/** A drink record row: a tap on it reaches the list's listener, a tap on its more icon the section's callback. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {
    @Test
    public void rowAndMoreTapsReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TodayDrink drink = new TodayDrink("2031-03-02 08:00:00", 0, 200, 2000, "Tea", "ml");
        List<Object> moreTaps = new ArrayList<>();
        // A one-element array holds the count, because a lambda may only capture effectively final
        // locals and cannot reassign an int.
        int[] rowTaps = {0};
        // This adapter holds no records; it only carries the callback that the ActionCallback
        // below forwards more-icon taps to.
        HistoryAdapter section = new HistoryAdapter(activity, new ArrayList());
        section.callback = (record, anchor) -> {
            moreTaps.add(record);
            moreTaps.add(anchor);
            return Unit.INSTANCE;
        };
        HistoryAdapter records = new HistoryAdapter(activity, List.of(drink), () -> {
            rowTaps[0]++;
            return Unit.INSTANCE;
        }, new ActionCallback(section, 2));

        // The holder is created against a throwaway FrameLayout parent and bound to position 0,
        // the only drink in the list.
        RecyclerView.ViewHolder holder = records.onCreateViewHolder(new FrameLayout(activity), 1);
        records.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        View more = holder.itemView.findViewById(R.id.iv_more);
        more.performClick();

        assertEquals(1, rowTaps[0]);
        // The list gets the record and then the anchor, so one equality checks both the order and
        // that the anchor is the very icon view that was clicked.
        assertEquals(List.of(drink, more), moreTaps);
    }
}
