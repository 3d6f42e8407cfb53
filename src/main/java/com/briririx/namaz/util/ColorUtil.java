package com.briririx.namaz.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Resolves the colour resources that the status enums name.
 */
public class ColorUtil {

    /**
     * The colour value of the given R.color key, e.g. NamazDurum.getColorKey().
     */
    public static int getNamazColor(Context context, int colorKey) {
        return ContextCompat.getColor(context, colorKey);
    }
}
