/*
 * Holds one lazily created instance of each service in static fields and hands the same object to
 * every caller for the life of the process. Each getter builds its instance on the first call,
 * using that call's Context; later calls return the stored instance and ignore their argument.
 */
package com.briririx.namaz.service;

import android.content.Context;

public class PersistencyContext {
    /**
     * Null until the matching getter first runs; nothing in this class resets these fields.
     */
    private static NamazDayService namazDayService;
    private static NafileNamazDayService nafileNamazDayService;
    private static NamazService namazService;
    private static NafileNamazService nafilenamazService;
    private static NamazTimeService namazTimeService;
    private static ConnectionController connectionController;
    private static BirHadisAyetDuaService birHadisAyetDuaService;

    public static NamazDayService getNamazDayService(Context context) {
        if (namazDayService == null) {
            namazDayService = new NamazDayServiceImpl(context);
        }
        return namazDayService;
    }

    public static NafileNamazDayService getNafileNamazDayService(Context context) {
        if (nafileNamazDayService == null) {
            nafileNamazDayService = new NafileNamazDayServiceImpl(context);
        }
        return nafileNamazDayService;
    }

    public static NamazService getNamazService(Context context) {
        if (namazService == null) {
            // Construction also runs NamazDao.init with this Context, through the NamazService
            // constructor.
            namazService = new NamazServiceImpl(context);
        }
        return namazService;
    }

    public static NafileNamazService getNafileNamazService(Context context) {
        if (nafilenamazService == null) {
            nafilenamazService = new NafileNamazServiceImpl(context);
        }
        return nafilenamazService;
    }

    public static NamazTimeService getNamazTimeService(Context context) {
        if (namazTimeService == null) {
            // Construction also runs NamazTimeDao.init, through the NamazTimeService constructor.
            namazTimeService = new NamazTimeServiceImpl(context);
        }
        return namazTimeService;
    }

    public static ConnectionController getConnectionController(Context context) {
        if (connectionController == null) {
            connectionController = new ConnectionController(context);
        }
        return connectionController;
    }

    public static BirHadisAyetDuaService getBirHadisAyetDuaService(Context context) {
        if (birHadisAyetDuaService == null) {
            birHadisAyetDuaService = new BirHadisAyetDuaServiceImpl(context);
        }
        return birHadisAyetDuaService;
    }

}
