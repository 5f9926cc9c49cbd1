/*
 * Stand-in for the ad SDK's sprite manager, which can't be had here. Only the call the app makes is
 * present, and it does nothing: no sprite ad is shown.
 */
package com.kuguo.kuzai;

import android.content.Context;

public class KuzaiAdsManager {
	private static final KuzaiAdsManager INSTANCE = new KuzaiAdsManager();

	public static KuzaiAdsManager getInstance() {
		return INSTANCE;
	}

	public void showKuguoSprite(Context context, int position) {
	}
}
