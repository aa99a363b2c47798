/*
 * Application subclass that, when created, publishes itself through a static field and builds the
 * Room database of adaptive modes once.
 */
package com.app.realtimetracker;

import android.app.Application;

import androidx.room.Room;

import com.app.rtt.settings.adaptive.AdaptiveDatabase;

public class App_Application extends Application {

    private static App_Application instance;

    /**
     * Database has all adaptive modes
     */
    private AdaptiveDatabase adaptiveDatabase;

    public static App_Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs in onCreate.
        instance = this;
        adaptiveDatabase = Room.databaseBuilder(this, AdaptiveDatabase.class, "adaptive.db").build();
    }

    public AdaptiveDatabase getAdaptiveDatabase() {
        return adaptiveDatabase;
    }
}
