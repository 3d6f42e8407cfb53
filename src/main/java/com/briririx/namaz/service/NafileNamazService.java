package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.dao.NafileNamazDao;
import com.briririx.namaz.modal.namaz.NafileNamaz;

/**
 * Optional prayers. The constructor sets up the static NafileNamazDao with the context.
 */
public abstract class NafileNamazService extends AbstractService {

    public NafileNamazService(Context context) {
        super(context);
        NafileNamazDao.init(context);
    }

    public abstract NafileNamaz getNamaz(Long id);

    public abstract NafileNamaz saveNamaz(NafileNamaz namaz);

    public abstract void deleteNamaz(Long id);
}
