package com.briririx.namaz.util;

import com.briririx.namaz.enumeration.NafileNamazType;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.AksamNamazi;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.IkindiNamazi;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.modal.namaz.NamazCompInfo;
import com.briririx.namaz.modal.namaz.OglenNamazi;
import com.briririx.namaz.modal.namaz.SabahNamazi;
import com.briririx.namaz.modal.namaz.YatsiNamazi;

import java.util.Comparator;
import java.util.Date;

/**
 * Builds new records and keeps a prayer's component statuses in line with its status.
 */
public class EntityFactory {

    private static final Comparator<BaseNamaz> NAMAZ_COMPARATOR = new Comparator<BaseNamaz>() {
        @Override
        public int compare(BaseNamaz lhs, BaseNamaz rhs) {
            int byDate = Long.compare(time(lhs.getNamazDate()), time(rhs.getNamazDate()));
            return byDate != 0 ? byDate : Integer.compare(lhs.getNamazType().getOrder(), rhs.getNamazType().getOrder());
        }

        private long time(Date date) {
            return date == null ? 0L : date.getTime();
        }
    };

    /**
     * Orders prayers by their time, and prayers of the same time by type order.
     */
    public static Comparator<BaseNamaz> getNamazComparator() {
        return NAMAZ_COMPARATOR;
    }

    public static NamazDay newNamazDay(Date namazDayDate) {
        NamazDay namazDay = new NamazDay();
        Date now = new Date();
        namazDay.setNamazDayDate(namazDayDate);
        namazDay.setCreateDate(now);
        namazDay.setUpdateDate(now);
        return namazDay;
    }

    /**
     * A WAITING prayer of the given type (not GUNES) with all its components WAITING.
     */
    public static BaseNamaz newNamaz(NamazType namazType, Date namazDate, Date namazExpirationDate) {
        BaseNamaz namaz;
        switch (namazType) {
            case SABAH:
                namaz = new SabahNamazi();
                break;
            case OGLE:
                namaz = new OglenNamazi();
                break;
            case IKINDI:
                namaz = new IkindiNamazi();
                break;
            case AKSAM:
                namaz = new AksamNamazi();
                break;
            case YATSI:
                namaz = new YatsiNamazi();
                break;
            default:
                throw new IllegalArgumentException("No prayer for " + namazType);
        }
        Date now = new Date();
        namaz.setCreateDate(now);
        namaz.setUpdateDate(now);
        namaz.setNamazDate(namazDate);
        namaz.setNamazExpirationDate(namazExpirationDate);
        return namaz;
    }

    public static NafileNamazDay newNafileNamazDay(Date namazDayDate) {
        NafileNamazDay namazDay = new NafileNamazDay();
        Date now = new Date();
        namazDay.setNamazDayDate(namazDayDate);
        namazDay.setCreateDate(now);
        namazDay.setUpdateDate(now);
        return namazDay;
    }

    /**
     * A prayed (ALL_DONE) optional prayer of the given type with the type's usual rekat count.
     */
    public static NafileNamaz newNafileNamaz(NafileNamazType namazType, Long namazDayId) {
        NafileNamaz namaz = new NafileNamaz();
        Date now = new Date();
        namaz.setNamazDayId(namazDayId);
        namaz.setNamazType(namazType);
        namaz.setRekat(namazType.getRekat());
        namaz.setNamazDurum(NamazDurum.ALL_DONE);
        namaz.setCreateDate(now);
        namaz.setUpdateDate(now);
        return namaz;
    }

    /**
     * Sets every component the prayer has from its status: ALL_DONE makes all DONE, MISSED all
     * MISSED, WAITING all WAITING. FARZ_DONE and KAZA_DONE make the fard DONE; the others become
     * MISSED after the prayer's expiry (always for KAZA_DONE), WAITING before it.
     */
    public static void populateNamazComponentDurums(BaseNamaz namaz) {
        NamazDurum namazDurum = namaz.getNamazDurum();
        Date expiry = namaz.getNamazExpirationDate();
        boolean expired = NamazDurum.KAZA_DONE.equals(namazDurum) || expiry == null || new Date().after(expiry);
        for (NamazCompInfo namazCompInfo : namaz.getNamazComponents()) {
            if (NamazCompDurum.NOT_INCLUDED.equals(namazCompInfo.getDurum())) {
                continue;
            }
            switch (namazDurum) {
                case ALL_DONE:
                    namazCompInfo.setDurum(NamazCompDurum.DONE);
                    break;
                case MISSED:
                    namazCompInfo.setDurum(NamazCompDurum.MISSED);
                    break;
                case WAITING:
                    namazCompInfo.setDurum(NamazCompDurum.WAITING);
                    break;
                default:
                    namazCompInfo.setDurum(expired ? NamazCompDurum.MISSED : NamazCompDurum.WAITING);
            }
        }
        if (NamazDurum.FARZ_DONE.equals(namazDurum) || NamazDurum.KAZA_DONE.equals(namazDurum)) {
            namaz.setFarzDurum(NamazCompDurum.DONE);
        }
    }
}
