/*
 * Pairs a fixed name key with a status that can be changed after construction.
 */
package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazCompDurum;

import java.io.Serializable;

/**
 * One component of a prayer: its short name and its status.
 */
public class NamazCompInfo implements Serializable {

    private final int nameResourceKey;
    private NamazCompDurum durum;

    public NamazCompInfo(int nameResourceKey, NamazCompDurum durum) {
        this.nameResourceKey = nameResourceKey;
        this.durum = durum;
    }

    public int getNameResourceKey() {
        return nameResourceKey;
    }

    public NamazCompDurum getDurum() {
        return durum;
    }

    /**
     * The name key is final, but the status can be replaced in place.
     */
    public void setDurum(NamazCompDurum durum) {
        this.durum = durum;
    }
}
