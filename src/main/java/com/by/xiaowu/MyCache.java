/*
 * String cache for the JSON-RPC layer, backed by an LruCache of size 5000; with the default sizeOf
 * each entry counts 1, so up to 5000 entries are kept before the least recently used is evicted.
 */
package com.by.xiaowu;

import android.support.v4.util.LruCache;

import org.json.rpc.cache.RpcStringCache;

public class MyCache implements RpcStringCache {
	private MyCache() {
	}

	private LruCache<String, String> cache = new LruCache<String, String>(5000);
	public static MyCache myCache;

	public static MyCache getMyCache() {
		if (myCache == null)
			myCache = new MyCache();

		return myCache;
	}

	@Override
	public String get(String key) {
		return cache.get(key);
	}

	@Override
	public void put(String key, String value) {
		cache.put(key, value);
	}

	@Override
	public void clearall() {

	}

}
