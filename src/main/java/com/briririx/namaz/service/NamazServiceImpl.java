/*
 * Implements the Namaz service by delegating each call to the static NamazDao. Saving also raises
 * a NAMAZ_SAVE event. The period count first turns a chart period into a cutoff date, then
 * queries.
 */
package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.dao.NamazDao;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ChartPeriodType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.namaz.Namaz;

import java.util.Calendar;
import java.util.Date;

public class NamazServiceImpl extends NamazService {

    public NamazServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void deleteNamaz(Long id) {
        NamazDao.deleteNamaz(id);
    }

    @Override
    public Namaz saveNamaz(Namaz namaz) {
        Namaz persistedNamaz;
        // A null id marks a record that is not stored yet, so it is inserted; any other id is
        // updated in place.
        if (namaz.getId() == null) {
            persistedNamaz = NamazDao.insertNamaz(namaz);
        } else {
            persistedNamaz = NamazDao.updateNamaz(namaz);
        }
        // Fired after the write with the record the DAO returned, so listeners see the persisted
        // state rather than the caller's input.
        EventController.onEvent(null, ActivityEventType.NAMAZ_SAVE, persistedNamaz);
        return persistedNamaz;
    }

    @Override
    public Namaz getNamaz(Long id) {
        return NamazDao.getNamaz(id);
    }

    @Override
    public Namaz[] getLastNamazBefore(Date date) {
        return NamazDao.getLastNamazBefore(date);
    }

    @Override
    public Integer getNamazCount(NamazType namazType, NamazDurum namazDurum) {
        return NamazDao.getNamazCount(namazType, namazDurum);
    }

    @Override
    public Integer getNamazCount(NamazType namazType, ChartPeriodType chartPeriodType, NamazDurum namazDurum) {
        // Starts at the current moment in the default time zone, and each case moves it back one
        // period: HAFTALIK gives now minus seven days, AYLIK one calendar month (the 31st falls
        // back to the previous month's last day), and YILLIK one year. Any other period leaves it
        // at now, and a null period throws NullPointerException in the switch.
        Calendar calendar = Calendar.getInstance();
        switch (chartPeriodType) {
            case HAFTALIK: {
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
            }
            break;
            case AYLIK: {
                calendar.add(Calendar.MONTH, -1);
            }
            break;
            case YILLIK: {
                calendar.add(Calendar.YEAR, -1);
            }
            break;
        }
        return NamazDao.getNamazCount(namazType, calendar.getTime(), namazDurum);
    }

}
