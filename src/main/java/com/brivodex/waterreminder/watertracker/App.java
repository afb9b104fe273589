package com.brivodex.waterreminder.watertracker;

import android.app.Application;

/**
 * The manifest's Application. counter and clickCount are the process-wide tallies the home and
 * rating code read and bump.
 */
public class App extends Application {
    public static int counter;
    public static int clickCount;
}
