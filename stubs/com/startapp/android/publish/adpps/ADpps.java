package com.startapp.android.publish.adpps;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's entry point, which is not rebuilt here: no ad is loaded or shown.
 * It keeps the navigation that the screens hand to it: exit closes the screen, and onBackPressed
 * opens the target screen and closes the current one.
 */
public class ADpps {

    public static void init(Application application) {
    }

    public static void build(Activity activity) {
    }

    public static void exit(Activity activity) {
        activity.finish();
    }

    public static void onBackPressed(Activity activity, Class<?> destino, Object opciones) {
        activity.startActivity(new Intent(activity, destino));
        activity.finish();
    }
}
