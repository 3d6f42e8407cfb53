/*
 * Thirty entries, ten each for AYET, HADIS and DUA, each pair a footer and a text string resource
 * id with a number from 1 to 10 within their type. values(BirBilgiType) filters them by type,
 * keeping declaration order. No entry has the type FIRE_BASE, so asking for that type yields an
 * empty array.
 */
package com.briririx.namaz.enumeration;

import com.briririx.namaz.R;

import java.util.ArrayList;
import java.util.List;

public enum  BirBilgiValueEnum {

    /**
     * These entries use the three-argument constructor, so their type stays at the field default,
     * AYET.
     */
    AYET_1(R.string.ayet_1_footer, R.string.ayet_1_ayet_text, 1), AYET_2(R.string.ayet_2_footer, R.string.ayet_2_ayet_text, 2),
    AYET_3(R.string.ayet_3_footer, R.string.ayet_3_ayet_text, 3), AYET_4(R.string.ayet_4_footer, R.string.ayet_4_ayet_text, 4),
    AYET_5(R.string.ayet_5_footer, R.string.ayet_5_ayet_text, 5), AYET_6(R.string.ayet_6_footer, R.string.ayet_6_ayet_text, 6),
    AYET_7(R.string.ayet_7_footer, R.string.ayet_7_ayet_text, 7), AYET_8(R.string.ayet_8_footer, R.string.ayet_8_ayet_text, 8),
    AYET_9(R.string.ayet_9_footer, R.string.ayet_9_ayet_text, 9), AYET_10(R.string.ayet_10_footer, R.string.ayet_10_ayet_text, 10),

    HADIS_1(BirBilgiType.HADIS,R.string.hadis_1_footer, R.string.hadis_1_hadis_text, 1),
    HADIS_2(BirBilgiType.HADIS,R.string.hadis_2_footer, R.string.hadis_2_hadis_text, 2),
    HADIS_3(BirBilgiType.HADIS,R.string.hadis_3_footer, R.string.hadis_3_hadis_text, 3),
    HADIS_4(BirBilgiType.HADIS,R.string.hadis_4_footer, R.string.hadis_4_hadis_text, 4),
    HADIS_5(BirBilgiType.HADIS,R.string.hadis_5_footer, R.string.hadis_5_hadis_text, 5),
    HADIS_6(BirBilgiType.HADIS,R.string.hadis_6_footer, R.string.hadis_6_hadis_text, 6),
    HADIS_7(BirBilgiType.HADIS,R.string.hadis_7_footer, R.string.hadis_7_hadis_text, 7),
    HADIS_8(BirBilgiType.HADIS,R.string.hadis_8_footer, R.string.hadis_8_hadis_text, 8),
    HADIS_9(BirBilgiType.HADIS,R.string.hadis_9_footer, R.string.hadis_9_hadis_text, 9),
    HADIS_10(BirBilgiType.HADIS,R.string.hadis_10_footer, R.string.hadis_10_hadis_text, 10),


    DUA_1(BirBilgiType.DUA,R.string.dua_1_footer, R.string.dua_1_dua_text, 1),
    DUA_2(BirBilgiType.DUA,R.string.dua_2_footer, R.string.dua_2_dua_text, 2),
    DUA_3(BirBilgiType.DUA,R.string.dua_3_footer, R.string.dua_3_dua_text, 3),
    DUA_4(BirBilgiType.DUA,R.string.dua_4_footer, R.string.dua_4_dua_text, 4),
    DUA_5(BirBilgiType.DUA,R.string.dua_5_footer, R.string.dua_5_dua_text, 5),
    DUA_6(BirBilgiType.DUA,R.string.dua_6_footer, R.string.dua_6_dua_text, 6),
    DUA_7(BirBilgiType.DUA,R.string.dua_7_footer, R.string.dua_7_dua_text, 7),
    DUA_8(BirBilgiType.DUA,R.string.dua_8_footer, R.string.dua_8_dua_text, 8),
    DUA_9(BirBilgiType.DUA,R.string.dua_9_footer, R.string.dua_9_dua_text, 9),
    DUA_10(BirBilgiType.DUA,R.string.dua_10_footer, R.string.dua_10_dua_text, 10);

     /**
      * Field initializers run before the constructor body, so the constructors overwrite these
      * defaults. The one exception is bilgiType for entries built without a type.
      */
     BirBilgiType bilgiType = BirBilgiType.AYET;
     int footerKey = R.string.ayet_1_footer;
     int textKey = R.string.ayet_1_ayet_text;
    int id = 1;

     BirBilgiValueEnum(int footerKey, int textKey, int id) {
        this.footerKey = footerKey;
        this.textKey = textKey;
        this.id = id;
    }

    /**
     * Calls the three-argument constructor first and then sets the type, so HADIS and DUA entries
     * end up with their own type.
     */
    BirBilgiValueEnum(BirBilgiType birBilgiType,int footerKey, int textKey, int id) {
       this(footerKey, textKey, id);
        this.footerKey = footerKey;
        this.bilgiType = birBilgiType;
    }

    public int getFooterKey() {
        return footerKey;
    }

    public int getTextKey() {
        return textKey;
    }

    public BirBilgiType getBilgiType() {
        return bilgiType;
    }

    /**
     * Numbers restart for each type, so HADIS_3 and DUA_3 both return 3; combine the number with
     * getBilgiType to identify an entry.
     */
    public int getId() {
        return id;
    }

    /**
     * Overloads the implicit values(); for example, values(DUA) returns DUA_1 to DUA_10. A null
     * argument throws NullPointerException at the equals call.
     */
    public static BirBilgiValueEnum[] values(BirBilgiType birBilgiType) {
        List<BirBilgiValueEnum> list = new ArrayList<>();
        for (BirBilgiValueEnum birBilgiValueEnum : values()) {
               if(birBilgiType.equals(birBilgiValueEnum.getBilgiType())){
                   list.add(birBilgiValueEnum);
               }
        }
        return list.toArray(new BirBilgiValueEnum[list.size()]);
    }
}
