package com.briririx.namaz.service;

import android.content.Context;

import com.briririx.namaz.enumeration.BirBilgiType;

/**
 * The current verse, hadith and prayer (and the last news note) shown on the dashboard.
 */
public abstract class BirHadisAyetDuaService extends AbstractService {

    public BirHadisAyetDuaService(Context context) {
        super(context);
    }

    /**
     * The text of the last server answer of the type; without one, that of a built-in entry.
     */
    public abstract String getText(BirBilgiType birBilgiType);

    public abstract String getFooter(BirBilgiType birBilgiType);

    /**
     * Asks the server for a new entry once a day, and after a request no sooner than the retry
     * time.
     */
    public abstract void updateIfDue(BirBilgiType birBilgiType);
}
