package com.briririx.namaz.enumeration;

import com.briririx.namaz.R;

import java.util.Date;

/**
 * The six daily times in the order they occur. GUNES (sunrise) has a time but no prayer record;
 * the other five each have one prayer per day.
 */
public enum NamazType {

    SABAH(1, R.string.namaz_type_sabah_msg, R.string.namaz_type_sabah_notification_msg),
    GUNES(2, R.string.namaz_type_gunes_msg, R.string.namaz_type_gunes_notification_msg),
    OGLE(3, R.string.namaz_type_ogle_msg, R.string.namaz_type_ogle_notification_msg),
    IKINDI(4, R.string.namaz_type_ikindi_msg, R.string.namaz_type_ikindi_notification_msg),
    AKSAM(5, R.string.namaz_type_aksam_msg, R.string.namaz_type_aksam_notification_msg),
    YATSI(6, R.string.namaz_type_yatsi_msg, R.string.namaz_type_yatsi_notification_msg);

    private final int order;
    private final int msgKey;
    private final int notificationMsgKey;

    NamazType(int order, int msgKey, int notificationMsgKey) {
        this.order = order;
        this.msgKey = msgKey;
        this.notificationMsgKey = notificationMsgKey;
    }

    public int getOrder() {
        return order;
    }

    public int getMsgKey() {
        return msgKey;
    }

    public int getNotificationMsgKey() {
        return notificationMsgKey;
    }

    /**
     * The prayer that follows this one; GUNES is skipped because it has no prayer record, and
     * YATSI is followed by the next day's SABAH. The order is the same at any time of day.
     */
    public NamazType getNextNamazType(Date now) {
        switch (this) {
            case SABAH:
            case GUNES:
                return OGLE;
            case OGLE:
                return IKINDI;
            case IKINDI:
                return AKSAM;
            case AKSAM:
                return YATSI;
            default:
                return SABAH;
        }
    }
}
