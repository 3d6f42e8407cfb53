/*
 * Returns text and footer from preferences, and falls back to a built-in entry chosen by the day
 * of the year. updateIfDue does not fetch anything itself. It checks the stored last-update and
 * next-retry times and raises BIR_BILGI_REQUEST, and ConnectionController answers that request and
 * writes the keys read here.
 */
package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.enumeration.BirBilgiValueEnum;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads the entries ConnectionController stores under the SHARED_CURRENT_BIR_* keys. Without a
 * stored one, the built-in entry of the day of the year is used. FIRE_BASE has no built-in
 * entries and is never requested.
 */
public class BirHadisAyetDuaServiceImpl extends BirHadisAyetDuaService {

    public BirHadisAyetDuaServiceImpl(Context context) {
        super(context);
    }

    @Override
    public String getText(BirBilgiType birBilgiType) {
        // Index 0 is the text key; an absent value reads as "" and counts as blank.
        String text = SharedPrefUtil.getPreferences(getContext(), getKeys(birBilgiType)[0], "");
        BirBilgiValueEnum entry = getBuiltInEntry(birBilgiType);
        // For FIRE_BASE the built-in entry is null, so a missing stored text yields "".
        if (StringUtils.isBlank(text) && entry != null) {
            text = getContext().getString(entry.getTextKey());
        }
        return text;
    }

    @Override
    public String getFooter(BirBilgiType birBilgiType) {
        String[] keys = getKeys(birBilgiType);
        String footer = SharedPrefUtil.getPreferences(getContext(), keys[1], "");
        BirBilgiValueEnum entry = getBuiltInEntry(birBilgiType);
        // The stored footer belongs to the stored text, so it is used only together with it.
        if (StringUtils.isBlank(SharedPrefUtil.getPreferences(getContext(), keys[0], "")) && entry != null) {
            footer = getContext().getString(entry.getFooterKey());
        }
        return footer;
    }

    @Override
    public void updateIfDue(BirBilgiType birBilgiType) {
        // FIRE_BASE has null time keys, so returning here keeps them away from the date lookups
        // below.
        if (BirBilgiType.FIRE_BASE.equals(birBilgiType)) {
            return;
        }
        String[] keys = getKeys(birBilgiType);
        Date now = new Date();
        Date lastUpdate = SharedPrefUtil.getDatePreferences(getContext(), keys[2]);
        Date nextRetry = SharedPrefUtil.getDatePreferences(getContext(), keys[3]);
        // Without a stored answer time the entry is due at once, limited only by the retry time.
        if (lastUpdate != null) {
            // Due from the start of the day DEFAULT_UPDATE_DAY days after the last answer.
            Calendar due = Calendar.getInstance();
            due.setTime(lastUpdate);
            due.set(Calendar.HOUR_OF_DAY, 0);
            due.set(Calendar.MINUTE, 0);
            due.set(Calendar.SECOND, 0);
            due.set(Calendar.MILLISECOND, 0);
            // With a value of 1, an answer at 15:30 makes the entry due from 00:00 on the
            // following day, not at 15:30.
            due.add(Calendar.DAY_OF_YEAR, Constants.DEFAULT_UPDATE_DAY);
            if (now.before(due.getTime())) {
                return;
            }
        }
        // A request made before the retry time is skipped, whether the earlier one is still
        // running or has failed.
        if (nextRetry != null && now.before(nextRetry)) {
            return;
        }
        Calendar retry = Calendar.getInstance();
        retry.setTime(now);
        retry.add(Calendar.MINUTE, Constants.DEFAULT_NEXT_RETRY_MINITUE);
        // The retry time is written before the request is raised. A failed fetch stores nothing in
        // ConnectionController, so this time alone spaces out the attempts.
        SharedPrefUtil.saveDatePreferences(getContext(), keys[3], retry.getTime());
        EventController.onEvent(null, ActivityEventType.BIR_BILGI_REQUEST, birBilgiType);
    }

    private BirBilgiValueEnum getBuiltInEntry(BirBilgiType birBilgiType) {
        BirBilgiValueEnum[] entries = BirBilgiValueEnum.values(birBilgiType);
        if (entries.length == 0) {
            return null;
        }
        // Rotates once a day; for example, day 40 with 7 entries picks index 40 % 7 = 5.
        return entries[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % entries.length];
    }

    /**
     * Text, footer, last update and next retry keys of the type.
     */
    private String[] getKeys(BirBilgiType birBilgiType) {
        // The callers rely on this order: index 0 text, 1 footer, 2 last update, 3 next retry.
        switch (birBilgiType) {
            case HADIS:
                return new String[]{Constants.SHARED_CURRENT_BIR_HADIS_TEXT, Constants.SHARED_CURRENT_BIR_HADIS_FOOTER,
                        Constants.SHARED_BIR_HADIS_CARD_LAST_UPDATE_TIME, Constants.SHARED_BIR_HADIS_CARD_NEXT_RETRY_TIME};
            case DUA:
                return new String[]{Constants.SHARED_CURRENT_BIR_DUA_TEXT, Constants.SHARED_CURRENT_BIR_DUA_FOOTER,
                        Constants.SHARED_BIR_DUA_CARD_LAST_UPDATE_TIME, Constants.SHARED_BIR_DUA_CARD_NEXT_RETRY_TIME};
            case FIRE_BASE:
                return new String[]{Constants.SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_BODY, Constants.SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_FOOTER,
                        null, null};
            default:
                return new String[]{Constants.SHARED_CURRENT_BIR_AYET_TEXT, Constants.SHARED_CURRENT_BIR_AYET_FOOTER,
                        Constants.SHARED_BIR_AYET_CARD_LAST_UPDATE_TIME, Constants.SHARED_BIR_AYET_CARD_NEXT_RETRY_TIME};
        }
    }
}
