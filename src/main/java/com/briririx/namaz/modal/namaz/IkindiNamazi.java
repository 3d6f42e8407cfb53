package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazType;

/**
 * Afternoon prayer: first sunnah and fard.
 */
public class IkindiNamazi extends BaseNamaz {

    public IkindiNamazi() {
        super(NamazType.IKINDI, true, false, false, false, false);
    }
}
