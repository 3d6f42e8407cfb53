/*
 * Three ad levels, each tied to a string resource id. Looking a level up by resource id or by
 * constant name falls back to MEDIUM when nothing matches.
 */
package com.briririx.namaz.enumeration;

import com.briririx.namaz.R;

public enum AdConfigurationType {

    LOW(R.string.ad_conf_type_low), MEDIUM(R.string.ad_conf_type_medium), HIGH(R.string.ad_conf_type_high);

    int msgKey = -1;

    AdConfigurationType(int msgKey) {
        this.msgKey = msgKey;
    }

    public int getMsgKey() {
        return msgKey;
    }

    public static AdConfigurationType getConfigurationByMessage(int msgKey) {
        return LOW.getMsgKey() == msgKey ? LOW : HIGH.getMsgKey() == msgKey ? HIGH : MEDIUM;
    }

    public static AdConfigurationType getConfigurationByName(String adName) {
        return LOW.toString().equals(adName) ? LOW : HIGH.toString().equals(adName) ? HIGH : MEDIUM;
    }


    /**
     * Returns the declaration position, from LOW 0 to HIGH 2; a null argument matches nothing and
     * also gets 2.
     */
    public static Integer indexOf(AdConfigurationType adConfigurationType) {
        int i = 0;
        for (AdConfigurationType conf : values()) {
            if (conf.equals(adConfigurationType)) {
                return i;
            }
            i++;
        }
        return 2;
    }
}
