/*
 * Declares the Namaz record operations: save, load by id, delete, fetch the latest before a date,
 * and count by type and status. Building any subclass first initializes the static NamazDao with
 * the given Context.
 */
package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.dao.NamazDao;
import com.briririx.namaz.enumeration.ChartPeriodType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.namaz.Namaz;

import java.util.Date;

public abstract class NamazService extends AbstractService {

    public NamazService(Context context) {
        super(context);
        // Runs after the superclass constructor, so the DAO is ready before any subclass method
        // can call it.
        NamazDao.init(context);
    }

    public abstract void deleteNamaz(Long id);

    public abstract Namaz saveNamaz(Namaz namaz);

    public abstract Namaz getNamaz(Long id);

    public abstract Namaz[] getLastNamazBefore(Date date);

    public abstract Integer getNamazCount(NamazType namazType, NamazDurum namazDurum);

    public abstract Integer getNamazCount(NamazType namazType, ChartPeriodType chartPeriodType, NamazDurum namazDurum);
}
