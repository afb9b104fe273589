/*
 * Starts the tips activity through Robolectric's full setup and reads its adapter. The first tip
 * is compared by resource id rather than by text, and a click on the back view must leave the
 * activity finishing.
 */
package com.brivodex.waterreminder.watertracker.feature.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivodex.waterreminder.watertracker.R;

import databinding.ActivityTipsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips screen lists the ten tips in order, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {
    @Test
    public void listsTheTipsAndBackCloses() {
        TipsActivity activity = Robolectric.buildActivity(TipsActivity.class).setup().get();
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals(R.string.tips_1, activity.adapter.list.get(0).text);
        ((ActivityTipsBinding) activity.getBinding()).ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
