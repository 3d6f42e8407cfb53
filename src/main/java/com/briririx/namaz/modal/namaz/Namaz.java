/*
 * Gives access to one daily prayer's times, overall status and per-component statuses. The type
 * has a getter but no setter, so an implementation fixes it when the object is built.
 * getNamazComponents presents the components as NamazCompInfo entries.
 */
package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;

import java.util.Date;
import java.util.List;

/**
 * One of the five daily prayers of a NamazDay, as stored in a NAMAZ row.
 */
public interface Namaz {

    Long getId();

    void setId(Long id);

    Long getNamazDayId();

    void setNamazDayId(Long namazDayId);

    Date getCreateDate();

    void setCreateDate(Date createDate);

    Date getUpdateDate();

    void setUpdateDate(Date updateDate);

    Date getNamazDate();

    void setNamazDate(Date namazDate);

    /**
     * NamazDayServiceImpl sets this to the start of the following prayer, and sets YATSI's to the
     * next day's SABAH.
     */
    Date getNamazExpirationDate();

    void setNamazExpirationDate(Date namazExpirationDate);

    NamazType getNamazType();

    NamazDurum getNamazDurum();

    void setNamazDurum(NamazDurum namazDurum);

    NamazCompDurum getIlkSunnetDurum();

    void setIlkSunnetDurum(NamazCompDurum durum);

    NamazCompDurum getFarzDurum();

    void setFarzDurum(NamazCompDurum durum);

    NamazCompDurum getSonSunnetDurum();

    void setSonSunnetDurum(NamazCompDurum durum);

    NamazCompDurum getZuhriAhirDurum();

    void setZuhriAhirDurum(NamazCompDurum durum);

    NamazCompDurum getVaktinSonSunnetiDurum();

    void setVaktinSonSunnetiDurum(NamazCompDurum durum);

    NamazCompDurum getVacipDurum();

    void setVacipDurum(NamazCompDurum durum);

    /**
     * Each entry pairs a name key with a status.
     */
    List<NamazCompInfo> getNamazComponents();
}
