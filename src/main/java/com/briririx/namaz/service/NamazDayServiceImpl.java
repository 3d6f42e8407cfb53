package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.dao.NamazDayDao;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.modal.namaz.BaseNamaz;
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
     * it), YATSI until the next day's SABAH. A day made before its times were stored keeps
     * TIME_ENTEGRATION false, and its prayers are re-timed once the times are there.
     */
    @Override
    public void generateNamazDayAndNamazs(Context context, Date date) {
        NamazDay namazDay = NamazDayDao.getNamazDayByDateWithNamazs(date);
        if (namazDay != null && namazDay.getTimeEntegration()) {
            return;
        }
        Date day = DateUtils.truncate(date, Calendar.DATE);
        NamazTimeService namazTimeService = PersistencyContext.getNamazTimeService(context);
        boolean timeEntegration = false;
        for (NamazTime namazTime : namazTimeService.getNamazTimesUntilDate(day)) {
            timeEntegration |= DateUtils.isSameDay(namazTime.getDay(), day);
        }
        if (namazDay != null && !timeEntegration) {
            return;
        }
        Map<NamazType, Date> times = namazTimeService.getAllNamazDayDates(day);
        Date nextSabah = namazTimeService.getAllNamazDayDates(DateUtils.addDays(day, 1)).get(NamazType.SABAH);

        List<NamazType> types = Arrays.asList(NamazType.SABAH, NamazType.OGLE, NamazType.IKINDI, NamazType.AKSAM, NamazType.YATSI);
        if (namazDay == null) {
            namazDay = EntityFactory.newNamazDay(day);
            for (NamazType type : types) {
                namazDay.getNamazs().add(EntityFactory.newNamaz(type, null, null));
            }
        } else {
            // The day before's YATSI lasts until this day's SABAH, which moves with it.
            NamazDay dayBefore = NamazDayDao.getNamazDayByDateWithNamazs(DateUtils.addDays(day, -1));
            if (dayBefore != null) {
                for (BaseNamaz namaz : dayBefore.getNamazs()) {
                    if (NamazType.YATSI.equals(namaz.getNamazType())) {
                        namaz.setNamazExpirationDate(times.get(NamazType.SABAH));
                    }
                }
                saveNamazDay(dayBefore);
            }
        }
        for (BaseNamaz namaz : namazDay.getNamazs()) {
            int i = types.indexOf(namaz.getNamazType());
            namaz.setNamazDate(times.get(namaz.getNamazType()));
            namaz.setNamazExpirationDate(i + 1 < types.size() ? times.get(types.get(i + 1)) : nextSabah);
        }
        namazDay.setTimeEntegration(timeEntegration);
        saveNamazDay(namazDay);
    }
}
