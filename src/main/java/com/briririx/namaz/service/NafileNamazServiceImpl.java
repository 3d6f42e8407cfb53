/*
 * Delegates to NafileNamazDao. saveNamaz stamps the update time, inserts or updates by whether the
 * id is null, and announces the result; a delete raises no event.
 */
package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.dao.NafileNamazDao;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.modal.namaz.NafileNamaz;

import java.util.Date;

/**
 * Passes calls to the static NafileNamazDao; a save raises NAFILE_NAMAZ_SAVE.
 */
public class NafileNamazServiceImpl extends NafileNamazService {

    public NafileNamazServiceImpl(Context context) {
        super(context);
    }

    @Override
    public NafileNamaz getNamaz(Long id) {
        return NafileNamazDao.getNamaz(id);
    }

    @Override
    public NafileNamaz saveNamaz(NafileNamaz namaz) {
        NafileNamaz persistedNamaz;
        namaz.setUpdateDate(new Date());
        // A null id means the prayer has not been stored yet.
        if (namaz.getId() == null) {
            persistedNamaz = NafileNamazDao.insertNamaz(namaz);
        } else {
            persistedNamaz = NafileNamazDao.updateNamaz(namaz);
        }
        // Raised after the write and carries the DAO's returned object, so listeners see the
        // stored id.
        EventController.onEvent(null, ActivityEventType.NAFILE_NAMAZ_SAVE, persistedNamaz);
        return persistedNamaz;
    }

    @Override
    public void deleteNamaz(Long id) {
        // No event follows, so listeners of NAFILE_NAMAZ_SAVE are not told about deletions.
        NafileNamazDao.deleteNamaz(id);
    }
}
