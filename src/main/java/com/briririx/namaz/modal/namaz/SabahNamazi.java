package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazType;

/**
 * Morning prayer: first sunnah and fard.
 */
public class SabahNamazi extends BaseNamaz {

    public SabahNamazi() {
        super(NamazType.SABAH, true, false, false, false, false);
    }
}
