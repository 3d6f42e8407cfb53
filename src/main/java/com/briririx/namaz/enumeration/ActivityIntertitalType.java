/*
 * Lists app activities, each with a name string and a flag saying whether interstitials are on for
 * it. getInterstitalOnActivities collects the flagged names, in declaration order, into a new
 * array, which ServerConfDTO uses as its default. getActivityInterstitalTypeByName maps a name
 * back to its constant.
 */
package com.briririx.namaz.enumeration;

import java.util.ArrayList;
import java.util.List;

public enum ActivityIntertitalType {

    DASHBOARD("dashboard", false), NAMAZ_CALENDAR("namaz_calendar", true),NAFILE_NAMAZ_EDIT("nafile_namaz_calendar", true), OZEL_GUN_LIST("ozel_gun_list", true), MONTLY_TIMES("montly_times", true), WEEKS_NAMAZ_DAYS("weeks_namaz_days", true),
    REPORTS("reports", true), SETTINGS("settings", false), LOCATION_SETTINGS("location_settings", false), NOTIFICATION_SETTINGS("notification_settings", false), KIBLE_ACTIVITY("kible_Activity", false),
    USER_GUIDE("user_guide", false), APPS("apps", false);

    private String activityName;
    private Boolean on;

    private ActivityIntertitalType(String activityName, Boolean on) {
        this.activityName = activityName;
        this.on = on;
    }

    public String getActivityName() {
        return activityName;
    }

    public Boolean getOn() {
        return on;
    }

    /**
     * The match ignores case, so "kible_activity" still finds KIBLE_ACTIVITY. A null or unknown
     * name matches nothing and returns NAMAZ_CALENDAR.
     */
    public static ActivityIntertitalType getActivityInterstitalTypeByName(String activityName) {
        for (ActivityIntertitalType activityInterstitalType : values()) {
            if (activityInterstitalType.getActivityName().equalsIgnoreCase(activityName)) {
                return activityInterstitalType;
            }
        }
        return NAMAZ_CALENDAR;
    }

    public static String[] getInterstitalOnActivities(){
        List<String> list = new ArrayList<>();
        for (ActivityIntertitalType activityType : values()) {
            // getOn unboxes the flag; every constant passes a literal, so it is never null here.
            if(activityType.getOn()){
                list.add(activityType.getActivityName());
            }
        }
        return list.toArray(new String[list.size()]);
    }
}
