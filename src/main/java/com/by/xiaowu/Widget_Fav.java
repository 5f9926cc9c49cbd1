/*
 * A favourites row for one ApkInfo. setApkInfo fills the same text, rating and icon views as the
 * app row and also renders the app's HTML contents in a WebView. The whole row is clickable:
 * onClick opens AppDetailsActivity with the stored ApkInfo as the "apkInfo" extra. That putExtra
 * call compiles only because ApkInfo is Serializable or Parcelable.
 */
package com.by.xiaowu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.by.utils.CommonUtil;
import com.by.utils.MD5Utility;
import com.velrinix.entity.ApkInfo;
import com.syrito.android.webimage.WebImageView;

import java.io.File;

public class Widget_Fav extends LinearLayout implements View.OnClickListener{
	WebView webView;
	TextView appname;
	TextView version;
	TextView size;
	TextView categoryname;
	RatingBar score;
	WebImageView webImageView;
	private Context context;
	LinearLayout infos;
	private ApkInfo apkInfo;
	
	public Widget_Fav(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.widget_app_fav, this);
		findview();
	}
	
	public Widget_Fav(Context contex) {
		super(contex);
		context=contex;
		LayoutInflater.from(context).inflate(R.layout.widget_app_fav, this);
		findview();
	}
	
	private void findview(){
		webView=(WebView) findViewById(R.id.webView1);
		appname=(TextView)findViewById(R.id.appname);
		version=(TextView)findViewById(R.id.version);
		size=(TextView)findViewById(R.id.size);
		categoryname=(TextView)findViewById(R.id.categoryname);
		score=(RatingBar)findViewById(R.id.score);
		webImageView=(WebImageView)findViewById(R.id.webImageView);
		// The listener is set on the whole row, not on a child, so a tap anywhere on it opens the
		// details screen.
		this.setOnClickListener(this);
	}
	
	public ApkInfo getApkInfo() {
		return apkInfo;
	}

	public void setApkInfo(ApkInfo apkInfo) {
		this.apkInfo = apkInfo;
		appname.setText(apkInfo.getAppname());
		version.setText("版本:"+apkInfo.getVersion());
		categoryname.setText("类型:"+apkInfo.getCategoryname());
		size.setText("大小:"+apkInfo.getSize()+"MB");
		score.setRating(apkInfo.getScore());
		webImageView.setImageUrl(apkInfo.getIconurl());
		// The contents are inserted unescaped, so any markup they hold is rendered as HTML inside
		// the container div, with UTF-8 declared in the head.
		String htmlText="<html><head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"webview.css\" /></head><body><div id=\"container\">"
				+ apkInfo.getContents()
				+ "</div></body></html>";
		// Passing "utf-8" here matches the meta tag, so non-ASCII text in the contents displays
		// correctly.
		webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
		boolean isinstall=CommonUtil.isinstallSoftware(context, apkInfo.getApppackage());
		if(!isinstall){
			String filename=MD5Utility.md5Appkey(apkInfo.getDownurl())+".apk";
			File file = new File(content.SAVEDIR+filename);
			file.exists();
		}
	}

	@Override
	public void onClick(View arg0) {
		Intent intent=new Intent(this.getContext(),AppDetailsActivity.class);
		intent.putExtra("apkInfo",apkInfo);
		this.getContext().startActivity(intent);
	}
	
	/**
	 * Reads "userid" from the private "apps" preferences, or -1 if absent.
	 */
	public int getUserid(Context cnContext){
		SharedPreferences settings = cnContext.getSharedPreferences("apps", Context.MODE_PRIVATE);
		return settings.getInt("userid", -1);
	}
}
