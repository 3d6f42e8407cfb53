package com.briririx.namaz.enumeration;

/**
 * Adres turu enumu.
 */
public enum AddressType {

    /**
     * Levels run from widest to narrowest, and ordinals follow that order.
     */
    COUNTRY,STATE,CITY;
}
