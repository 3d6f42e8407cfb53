/*
 * Models one daily prayer: its id and day link, its scheduled time and expiry, an overall
 * NamazDurum and six component records held as NamazCompInfo. Subclasses choose at construction
 * which components exist. Included components start WAITING and the rest start NOT_INCLUDED, while
 * the fard always starts WAITING. The per-component getters and setters read and write the same
 * NamazCompInfo objects that getNamazComponents returns, so both views stay in step.
 */
package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Fields shared by the five prayers. Each subclass fixes the type and which components it has;
 * the component statuses live in the NamazCompInfo objects, so a change made through
 * getNamazComponents is what gets saved.
 */
public abstract class BaseNamaz implements Namaz, Serializable {

    private Long id;
    /**
     * Id of the owning NAMAZ_DAY row; NamazDayDao sets it from the day before each prayer is
     * inserted or updated.
     */
    private Long namazDayId;
    private Date createDate;
    private Date updateDate;
    private Date namazDate;
    /**
     * End of the prayer's time. When a null value is passed to the NamazDurum or NamazCompDurum
     * cycles, they treat it as already passed.
     */
    private Date namazExpirationDate;
    /**
     * Final and set only by the subclass constructor, so a prayer's type never changes.
     */
    private final NamazType namazType;
    /**
     * Every new prayer starts WAITING, whatever its subclass.
     */
    private NamazDurum namazDurum = NamazDurum.WAITING;

    /**
     * The component objects are final: only their statuses change, never the objects themselves,
     * which keeps lists from getNamazComponents valid.
     */
    private final NamazCompInfo ilkSunnet;
    private final NamazCompInfo farz;
    private final NamazCompInfo sonSunnet;
    private final NamazCompInfo zuhriAhir;
    private final NamazCompInfo vaktinSonSunneti;
    private final NamazCompInfo vacip;

    protected BaseNamaz(NamazType namazType, boolean ilkSunnet, boolean sonSunnet, boolean zuhriAhir,
                        boolean vaktinSonSunneti, boolean vacip) {
        this.namazType = namazType;
        // Example: AksamNamazi passes false, true, false, false, false, so only the last sunnah
        // and the fard start WAITING, and the other four start NOT_INCLUDED.
        this.ilkSunnet = new NamazCompInfo(R.string.namaz_comp_ilk_sunnet, initial(ilkSunnet));
        this.farz = new NamazCompInfo(R.string.namaz_comp_farz, NamazCompDurum.WAITING);
        this.sonSunnet = new NamazCompInfo(R.string.namaz_comp_son_sunnet, initial(sonSunnet));
        this.zuhriAhir = new NamazCompInfo(R.string.namaz_comp_zuhri_ahir, initial(zuhriAhir));
        this.vaktinSonSunneti = new NamazCompInfo(R.string.namaz_comp_vaktin_son_sunneti, initial(vaktinSonSunneti));
        this.vacip = new NamazCompInfo(R.string.namaz_comp_vacip, initial(vacip));
    }

    private static NamazCompDurum initial(boolean included) {
        return included ? NamazCompDurum.WAITING : NamazCompDurum.NOT_INCLUDED;
    }

    /**
     * All six components in the order they are prayed, NOT_INCLUDED ones too.
     */
    @Override
    public List<NamazCompInfo> getNamazComponents() {
        // Arrays.asList gives a fixed-size list over these same objects. A change made to a
        // component through the list reaches this prayer, but add or remove throws.
        return Arrays.asList(ilkSunnet, farz, sonSunnet, zuhriAhir, vaktinSonSunneti, vacip);
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getNamazDayId() {
        return namazDayId;
    }

    @Override
    public void setNamazDayId(Long namazDayId) {
        this.namazDayId = namazDayId;
    }

    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Date getUpdateDate() {
        return updateDate;
    }

    @Override
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public Date getNamazDate() {
        return namazDate;
    }

    @Override
    public void setNamazDate(Date namazDate) {
        this.namazDate = namazDate;
    }

    @Override
    public Date getNamazExpirationDate() {
        return namazExpirationDate;
    }

    @Override
    public void setNamazExpirationDate(Date namazExpirationDate) {
        this.namazExpirationDate = namazExpirationDate;
    }

    @Override
    public NamazType getNamazType() {
        return namazType;
    }

    @Override
    public NamazDurum getNamazDurum() {
        return namazDurum;
    }

    @Override
    public void setNamazDurum(NamazDurum namazDurum) {
        // Sets only the overall status; the component statuses are left as they are.
        this.namazDurum = namazDurum;
    }

    @Override
    public NamazCompDurum getIlkSunnetDurum() {
        return ilkSunnet.getDurum();
    }

    @Override
    public void setIlkSunnetDurum(NamazCompDurum durum) {
        // Delegates to the component object, so the change also shows in the list from
        // getNamazComponents.
        ilkSunnet.setDurum(durum);
    }

    @Override
    public NamazCompDurum getFarzDurum() {
        return farz.getDurum();
    }

    @Override
    public void setFarzDurum(NamazCompDurum durum) {
        farz.setDurum(durum);
    }

    @Override
    public NamazCompDurum getSonSunnetDurum() {
        return sonSunnet.getDurum();
    }

    @Override
    public void setSonSunnetDurum(NamazCompDurum durum) {
        sonSunnet.setDurum(durum);
    }

    @Override
    public NamazCompDurum getZuhriAhirDurum() {
        return zuhriAhir.getDurum();
    }

    @Override
    public void setZuhriAhirDurum(NamazCompDurum durum) {
        zuhriAhir.setDurum(durum);
    }

    @Override
    public NamazCompDurum getVaktinSonSunnetiDurum() {
        return vaktinSonSunneti.getDurum();
    }

    @Override
    public void setVaktinSonSunnetiDurum(NamazCompDurum durum) {
        vaktinSonSunneti.setDurum(durum);
    }

    @Override
    public NamazCompDurum getVacipDurum() {
        return vacip.getDurum();
    }

    @Override
    public void setVacipDurum(NamazCompDurum durum) {
        vacip.setDurum(durum);
    }
}
