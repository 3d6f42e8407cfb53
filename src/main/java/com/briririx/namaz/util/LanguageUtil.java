package com.briririx.namaz.util;

import android.content.Context;

import java.util.Arrays;
import java.util.Locale;

public class LanguageUtil {

    /**
     * True once the user has picked a language other than the device's.
     */
    public static boolean isLanguageChanged(Context context) {
        return SharedPrefUtil.getPreferences(context, Constants.SHARED_LANGUAGE_IS_CHANGED_KEY, Boolean.FALSE);
    }

    /**
     * The picked language, else the device's; a language the app has no key for gives English.
     */
    public static String getLanguage(Context context) {
        String language = SharedPrefUtil.getPreferences(context, Constants.SHARED_DEFAULT_LANG_CONF_NAME_KEY, Locale.getDefault().getLanguage());
        if (Arrays.asList(Constants.LANGUAGE_TR_KEY, Constants.LANGUAGE_EN_KEY, Constants.LANGUAGE_AR_KEY, Constants.LANGUAGE_IN_KEY).contains(language)) {
            return language;
        }
        return Constants.LANGUAGE_EN_KEY;
    }
}
