package com.velrinix.dao;

import com.velrinix.rpc.ApkInfoRpc;

/**
 * The app-store server's calls on apps, made through RpcUtils2.
 */
public interface ApkInfoDao {
	/**
	 * One page of a list: type 0 is the apps, 1 the featured apps.
	 */
	ApkInfoRpc pageBy(int type, int size, int page);

	/** Counts a view of the app. */
	ApkInfoRpc view(int id);

	/** Counts a download of the app. */
	ApkInfoRpc down(int id);
}
