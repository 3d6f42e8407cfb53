/*
 * Lists the optional prayer kinds, each tied to a name string, an explanation string and a default
 * rekat count, and finds a kind again from its name string id.
 */
package com.briririx.namaz.enumeration;

import com.briririx.namaz.R;

/**
 * Optional (nafile) prayers, each with its name, an explanation and the usual rekat count.
 */
public enum NafileNamazType {

    /**
     * The third argument is the rekat count: 2 for most kinds, 4 for KUSLUK and TESBIH, and 6 for
     * EVVABIN.
     */
    TEHECCUD(R.string.nafile_namaz_type_teheccud, R.string.nafile_namaz_type_teheccud_exp, 2),
    ISRAK(R.string.nafile_namaz_type_israk, R.string.nafile_namaz_type_israk_exp, 2),
    KUSLUK(R.string.nafile_namaz_type_kusluk, R.string.nafile_namaz_type_kusluk_exp, 4),
    EVVABIN(R.string.nafile_namaz_type_evvabin, R.string.nafile_namaz_type_evvabin_exp, 6),
    TESBIH(R.string.nafile_namaz_type_tesbih, R.string.nafile_namaz_type_tesbih_exp, 4),
    HACET(R.string.nafile_namaz_type_hacet, R.string.nafile_namaz_type_hacet_exp, 2),
    ISTIHARE(R.string.nafile_namaz_type_istihare, R.string.nafile_namaz_type_istihare_exp, 2),
    TEVBE(R.string.nafile_namaz_type_tevbe, R.string.nafile_namaz_type_tevbe_exp, 2),
    TAHIYYETUL_MESCID(R.string.nafile_namaz_type_tahiyyetul_mescid, R.string.nafile_namaz_type_tahiyyetul_mescid_exp, 2);

    private final int msgKey;
    private final int explanationKey;
    private final Integer rekat;

    NafileNamazType(int msgKey, int explanationKey, Integer rekat) {
        this.msgKey = msgKey;
        this.explanationKey = explanationKey;
        this.rekat = rekat;
    }

    public int getMsgKey() {
        return msgKey;
    }

    public int getExplanationKey() {
        return explanationKey;
    }

    public Integer getRekat() {
        return rekat;
    }

    /**
     * The type whose name has this message key, or null when none has.
     */
    public static NafileNamazType findNamazTypeByMsgKey(int msgKey) {
        // Scans the kinds in declaration order and returns the first whose name key matches. An
        // explanation key never matches, so R.string.nafile_namaz_type_kusluk gives KUSLUK while
        // the matching _exp key gives null.
        for (NafileNamazType type : values()) {
            if (type.getMsgKey() == msgKey) {
                return type;
            }
        }
        return null;
    }
}
