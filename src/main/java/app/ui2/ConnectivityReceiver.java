package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.functions.Function1;

/**
 * The app's connectivity receiver: on each CONNECTIVITY_CHANGE broadcast it tells the callback
 * whether a network is connected.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Function1 onChange;

    public ConnectivityReceiver(Function1 onChange) {
        this.onChange = onChange;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        this.onChange.invoke(network != null && network.isConnected());
    }
}
