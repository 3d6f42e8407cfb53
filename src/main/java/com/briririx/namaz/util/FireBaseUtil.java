/*
 * Names the screen-opening events and writes each one to the Android log under one tag, with the
 * calling context's class name appended.
 */
package com.briririx.namaz.util;

import android.content.Context;
import android.util.Log;

/**
 * Keys under which the screens log their opening. Firebase analytics is not in the app, so the
 * events only go to the log.
 */
public class FireBaseUtil {

    /**
     * Tag under which every event line appears in the log.
     */
    private static final String TAG = "FireBaseUtil";

    public static final String DASHBOARD_ACTIVITY_CREATE_KEY = "dashboard_activity_create";
    public static final String NAMAZ_CALENDAR_ACTIVITY_CREATE_KEY = "namaz_calendar_activity_create";
    public static final String NAFILE_NAMAZ_EDIT_ACTIVITY_CREATE_KEY = "nafile_namaz_edit_activity_create";
    public static final String WEEKLY_NAMAZ_DAYS_ACTIVITY_CREATE_KEY = "weekly_namaz_days_activity_create";
    public static final String NAMAZ_TIME_MONTHLY_ACTIVITY_CREATE_KEY = "namaz_time_monthly_activity_create";
    public static final String OZEL_GUN_ACTIVITY_CREATE_KEY = "ozel_gun_activity_create";
    public static final String SETTINGS_ACTIVITY_CREATE_KEY = "settings_activity_create";
    public static final String USER_GUIDE_ACTIVITY_CREATE_KEY = "user_guide_activity_create";

    /**
     * A null key logs nothing; logEvent(ctx, SETTINGS_ACTIVITY_CREATE_KEY) from a class Foo writes
     * "settings_activity_create (Foo)".
     */
    public static void logEvent(Context context, String key) {
        if (key != null) {
            Log.i(TAG, key + " (" + context.getClass().getSimpleName() + ")");
        }
    }
}
