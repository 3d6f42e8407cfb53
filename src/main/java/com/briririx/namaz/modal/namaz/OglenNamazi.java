package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazType;

/**
 * Noon prayer: first sunnah, fard and last sunnah.
 */
public class OglenNamazi extends BaseNamaz {

    public OglenNamazi() {
        super(NamazType.OGLE, true, true, false, false, false);
    }
}
