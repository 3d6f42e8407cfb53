/*
 * Stand-in for the flexible calendar library's CalendarEvent (the library is not served here);
 * written for this app, not the real library.
 */
package com.p_v.flexiblecalendar.entity;

/**
 * One mark on a calendar day, in the colour of the given colour resource.
 */
public class CalendarEvent {

    private final int color;

    public CalendarEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
