/*
 * Carries one day's six prayer times for a place given by country, state and city ids, together
 * with the row's id and its creation and update times.
 */
package com.briririx.namaz.modal;

import java.io.Serializable;
import java.util.Date;

/**
 * The six prayer times of one DAY at one location (a NAMAZ_TIME row). Times are "HH:mm" text.
 */
public class NamazTime implements Serializable {

    private Long id;
    private Date createDate;
    private Date updateDate;
    /**
     * The day these times apply to; WeeklyNamazTimesAdapter turns it into the row title through
     * DateUtil.getNamazDayTitle.
     */
    private Date day;
    /**
     * Imsak, the first of the six times, fills the sabah column in WeeklyNamazTimesAdapter.
     */
    private String imsak;
    private String gunes;
    private String ogle;
    private String ikindi;
    private String aksam;
    private String yatsi;
    /**
     * Together the three location ids name the place these times belong to; all three are held as
     * text.
     */
    private String countryId;
    private String stateId;
    private String cityId;
    /**
     * True when the times were read from storage, false for the built-in defaults. Not stored.
     */
    private Boolean timeEntegration;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Date getDay() {
        return day;
    }

    public void setDay(Date day) {
        this.day = day;
    }

    /**
     * Each time is returned as the stored text with no parsing, so callers that show it display
     * exactly the stored form.
     */
    public String getImsak() {
        return imsak;
    }

    public void setImsak(String imsak) {
        this.imsak = imsak;
    }

    public String getGunes() {
        return gunes;
    }

    public void setGunes(String gunes) {
        this.gunes = gunes;
    }

    public String getOgle() {
        return ogle;
    }

    public void setOgle(String ogle) {
        this.ogle = ogle;
    }

    public String getIkindi() {
        return ikindi;
    }

    public void setIkindi(String ikindi) {
        this.ikindi = ikindi;
    }

    public String getAksam() {
        return aksam;
    }

    public void setAksam(String aksam) {
        this.aksam = aksam;
    }

    public String getYatsi() {
        return yatsi;
    }

    public void setYatsi(String yatsi) {
        this.yatsi = yatsi;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Has no default, unlike NamazDay's field of the same name, so it stays null until
     * setTimeEntegration is called.
     */
    public Boolean getTimeEntegration() {
        return timeEntegration;
    }

    public void setTimeEntegration(Boolean timeEntegration) {
        this.timeEntegration = timeEntegration;
    }
}
