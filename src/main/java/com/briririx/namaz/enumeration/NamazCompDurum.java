package com.briririx.namaz.enumeration;

import java.util.Date;

/**
 * Status of one component of a prayer (a sunnah, the fard, the vajib). NOT_INCLUDED marks a
 * component the prayer does not have.
 */
public enum NamazCompDurum {

    WAITING, DONE, MISSED, NOT_INCLUDED;

    /**
     * The status a tap moves to: WAITING becomes DONE, DONE goes back to WAITING while the prayer's
     * time lasts and to MISSED once expirationDate has passed, MISSED becomes DONE.
     * NOT_INCLUDED never changes.
     */
    public NamazCompDurum next(Date expirationDate) {
        switch (this) {
            case WAITING:
            case MISSED:
                return DONE;
            case DONE:
                return NamazDurum.isExpired(expirationDate) ? MISSED : WAITING;
            default:
                return NOT_INCLUDED;
        }
    }
}
