package com.cybelio.nethfm;

/**
 * Permission names here are prefixed with the app package com.cybelio.nethfm.
 */
public final class Manifest {

    public static final class permission {

        // Permission to receive C2D messages.
        public static final String C2D_MESSAGE = "com.cybelio.nethfm.permission.C2D_MESSAGE";
    }
}
