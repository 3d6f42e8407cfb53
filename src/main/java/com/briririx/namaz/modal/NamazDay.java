/*
 * Holds one day's prayer records: its id, the day's date, its creation and update times, whether
 * the times came from stored prayer times, and the BaseNamaz list. NamazDayDao fills the list with
 * getNamazs and writes it one prayer at a time on insert and update.
 */
package com.briririx.namaz.modal;

import com.briririx.namaz.modal.namaz.BaseNamaz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One calendar day of prayer records (a NAMAZ_DAY row) with its five prayers.
 */
public class NamazDay implements Serializable {

    private Long id;
    private Date namazDayDate;
    private Date createDate;
    private Date updateDate;
    /**
     * True when the prayers were timed from stored prayer times rather than fixed defaults.
     */
    private Boolean timeEntegration = Boolean.FALSE;
    /**
     * Starts empty and non-null. NamazDayDao.insertNamazDay and updateNamazDay loop over this
     * list, so a null list throws there, while an empty one writes only the day row.
     */
    private List<BaseNamaz> namazs = new ArrayList<>();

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

    public Boolean getTimeEntegration() {
        return timeEntegration;
    }

    public void setTimeEntegration(Boolean timeEntegration) {
        this.timeEntegration = timeEntegration;
    }

    public List<BaseNamaz> getNamazs() {
        return namazs;
    }

    public void setNamazs(List<BaseNamaz> namazs) {
        this.namazs = namazs;
    }
}
