package app.navigation;

import android.os.Bundle;

/** An entry of a back stack: the destination shown and its arguments. */
public final class k_2 {
    public final c0_2 d;
    public final Bundle arguments;

    public k_2(c0_2 destination, Bundle arguments) {
        this.d = destination;
        this.arguments = arguments;
    }
}
