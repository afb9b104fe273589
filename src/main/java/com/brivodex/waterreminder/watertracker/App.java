package com.brivodex.waterreminder.watertracker;

import android.app.Application;

import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

/**
 * The manifest's Application. counter and clickCount are the process-wide tallies the home and
 * rating code read and bump. At start it opens the database into the holder
 * DatabaseHelper.database, which screens and alarm receivers read whatever entry point started the
 * process.
 */
public class App extends Application {
    public static int counter;
    public static int clickCount;

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseHelper.init(this);
    }
}
