/*
 * Static helpers for dashboard cards: container heights derived from the screen height, lookup of
 * the prayer in progress and the one that follows it, and checks against a stored news expiry
 * time. nextNamaz builds on currentNamaz, which also scans yesterday's list so that yesterday's
 * yatsi can count as current after midnight. Both nextNamaz overloads sort the lists they are
 * given in place, so callers see their lists reordered.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.util.DisplayMetrics;

import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DashBoardUtil {

    /**
     * These ratios are used as divisors of a height, so a larger value gives a smaller container:
     * HALF_SCREEN 2 gives half, ONE_FORTH_SCREEN 4 a quarter.
     */
    public static Double WRAP_CONTENT = -1d;
    public static Double FULL_SCREEN = 1d;
    public static Double HALF_SCREEN = 2d;
    public static Double HALF_POINT_SIX_SCREEN = 2.6d;
    public static Double TWO_THIRD_SCREEN = 1.5d;
    public static Double ONE_THIRD_SCREEN = 3d;
    public static Double ONE_FORTH_SCREEN = 4d;
    public static Double ONE_FORTH_POINT_FIVE_SCREEN = 4.5d;
    public static Double WEEKS_TWO_REC_SCREEN = 4d;
    public static Double WEEKS_THREE_REC_SCREEN = 2.5d;
    public static Double WEEKS_FOUR_REC_SCREEN = 2d;
    public static Double WEEKS_FIVE_REC_SCREEN = 1.7d;
    public static Double WEEKS_SIX_REC_SCREEN = 1.45d;
    public static Double WEEKS_SEVEN_REC_SCREEN = 1.3d;

    /**
     * Divides the screen height minus the toolbar by ratio and truncates; for example 1920 px with
     * a 168 px toolbar and ratio 2.6 gives 1752 / 2.6 = 673.8, returned as 673.
     */
    public static int getContainerHeight(DashBoardActivity ba, double ratio, int toolBarHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        ba.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int diff = dm.heightPixels - toolBarHeight;
        return (int) (diff / ratio);
    }

    /**
     * Unlike getContainerHeight this ignores the toolbar, so on a 1920 px display the full height
     * is 1920 and the half height 960.
     */
    public static int fullContainerHeight(DashBoardActivity ba) {
        DisplayMetrics dm = new DisplayMetrics();
        ba.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.heightPixels / FULL_SCREEN);
    }

    public static int halfContainerHeight(DashBoardActivity ba) {
        DisplayMetrics dm = new DisplayMetrics();
        ba.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.heightPixels / HALF_SCREEN);
    }

    /**
     * Returns the first entry whose start and expiry strictly surround now; at the exact start or
     * expiry millisecond that entry does not match, and with no match in either list the result is
     * null.
     */
    public static BaseNamaz currentNamaz(List<BaseNamaz> namazList, Date now, List<BaseNamaz> yesterdayNamazList) {
        for (BaseNamaz baseNamaz : namazList) {
            if (now.getTime() > baseNamaz.getNamazDate().getTime() && now.getTime() < baseNamaz.getNamazExpirationDate().getTime()) {
                return baseNamaz;
            }
        }
        // Yesterday's yatsi may still be running after midnight
        if (yesterdayNamazList != null) {
            for (BaseNamaz baseNamaz : yesterdayNamazList) {
                if (NamazType.YATSI.equals(baseNamaz.getNamazType())) {
                    if (now.getTime() > baseNamaz.getNamazDate().getTime() && now.getTime() < baseNamaz.getNamazExpirationDate().getTime()) {
                        return baseNamaz;
                    }
                }
            }
        }
        return null;
    }

    public static BaseNamaz nextNamaz(List<BaseNamaz> namazList, Date now, List<BaseNamaz> yesterdayNamazList) {
        BaseNamaz currentNamaz = currentNamaz(namazList, now, yesterdayNamazList);
        return nextNamaz(namazList, now, yesterdayNamazList, currentNamaz);
    }

    public static BaseNamaz nextNamaz(List<BaseNamaz> namazList, Date now, List<BaseNamaz> yesterdayNamazList, BaseNamaz currentNamaz) {
        if (currentNamaz != null) {
            // The next type is derived from the current type and time, then searched for from the
            // current entry onward in the sorted list; e.g. with sorted A, B (current), C, D and
            // D's type as the next type, the loop sets after at B and returns D.
            NamazType nextNamazType = currentNamaz.getNamazType().getNextNamazType(now);
            Collections.sort(namazList, EntityFactory.getNamazComparator());
            boolean after = false;
            for (BaseNamaz namaz : namazList) {
                // Entries are matched by id, so the current namaz is found even when it is a
                // different object from the list's entry.
                if (namaz.getId().equals(currentNamaz.getId())) {
                    after = true;
                }
                if (after && namaz.getNamazType().equals(nextNamazType)) {
                    return namaz;
                }
            }
            // after stays false only when the current entry is absent from today's list, meaning
            // it came from yesterday; a yesterday yatsi is then followed by the earliest SABAH in
            // today's sorted list.
            if (!after && NamazType.YATSI.equals(currentNamaz.getNamazType())) {
                for (BaseNamaz namaz : namazList) {
                    if (NamazType.SABAH.equals(namaz.getNamazType())) {
                        return namaz;
                    }
                }
            }
            // Fallback: the first entry of the next type in yesterday's list, which is also sorted
            // in place, as long as it starts after the current namaz. Today's YATSI has no such
            // entry: its next, tomorrow's SABAH, is in neither list.
            if (yesterdayNamazList != null) {
                Collections.sort(yesterdayNamazList, EntityFactory.getNamazComparator());
                for (BaseNamaz yesterdayNamaz : yesterdayNamazList) {
                    if (yesterdayNamaz.getNamazType().equals(nextNamazType) && yesterdayNamaz.getNamazDate().after(currentNamaz.getNamazDate())) {
                        return yesterdayNamaz;
                    }
                }
            }
        }
        // Also returned when there is no current namaz, or no later one in the lists.
        return null;
    }

    /**
     * True only while a stored expiry time exists and still lies ahead of now; with no stored time
     * the result is false.
     */
    public static boolean isFireBaseBilgiOn(Context context) {
        Date now = new Date();
        Date fireBaseExpiryTime = SharedPrefUtil.getDatePreferences(context, Constants.SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_EXPIRY_TIME);
        return fireBaseExpiryTime != null && now.getTime() < fireBaseExpiryTime.getTime();
    }

    public static boolean isFireBaseIconShow(Context context) {
        Date now = new Date();
        Date fireBaseExpiryTime = SharedPrefUtil.getDatePreferences(context, Constants.SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_EXPIRY_TIME);
        Boolean showIcon = SharedPrefUtil.getPreferences(context, Constants.SHARED_FIRE_BASE_NEWS_SHOW_ICON_ON_DASHBOARD, Boolean.FALSE);
        // Also requires the stored show-icon flag, which reads as false when it was never set.
        return fireBaseExpiryTime != null && showIcon && now.getTime() < fireBaseExpiryTime.getTime();
    }
}
