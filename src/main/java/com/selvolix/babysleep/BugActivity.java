/*
 * Base activity for the player and list screens. On create it turns on the ad library's push
 * messages and floating sprite, and on destroy it hands the activity back to that library for
 * cleanup.
 */
package com.selvolix.babysleep;

import android.app.Activity;
import android.os.Bundle;

import com.kuguo.ad.KuguoAdsManager;
import com.kuguo.kuzai.KuzaiAdsManager;

public class BugActivity extends Activity
{
	public void trackEvent(String envent,int size)
	{
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//开启接受推送信息的功能
		KuguoAdsManager.getInstance().receivePushMessage(this,true);
		//开启精灵浮标广告展示
		KuzaiAdsManager.getInstance().showKuguoSprite(this, 0);
	}
	
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		//释放资源
		KuguoAdsManager.getInstance().recycle(this);
	}
}
