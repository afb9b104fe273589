package creation;

import android.content.Context;

/** The application context and creation settings that transport backends are made from. */
public final class ContextHolder {
    public final Context context;
    public final ContextSettings settings;

    public ContextHolder(Context context, ContextSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
