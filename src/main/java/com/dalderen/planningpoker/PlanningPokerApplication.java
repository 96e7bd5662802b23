/*
 * Builds one AppSettings per process from the application itself, before any activity reads the
 * shared instance.
 */
package com.dalderen.planningpoker;

import android.app.Application;

import com.dalderen.planningpoker.settings.AppSettings;

/**
 * Gives AppSettings the app's context before any activity starts.
 */
public final class PlanningPokerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.instance = new AppSettings(this);
    }
}
