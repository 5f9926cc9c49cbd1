/*
 * The Gson target for comment answers, filled field by field, since the class has no setters.
 */
package com.velrinix.rpc;

import com.velrinix.entity.ApkComment;

import java.util.List;

/**
 * The server's answer: its code and the ApkComment entries it returns.
 */
public class ApkCommentRpc {
	private int code;
	private List<ApkComment> datas;

	public int getCode() {
		return code;
	}

	public List<ApkComment> getDatas() {
		return datas;
	}
}
