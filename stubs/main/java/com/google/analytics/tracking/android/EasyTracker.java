// Stand-in for com.google.analytics.tracking.android.EasyTracker (Google Analytics v3 SDK), which no
// registry serves. The app's one tracker; activityStart/activityStop count the activities being tracked.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;
    /** Activities started and not yet stopped. */
    public int activitiesActive;

    private EasyTracker(Context context) {
        super(null);
    }

    public static EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker(context);
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        activitiesActive++;
    }

    public void activityStop(Activity activity) {
        activitiesActive--;
    }
}
