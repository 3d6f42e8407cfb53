package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.dao.NamazDayDao;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.util.EntityFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Passes reads to the static NamazDayDao; a save raises NAMAZ_DAY_SAVE.
 */
public class NamazDayServiceImpl extends NamazDayService {

    public NamazDayServiceImpl(Context context) {
        super(context);
    }

    @Override
    public NamazDay getNamazDayByDateWithNamazs(Date date) {
        return NamazDayDao.getNamazDayByDateWithNamazs(date);
    }

    @Override
    public List<NamazDay> getNamazDayList(Date fromDate) {
        return new ArrayList<>(Arrays.asList(NamazDayDao.getNamazDays(fromDate)));
    }

    @Override
    public NamazDay saveNamazDay(NamazDay namazDay) {
        NamazDay persistedNamazDay;
        namazDay.setUpdateDate(new Date());
        if (namazDay.getId() == null) {
            persistedNamazDay = NamazDayDao.insertNamazDay(namazDay);
        } else {
            persistedNamazDay = NamazDayDao.updateNamazDay(namazDay);
        }
        EventController.onEvent(null, ActivityEventType.NAMAZ_DAY_SAVE, persistedNamazDay);
        return persistedNamazDay;
    }

    /**
     * Each prayer starts at its time of the day and expires when the next prayer starts, so
     * exactly one prayer is current at any moment: SABAH lasts until OGLE (sunrise falls inside
     * it), YATSI until the next day's SABAH.
     */
    @Override
    public void generateNamazDayAndNamazs(Context context, Date date) {
        if (NamazDayDao.getNamazDayByDate(date) != null) {
            return;
        }
        Date day = DateUtils.truncate(date, Calendar.DATE);
        NamazTimeService namazTimeService = PersistencyContext.getNamazTimeService(context);
        Map<NamazType, Date> times = namazTimeService.getAllNamazDayDates(day);
        Date nextSabah = namazTimeService.getAllNamazDayDates(DateUtils.addDays(day, 1)).get(NamazType.SABAH);

        NamazDay namazDay = EntityFactory.newNamazDay(day);
        List<NamazType> types = Arrays.asList(NamazType.SABAH, NamazType.OGLE, NamazType.IKINDI, NamazType.AKSAM, NamazType.YATSI);
        for (int i = 0; i < types.size(); i++) {
            Date expiry = i + 1 < types.size() ? times.get(types.get(i + 1)) : nextSabah;
            namazDay.getNamazs().add(EntityFactory.newNamaz(types.get(i), times.get(types.get(i)), expiry));
        }
        saveNamazDay(namazDay);
    }
}
