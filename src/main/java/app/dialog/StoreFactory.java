/*
 * Factory passed to LazyKt.lazy so the dialogs build their AppPreferences only on first use. Every
 * kind, including values outside 0 to 5, builds a new AppPreferences from the stored context, so
 * kind selects no different behaviour. The Lazy wrapper, not this class, keeps the single
 * instance.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import prefs.AppPreferences;

public final class StoreFactory extends Lambda implements Function0 {

    public final int kind;

    public final Context context;

    public StoreFactory(Context context, int kind) {
        // super(0) gives the lambda zero arity, matching Function0.
        super(0);
        this.kind = kind;
        this.context = context;
    }

    public final AppPreferences createStore() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new AppPreferences(context);
            case 1:
                return new AppPreferences(context);
            case 2:
                return new AppPreferences(context);
            case 3:
                return new AppPreferences(context);
            case 4:
                return new AppPreferences(context);
            case 5:
                return new AppPreferences(context);
            default:
                return new AppPreferences(context);
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createStore();
            case 1:
                return createStore();
            case 2:
                return createStore();
            case 3:
                return createStore();
            case 4:
                return createStore();
            case 5:
                return createStore();
            default:
                return createStore();
        }
    }
}
