package com.briririx.namaz.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.crash.FirebaseCrash;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class VersionUtil {

    /**
     * The installed version name, or null when the package info cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrash.report(e);
            return null;
        }
    }

    /**
     * True when the version the server last named (stored under currentAppVersion) is newer than
     * the given one. Versions are compared part by part as numbers, so 1.10 is newer than 1.9.
     */
    public static boolean hasNewVersionAvailable(Context context, String version) {
        String currentAppVersion = SharedPrefUtil.getPreferences(context, Constants.SHARED_CURRENT_APP_VERSION_KEY, "");
        if (StringUtils.isBlank(currentAppVersion) || StringUtils.isBlank(version)) {
            return false;
        }
        String[] available = currentAppVersion.trim().split("\\.");
        String[] installed = version.trim().split("\\.");
        for (int i = 0; i < Math.max(available.length, installed.length); i++) {
            int availablePart = i < available.length ? NumberUtils.toInt(available[i]) : 0;
            int installedPart = i < installed.length ? NumberUtils.toInt(installed[i]) : 0;
            if (availablePart != installedPart) {
                return availablePart > installedPart;
            }
        }
        return false;
    }
}
