/*
 * A read-only app record that Gson fills from the server's answers; with getters only, every value
 * comes from the JSON.
 */
package com.velrinix.entity;

import java.io.Serializable;

/**
 * An app of the app-store server. size is in MB; imgs is a JSON list of screenshot URLs.
 */
public class ApkInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	@ID
	private int id;
	private String appname;
	private String apppackage;
	private String version;
	private String categoryname;
	private String size;
	private float score;
	private String iconurl;
	private String contents;
	private String downurl;
	/**
	 * Left as raw JSON text; the list of URLs must be parsed out of it before it can be shown.
	 */
	private String imgs;

	public int getId() {
		return id;
	}

	public String getAppname() {
		return appname;
	}

	public String getApppackage() {
		return apppackage;
	}

	public String getVersion() {
		return version;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public String getSize() {
		return size;
	}

	public float getScore() {
		return score;
	}

	public String getIconurl() {
		return iconurl;
	}

	public String getContents() {
		return contents;
	}

	public String getDownurl() {
		return downurl;
	}

	public String getImgs() {
		return imgs;
	}
}
