package app.navigation;

import android.os.Bundle;

/** An entry of a back stack: the destination shown and its arguments. */
public final class BackStackEntry {
    public final Destination destination;
    public final Bundle arguments;

    public BackStackEntry(Destination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
