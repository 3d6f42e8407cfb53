package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.dao.NafileNamazDayDao;
import com.briririx.namaz.modal.NafileNamazDay;

import java.util.Date;

/**
 * Days of optional prayers. The constructor sets up the static NafileNamazDayDao with the context.
 */
public abstract class NafileNamazDayService extends AbstractService {

    public NafileNamazDayService(Context context) {
        super(context);
        NafileNamazDayDao.init(context);
    }

    public abstract NafileNamazDay getNamazDay(Long id);

    /**
     * The stored day of the date's calendar day with its prayers, or null.
     */
    public abstract NafileNamazDay getNamazDayByDateWithNamazs(Date date);

    public abstract NafileNamazDay saveNamazDay(NafileNamazDay namazDay);

    /**
     * Creates the date's (empty) day unless that day is already stored.
     */
    public abstract void generateNamazDayAndNamazs(Context context, Date date);
}
