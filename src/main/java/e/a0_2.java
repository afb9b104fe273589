package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.functions.Function1;

/**
 * The app's connectivity receiver (R8 placed it in this package): on each CONNECTIVITY_CHANGE
 * broadcast it tells the callback whether a network is connected.
 */
public final class a0_2 extends BroadcastReceiver {
    public final Function1 onChange;

    public a0_2(Function1 onChange) {
        this.onChange = onChange;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        this.onChange.invoke(network != null && network.isConnected());
    }
}
