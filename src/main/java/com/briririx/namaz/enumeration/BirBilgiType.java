/*
 * Four types, each with a one-letter code; getBilgiType matches that code ignoring case and
 * returns AYET for an unknown or null code.
 */
package com.briririx.namaz.enumeration;

public enum  BirBilgiType {

    AYET("a"), HADIS("h"), DUA("d"), FIRE_BASE("f");

    private  String bilgiCode;

     BirBilgiType(String bilgiCode) {
        this.bilgiCode = bilgiCode;
    }

    public String getBilgiCode() {
        return bilgiCode;
    }

    public static BirBilgiType getBilgiType(String bilgiName) {
        for (BirBilgiType birBilgiType : values()) {
            if (birBilgiType.getBilgiCode().equalsIgnoreCase(bilgiName)) {
                return birBilgiType;
            }
        }
        return AYET;
    }
}
