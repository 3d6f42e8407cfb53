package com.briririx.namaz.modal.namaz;

import com.briririx.namaz.enumeration.NamazType;

/**
 * Night prayer: first sunnah, fard, last sunnah and the vajib (witr).
 */
public class YatsiNamazi extends BaseNamaz {

    public YatsiNamazi() {
        super(NamazType.YATSI, true, true, false, false, true);
    }
}
