/*
 * Holds one permission name as a public string constant.
 */
package com.briririx.namaz;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.curioussoft.namaz.permission.C2D_MESSAGE";
    }
}
