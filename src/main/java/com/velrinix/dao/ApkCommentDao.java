/*
 * A proxy-backed interface in which each method name becomes the RPC method apkComment.<name>.
 */
package com.velrinix.dao;

import com.velrinix.entity.ApkComment;
import com.velrinix.rpc.ApkCommentRpc;

/**
 * The app-store server's calls on comments, made through RpcUtils2.
 */
public interface ApkCommentDao {
	/** One page of the comments on the app with this package. */
	ApkCommentRpc pageByPackage(String apppackage, int size, int page);

	/**
	 * FeedBackTask shows its failure toast when this call throws.
	 */
	ApkCommentRpc save(ApkComment apkComment);
}
