package com.tapjoy;

import android.content.Context;

/** Stand-in for the Tapjoy offers SDK, which is not rebuilt here: connecting does nothing. */
public class Tapjoy {

    public static void connect(Context context, String sdkKey) {
    }
}
