/*
 * Stand-in for the cache interface of the JSON-RPC client library, which can't be had here. The
 * app's RPC client (com.by.xiaowu.RpcUtils2) keeps each answer in it, keyed by its request.
 */
package org.json.rpc.cache;

public interface RpcStringCache {
	String get(String key);

	void put(String key, String value);

	void clearall();
}
