package com.brivodex.waterreminder.watertracker;

import android.app.Application;

import com.facebook.appevents.i_2;

/**
 * The manifest's Application. counter and clickCount are the process-wide tallies the home and
 * rating code read and bump. At start it opens the database into the holder i_2.a, which screens
 * and alarm receivers read whatever entry point started the process.
 */
public class App extends Application {
    public static int counter;
    public static int clickCount;

    @Override
    public void onCreate() {
        super.onCreate();
        i_2.A(this);
    }
}
