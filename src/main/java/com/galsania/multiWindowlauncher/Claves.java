/*
 * Supplies fixed configuration values through the interfaces a to g, which it implements together.
 * Each method returns a constant and reads no state, so the results never change at runtime. All
 * of them return a String except app_id_airpush, which returns an int. Aplicacion points to this
 * class through its Register annotation.
 */
package com.galsania.multiWindowlauncher;

import com.startapp.android.publish.adpps.d.a.a;
import com.startapp.android.publish.adpps.d.a.b;
import com.startapp.android.publish.adpps.d.a.c;
import com.startapp.android.publish.adpps.d.a.d;
import com.startapp.android.publish.adpps.d.a.e;
import com.startapp.android.publish.adpps.d.a.f;
import com.startapp.android.publish.adpps.d.a.g;

public class Claves implements a,b,c,d,e,f,g {

	@Override
	public String applicationKey() {
		return "YOUR_APPLICATION_KEY";
	}

	@Override
	public String clientKey() {
		return "YOUR_CLIENT_KEY";
	}

	@Override
	public String classQuery() {
		// Unlike the other string methods, this one returns a short fixed identifier rather than a
		// key-style value.
		return "pub_end";
	}

	@Override
	public String developerID() {
		return "YOUR_DEVELOPER_ID";
	}

	@Override
	public String appID() {
		return "YOUR_APP_ID";
	}

	@Override
	public String placement_id() {
		return "YOUR_PLACEMENT_ID";
	}

	@Override
	public String interstitialKey() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	public String bannerKey() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}

	@Override
	public String id_interstitial_facebook() {
		return "YOUR_FACEBOOK_INTERSTITIAL_ID";
	}

	@Override
	public String id_banner_facebook() {
		return "YOUR_FACEBOOK_BANNER_ID";
	}

	@Override
	public int app_id_airpush() {
		// This is the only method in the class that returns an int rather than a String.
		return 0;
	}

	@Override
	public String api_key_airpush() {
		return "YOUR_AIRPUSH_API_KEY";
	}

	@Override
	public String key_tappx() {
		return "YOUR_TAPPX_KEY";
	}

}
