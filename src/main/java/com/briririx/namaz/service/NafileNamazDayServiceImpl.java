/*
 * Delegates reads and writes to NafileNamazDayDao, deciding between insert and update by whether
 * the id is null. Generation creates a fresh day from EntityFactory only when none is stored for
 * the date.
 */
package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.dao.NafileNamazDayDao;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.util.EntityFactory;

import java.util.Date;

/**
 * Passes calls to the static NafileNamazDayDao.
 */
public class NafileNamazDayServiceImpl extends NafileNamazDayService {

    public NafileNamazDayServiceImpl(Context context) {
        super(context);
    }

    @Override
    public NafileNamazDay getNamazDay(Long id) {
        return NafileNamazDayDao.getNamazDay(id);
    }

    @Override
    public NafileNamazDay getNamazDayByDateWithNamazs(Date date) {
        return NafileNamazDayDao.getNamazDayByDateWithNamazs(date);
    }

    @Override
    public NafileNamazDay saveNamazDay(NafileNamazDay namazDay) {
        // Every save stamps the update time. The object returned is the one the DAO returns, not
        // necessarily the argument.
        namazDay.setUpdateDate(new Date());
        if (namazDay.getId() == null) {
            return NafileNamazDayDao.insertNamazDay(namazDay);
        }
        return NafileNamazDayDao.updateNamazDay(namazDay);
    }

    @Override
    public void generateNamazDayAndNamazs(Context context, Date date) {
        // The lookup without prayers is enough here; an existing day is left untouched.
        if (NafileNamazDayDao.getNamazDayByDate(date) == null) {
            saveNamazDay(EntityFactory.newNafileNamazDay(date));
        }
    }
}
