package com.briririx.namaz.enumeration;

import com.briririx.namaz.R;

import java.util.Date;

/**
 * Status of a prayer, with the texts, icon and colours that show it.
 */
public enum NamazDurum {

    WAITING(R.string.namaz_durum_waiting_msg, R.string.namaz_durum_waiting_short_msg, R.drawable.ic_namaz_waiting_white_48dp,
            R.color.color_namaz_durum_waiting, R.color.color_namaz_durum_waiting_strong),
    ALL_DONE(R.string.namaz_durum_all_done_msg, R.string.namaz_durum_all_done_short_msg, R.drawable.ic_namaz_done_all_white_48dp,
            R.color.color_namaz_durum_all_done, R.color.color_namaz_durum_all_done_strong),
    FARZ_DONE(R.string.namaz_durum_farz_done_msg, R.string.namaz_durum_farz_done_short_msg, R.drawable.ic_farz_done_white_48dp,
            R.color.color_namaz_durum_farz_done, R.color.color_namaz_durum_farz_done_strong),
    KAZA_DONE(R.string.namaz_durum_kaza_done_msg, R.string.namaz_durum_kaza_done_short_msg, R.drawable.ic_kaza_done_white_48dp,
            R.color.color_namaz_durum_kaza_done, R.color.color_namaz_durum_kaza_done_strong),
    MISSED(R.string.namaz_durum_missed_msg, R.string.namaz_durum_missed_short_msg, R.drawable.ic_namaz_missed_white_48dp,
            R.color.color_namaz_durum_missed, R.color.color_namaz_durum_missed_strong);

    private final int msgKey;
    private final int shortMsgKey;
    private final int iconKey;
    private final int colorKey;
    private final int strongColorKey;

    NamazDurum(int msgKey, int shortMsgKey, int iconKey, int colorKey, int strongColorKey) {
        this.msgKey = msgKey;
        this.shortMsgKey = shortMsgKey;
        this.iconKey = iconKey;
        this.colorKey = colorKey;
        this.strongColorKey = strongColorKey;
    }

    public int getMsgKey() {
        return msgKey;
    }

    public int getShortMsgKey() {
        return shortMsgKey;
    }

    public int getIconKey() {
        return iconKey;
    }

    public int getColorKey() {
        return colorKey;
    }

    public int getStrongColorKey() {
        return strongColorKey;
    }

    /**
     * Full cycle. While the prayer's time lasts: WAITING, ALL_DONE, FARZ_DONE, back to WAITING.
     * Once expirationDate has passed: ALL_DONE, FARZ_DONE, MISSED, KAZA_DONE, back to ALL_DONE.
     */
    public NamazDurum getNextNamazDurum(Date expirationDate) {
        boolean expired = isExpired(expirationDate);
        switch (this) {
            case WAITING:
                return ALL_DONE;
            case ALL_DONE:
                return FARZ_DONE;
            case FARZ_DONE:
                return expired ? MISSED : WAITING;
            case MISSED:
                return expired ? KAZA_DONE : WAITING;
            default:
                return expired ? ALL_DONE : WAITING;
        }
    }

    /**
     * Cycle of the kaza list: a prayer whose time has passed toggles between MISSED and KAZA_DONE;
     * one whose time still lasts goes back to WAITING.
     */
    public NamazDurum getNextNamazOnlyKaza(Date expirationDate) {
        if (!isExpired(expirationDate)) {
            return WAITING;
        }
        return MISSED.equals(this) ? KAZA_DONE : MISSED;
    }

    static boolean isExpired(Date expirationDate) {
        return expirationDate == null || new Date().getTime() > expirationDate.getTime();
    }
}
