/*
 * Holds one permission name as a string constant in a nested permission class.
 */
package com.zenvezo.scdcg;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String TT_PANGOLIN = "com.zenvezo.ldpk.openadsdk.permission.TT_PANGOLIN";

        public permission() {
        }
    }
}
