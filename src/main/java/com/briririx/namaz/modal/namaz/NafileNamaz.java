/*
 * Holds the columns of one optional prayer: its own id, the id of the day it belongs to, creation,
 * update and prayer times, its status, its type and its rekat count. It is a plain bean with
 * getters and setters only, so every field may be null and nothing is checked.
 * NafileNamazServiceImpl reads the id to choose between insert and update, and stamps the update
 * time on each save.
 */
package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NafileNamazType;
import com.briririx.namaz.enumeration.NamazDurum;

import java.io.Serializable;
import java.util.Date;

/**
 * An optional prayer of a NafileNamazDay, stored in a NAFILE_NAMAZ row.
 */
public class NafileNamaz implements Serializable {

    /**
     * Null until the row is inserted; saveNamaz inserts while it is null and updates afterwards.
     */
    private Long id;
    /**
     * Id of the owning NafileNamazDay row.
     */
    private Long namazDayId;
    private Date createDate;
    private Date updateDate;
    private Date namazDate;
    private NamazDurum namazDurum;
    private NafileNamazType namazType;
    private Integer rekat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNamazDayId() {
        return namazDayId;
    }

    public void setNamazDayId(Long namazDayId) {
        this.namazDayId = namazDayId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        // Overwritten with the current time by NafileNamazServiceImpl.saveNamaz.
        this.updateDate = updateDate;
    }

    public Date getNamazDate() {
        return namazDate;
    }

    public void setNamazDate(Date namazDate) {
        this.namazDate = namazDate;
    }

    public NamazDurum getNamazDurum() {
        return namazDurum;
    }

    public void setNamazDurum(NamazDurum namazDurum) {
        this.namazDurum = namazDurum;
    }

    public NafileNamazType getNamazType() {
        return namazType;
    }

    public void setNamazType(NafileNamazType namazType) {
        this.namazType = namazType;
    }

    public Integer getRekat() {
        return rekat;
    }

    public void setRekat(Integer rekat) {
        this.rekat = rekat;
    }
}
