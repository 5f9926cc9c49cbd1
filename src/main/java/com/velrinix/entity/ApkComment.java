/*
 * A Gson-mapped comment that is sent with save and returned in pages by pageByPackage. appname,
 * apppackage and version have only setters, while clientname, contents and score can also be read
 * back.
 */
package com.velrinix.entity;

import java.io.Serializable;

/**
 * A user's comment on an app, with its rating.
 */
public class ApkComment implements Serializable {
	private static final long serialVersionUID = 1L;
	private String appname;
	private String apppackage;
	private String version;
	private String clientname;
	private String contents;
	/**
	 * Stored as an int, and nothing here limits its range.
	 */
	private int score;

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setApppackage(String apppackage) {
		this.apppackage = apppackage;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getClientname() {
		return clientname;
	}

	public void setClientname(String clientname) {
		this.clientname = clientname;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
