/*
 * Holds one day of optional prayers: its id, the day's date, its creation and update times, and
 * the list of NafileNamaz entries for that day.
 */
package com.briririx.namaz.modal;

import com.briririx.namaz.modal.namaz.NafileNamaz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One calendar day of optional prayers (a NAFILE_NAMAZ_DAY row) with its NafileNamaz entries.
 */
public class NafileNamazDay implements Serializable {

    private Long id;
    private Date namazDayDate;
    private Date createDate;
    private Date updateDate;
    /**
     * Starts as an empty list, so a new day can be iterated without a null check; setNamazs
     * replaces the list object itself, and that includes setting it to null.
     */
    private List<NafileNamaz> namazs = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getNamazDayDate() {
        return namazDayDate;
    }

    public void setNamazDayDate(Date namazDayDate) {
        this.namazDayDate = namazDayDate;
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
        this.updateDate = updateDate;
    }

    public List<NafileNamaz> getNamazs() {
        return namazs;
    }

    public void setNamazs(List<NafileNamaz> namazs) {
        this.namazs = namazs;
    }
}
