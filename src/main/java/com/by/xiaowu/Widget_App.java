/*
 * A list row that shows one ApkInfo and acts on its APK. setApkInfo fills the name, version,
 * category, size, rating and icon views. It then sets the button label from two checks: whether
 * the package is installed, and whether a file named from the MD5 of the download URL exists under
 * content.SAVEDIR. onClick runs the same checks again at click time, so setApkInfo must be called
 * before any click.
 */
package com.by.xiaowu;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.by.utils.CommonUtil;
import com.by.utils.MD5Utility;
import com.velrinix.entity.ApkInfo;
import com.syrito.android.webimage.WebImageView;

import java.io.File;

public class Widget_App extends LinearLayout implements View.OnClickListener{
	TextView appname;
	TextView version;
	TextView size;
	TextView categoryname;
	RatingBar score;
	WebImageView webImageView;
	private Context context;
	Button down;
	LinearLayout infos;
	private ApkInfo apkInfo;
	
	public Widget_App(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.widget_app, this);
		findview();
	}
	
	public Widget_App(Context contex) {
		super(contex);
		context=contex;
		LayoutInflater.from(context).inflate(R.layout.widget_app, this);
		findview();
	}
	
	/**
	 * Both constructors call this after inflating, so the lookups find the inflated children; the
	 * button and the info block share this one listener.
	 */
	private void findview(){
		appname=(TextView)findViewById(R.id.appname);
		version=(TextView)findViewById(R.id.version);
		size=(TextView)findViewById(R.id.size);
		categoryname=(TextView)findViewById(R.id.categoryname);
		score=(RatingBar)findViewById(R.id.score);
		infos=(LinearLayout)findViewById(R.id.infos);
		down=(Button)findViewById(R.id.down);
		down.setOnClickListener(this);
		infos.setOnClickListener(this);
		webImageView=(WebImageView)findViewById(R.id.webImageView);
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
		boolean isinstall=CommonUtil.isinstallSoftware(context, apkInfo.getApppackage());
		if(isinstall){
			down.setText("已安装");
		}else{
			// The file name depends only on the download URL, so the same URL always maps to the
			// same saved path, e.g. md5 of the URL plus ".apk".
			String filename=MD5Utility.md5Appkey(apkInfo.getDownurl())+".apk";
			File file = new File(content.SAVEDIR+filename);
			if(file.exists()){
				down.setText("安装");
			}else{
				down.setText("下载");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Installation is checked again here because it may have changed since setApkInfo; a null
		// apkInfo at this point throws.
		boolean isinstall=CommonUtil.isinstallSoftware(context, apkInfo.getApppackage());
		if(isinstall){
			down.setText("已安装");
		}else{
			String filename=MD5Utility.md5Appkey(apkInfo.getDownurl())+".apk";
			File file = new File(content.SAVEDIR+filename);
			if(file.exists()){
				CommonUtil.installApk(context, file);
			}else{
				// Both tasks are started together: the view task gets the app id and the download
				// task gets the URL.
				new ViewApkTask().execute(apkInfo.getId());
				new DownApkTask(context).execute(apkInfo.getDownurl());
			}
		}
	}
	
	/**
	 * Reads "userid" from the private "apps" preferences, returning -1 when none has been stored.
	 */
	public int getUserid(Context cnContext){
		SharedPreferences settings = cnContext.getSharedPreferences("apps", Context.MODE_PRIVATE);
		return settings.getInt("userid", -1);
	}
}
