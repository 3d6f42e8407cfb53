package com.briririx.namaz.enumeration;

/**
 * Period a count looks back over: a week, a month or a year.
 */
public enum ChartPeriodType {
    HAFTALIK, AYLIK, YILLIK
}
