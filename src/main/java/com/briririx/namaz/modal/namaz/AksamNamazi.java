package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazType;

/**
 * Evening prayer: fard and last sunnah.
 */
public class AksamNamazi extends BaseNamaz {

    public AksamNamazi() {
        super(NamazType.AKSAM, false, true, false, false, false);
    }
}
