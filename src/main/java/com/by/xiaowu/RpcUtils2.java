/*
 * Turns dao interface calls into JSON-RPC posts. create wraps an interface in a dynamic proxy, and
 * each invoked method goes to call with its name prefixed by the service. call posts the request,
 * falls back to MyCache on network failure, and maps the result to the method's declared return
 * type.
 */
package com.by.xiaowu;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrinix.dao.ApkCommentDao;
import com.velrinix.dao.ApkInfoDao;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The JSON-RPC client of the app-store server at content.server. Each call of a dao is posted as
 * {"id":1,"method":"service.call","params":[...]}; the answer is kept in MyCache, keyed by the
 * request, and given from there when the server can't be reached.
 */
public class RpcUtils2 {
	/**
	 * One shared Gson both serializes the parameters and parses the results; Gson instances are
	 * thread-safe, so background tasks can share it.
	 */
	private static final Gson gson = new Gson();

	public static ApkInfoDao getApkInfoDao() {
		return create(ApkInfoDao.class, "apkInfo");
	}

	public static ApkCommentDao getApkCommentDao() {
		return create(ApkCommentDao.class, "apkComment");
	}

	/**
	 * Each call builds a fresh proxy whose handler holds no state except the service name.
	 */
	private static <T> T create(Class<T> dao, final String service) {
		return dao.cast(Proxy.newProxyInstance(dao.getClassLoader(),
				new Class<?>[] { dao }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args)
							throws IOException {
						// For example, pageByPackage on the comment dao is sent as
						// apkComment.pageByPackage. The generic return type lets Gson build
						// ApkCommentRpc together with its list of ApkComment.
						return call(service + "." + method.getName(), args,
								method.getGenericReturnType());
					}
				}));
	}

	private static Object call(String method, Object[] params, Type returnType)
			throws IOException {
		JsonObject request = new JsonObject();
		request.addProperty("id", 1);
		request.addProperty("method", method);
		// A method with no arguments gets args null, so an empty array is sent instead and params
		// becomes [].
		request.add("params", gson.toJsonTree(params == null ? new Object[0] : params));
		// Because id is always 1, the key depends only on the method and its arguments, so
		// repeating a call finds the earlier answer.
		String key = request.toString();
		String text;
		try {
			text = post(key);
		} catch (IOException e) {
			// Only an IOException falls back to the cache; when no answer is stored, the original
			// exception is rethrown.
			text = MyCache.getMyCache().get(key);
			if (text == null) {
				throw e;
			}
		}
		JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
		// An error answer throws before it is cached, so only answers without an error are ever
		// stored.
		if (answer.has("error")) {
			throw new IllegalStateException("rpc error: " + answer.get("error"));
		}
		// The answer is stored after every good call, including one just read back from the cache.
		MyCache.getMyCache().put(key, text);
		return gson.fromJson(answer.get("result"), returnType);
	}

	private static String post(String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(content.server)
				.openConnection();
		// Waits at most 10 s to connect and 20 s for each read.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		try {
			// The \A delimiter makes the whole stream a single token, so next returns the full
			// body.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}
}
