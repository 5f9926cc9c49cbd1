package com.selvolix.contact;

/**
 * 配置内容集中放置于此，方便更改。
 */
public class Contact {
	
	/**
	 * sd卡的mp3路径地址
	 */
	public static String  sdCardMp3path="/sdcard/childMp3Url/";
	/**
	 * 保存路径
	 */
	public static String  SAVEPATH="childMp3Url/";
	/**
	 * sd卡的Img路径地址
	 */
	public static String  sdCardImgpath="/sdcard/childImgUrl/";
	
	/**
	 * 歌曲文件个数
	 */
	public static int music_num=61;

	/**
	 * 资源xml下载地址
	 */
	public static String  urlxml="http://datas.example/baobaochildsleep/baobaogushi/resouces.xml";
	
	
	/**
	 * 搜狐服务器地址
	 */
	
	public static String  Server_web_mp3="http://ting.sohu.com/";
	
	/**
	 * 服务器Mp3音频地址
	 */
	public static String  Server_baoyi_mp3="http://datas.example/baobaochildsleep/baobaogushi/";
	
	/**
	 * 来源标记
	 */
	public static int  ISLOCAL=0;
	
	/**
	 * 获取文件的xml存储地址
	 */
	public static String xml_url="com/selvolix/contact/directory_sleep.xml";
	
	
	
	
}
