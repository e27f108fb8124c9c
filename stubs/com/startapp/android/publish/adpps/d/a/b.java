package com.startapp.android.publish.adpps.d.a;

/** Stand-in for one of the ad SDK's key interfaces that Claves implements. */
public interface b {
    String classQuery();
}
