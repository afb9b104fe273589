/*
 * Checks that ViewClickLogger, set as a button's click listener, still runs the listener the
 * button had before and also queues a ClickPredictionTask describing the click. SdkFixture.start
 * returns the list of tasks sent to the background, and the test filters that list for this task
 * type.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.SdkFixture;

@RunWith(RobolectricTestRunner.class)
public class ViewClickLoggerTest {

    @Test
    public void clickRunsTheViewsListenerThenHandsTheEventOn() throws Exception {
        List<Runnable> background = SdkFixture.start(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        Button button = new Button(activity);
        button.setText("Add drink");
        root.addView(button);
        activity.setContentView(root);
        List<String> order = new ArrayList<>();
        button.setOnClickListener(v -> order.add("listener"));
        // Setting the logger replaces the lambda as the button's listener, so the lambda only runs
        // if the logger calls it.
        button.setOnClickListener(new ViewClickLogger(button, root, "HomeActivity"));

        button.performClick();

        // The earlier listener ran exactly once.
        assertEquals(List.of("listener"), order);
        List<ClickPredictionTask> events = new ArrayList<>();
        for (Runnable task : background) {
            if (task instanceof ClickPredictionTask) {
                events.add((ClickPredictionTask) task);
            }
        }
        // One click yields exactly one queued task.
        assertEquals(1, events.size());
        // The activity name "HomeActivity" comes out as the screen name "home".
        assertEquals("home", events.get(0).viewEvent.getString("screenname"));
        assertEquals("Add drink", events.get(0).buttonText);
    }
}
