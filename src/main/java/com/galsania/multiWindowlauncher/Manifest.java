package com.galsania.multiWindowlauncher;

/**
 * Constant holder. The permission name is this package's name followed by .permission.C2D_MESSAGE.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive remote notifications from the push notification
         * service.
         */
        public static final String C2D_MESSAGE = "com.galsania.multiWindowlauncher.permission.C2D_MESSAGE";
    }
}
