/*
 * Stand-in for the ad SDK's push manager, which can't be had here. Only the calls the app makes are
 * present, and they do nothing: no ads and no push messages are shown.
 */
package com.kuguo.ad;

import android.content.Context;

public class KuguoAdsManager {
	private static final KuguoAdsManager INSTANCE = new KuguoAdsManager();

	public static KuguoAdsManager getInstance() {
		return INSTANCE;
	}

	public void receivePushMessage(Context context, boolean receive) {
	}

	public void recycle(Context context) {
	}
}
