/*
 * The Gson target for app answers, filled field by field, since the class has no setters.
 */
package com.velrinix.rpc;

import com.velrinix.entity.ApkInfo;

import java.util.List;

/**
 * The server's answer: its code and the ApkInfo entries it returns.
 */
public class ApkInfoRpc {
	private int code;
	private List<ApkInfo> datas;

	public int getCode() {
		return code;
	}

	public List<ApkInfo> getDatas() {
		return datas;
	}
}
