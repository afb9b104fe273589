/*
 * Zero-argument lambda bound to a MainActivity whose index picks what invoke builds: 0 gives a new
 * PermissionChecker, any other value a new AppPreferences, fresh on every call.
 */
package app.ui;

import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;

import permission.PermissionChecker;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import prefs.AppPreferences;

public final class MainActivityFactory extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityFactory(MainActivity activity, int index) {
        // Arity 0, matching Function0.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch(this.index) {
            case 0: 
                return new PermissionChecker(mainActivity);
            default: 
                return new AppPreferences(mainActivity);
        }
    }
}
