/*
 * Exercises the network receiver in both directions with Robolectric's ConnectivityManager shadow.
 * Each step sets the active network info, sends the CONNECTIVITY_CHANGE broadcast, idles the main
 * looper so the receiver runs, then reads the activity the screen started. The tips screen serves
 * as an ordinary screen. The NoInternetActivity is built with a SCREEN extra naming the splash as
 * where it was opened from.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.brivodex.waterreminder.watertracker.feature.tips.TipsActivity;
import com.brivodex.waterreminder.watertracker.no_internet.NoInternetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Every screen watches the network: losing it opens the no-internet screen, and its return there reopens splash. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityRedirectTest {
    @Test
    public void lostNetworkOpensNoInternetAndItsReturnReopensSplash() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The broadcast is only queued at this point; the idle below delivers it.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent noInternet = shadowOf(tips).getNextStartedActivity();
        assertEquals(NoInternetActivity.class.getName(), noInternet.getComponent().getClassName());
        // assertEquals on getFlags means no flag beyond these two may be set. Together they reuse
        // an existing no-internet screen rather than stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, noInternet.getFlags());

        // The SCREEN value "SPLASH_ACTIVITY" is what sends the returning network back to splash.
        Intent fromSplash = new Intent(app, NoInternetActivity.class).putExtra("SCREEN", "SPLASH_ACTIVITY");
        NoInternetActivity waiting = Robolectric.buildActivity(NoInternetActivity.class, fromSplash).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(waiting).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK starts splash in a fresh task and clears the screens left below
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, splash.getFlags());
    }
}
