package com.startapp.android.publish.adpps.d.a;

/** Stand-in for one of the ad SDK's key interfaces that Claves implements. */
public interface g {
    int app_id_airpush();

    String api_key_airpush();

    String key_tappx();
}
