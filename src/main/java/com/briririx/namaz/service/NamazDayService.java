package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.dao.NamazDayDao;
import com.briririx.namaz.modal.NamazDay;

import java.util.Date;
import java.util.List;

/**
 * Days of prayer records. The constructor sets up the static NamazDayDao with the context.
 */
public abstract class NamazDayService extends AbstractService {

    public NamazDayService(Context context) {
        super(context);
        NamazDayDao.init(context);
    }

    /**
     * The stored day of the date's calendar day with its prayers, or null.
     */
    public abstract NamazDay getNamazDayByDateWithNamazs(Date date);

    /**
     * Days after fromDate's calendar day, newest first, with their prayers.
     */
    public abstract List<NamazDay> getNamazDayList(Date fromDate);

    public abstract NamazDay saveNamazDay(NamazDay namazDay);

    /**
     * Creates the date's day and its five prayers unless that day is already stored.
     */
    public abstract void generateNamazDayAndNamazs(Context context, Date date);
}
