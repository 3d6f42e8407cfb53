/*
 * Declares the NamazTime operations: monthly lists and counts, times up to a date, clock times for
 * a day, and bulk save and delete. The constructor initializes the static NamazTimeDao with the
 * Context before any subclass code runs.
 */
package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.dao.NamazTimeDao;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazTime;

import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class NamazTimeService extends AbstractService {

    public NamazTimeService(Context context) {
        super(context);
        NamazTimeDao.init(context);
    }

    /**
     * Hook for subclasses to fill in; nothing in this class calls it.
     */
    protected abstract void afterInit();

    public abstract List<NamazTime> getMonthly();

    public abstract int getMonthlyNamazTimesCount();

    public abstract List<NamazTime> getNamazTimesUntilDate(Date date);

    public abstract Date getPrayTimeNamazDate();

    public abstract Date getNamazDate(NamazType namazType, Date namazDayDate);

    public abstract Map<NamazType, Date> getAllNamazDayDates(Date namazDayDate);

    public abstract void saveAll(List<NamazTime> namazTimeList);

    public abstract void deleteAll();
}
