/*
 * Global static settings: server base addresses, the external-storage directory where downloaded
 * APKs are saved and looked up, and a display size. The fields are public and not final, so any
 * code can reassign them.
 */
package com.by.xiaowu;

import android.os.Environment;

public class content {
	/** 远程sever*/
	public static String server="http://server.example:8080/iring/";
	public static String dataserver="http://data.example";
	public static String dataserver1="http://www.site.example/";
	public static String aliserver="http://cdn.site.example";
	public static String mp3server="http://cdn.site.example";
	/** 远程图片服务器*/
	public static String picserver="http://192.168.1.27:8080/picweb/";
	/** 保存目录*/
	public static String SAVEDIR=Environment.getExternalStorageDirectory()+"/.byimusic/";
	/** 显示大小 35 */
	public static int showsize=35;
}
