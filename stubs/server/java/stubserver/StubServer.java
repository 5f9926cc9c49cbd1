/*
 * Stand-in for the app-store server and the file servers that the app names, which can't be had
 * here. It serves, on 127.0.0.1, the JSON-RPC calls of com.by.xiaowu.RpcUtils2 (apkInfo.pageBy,
 * view, down; apkComment.pageByPackage, save) over the apps and comments of stubdata/apps.json,
 * and the files under stubdata/files (icons, screenshots, apks, the babysleep catalog) at /files/.
 * pointApp() points the app's server fields at it.
 */
package stubserver;

import com.by.xiaowu.content;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvolix.contact.Contact;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * start() binds a free local port, loads apps.json once into in-memory lists with each app's URLs
 * rewritten against that port, and only then starts serving. rpc() parses each request body and
 * dispatches on the method name in call(). It then replies with the request's id plus either the
 * result or the message of any RuntimeException thrown. Page p of size n holds items p*n up to
 * (p+1)*n, so page 1 of size 10 is items 10 to 19, and pages past the end are empty. View,
 * download and file-request counts accumulate in concurrent maps that the accessors read back. The
 * comment list is synchronized on itself because save appends to it while other requests may be
 * reading it.
 */
public class StubServer {
	private final HttpServer server;
	private final String base;
	private final List<JsonObject> apps = new ArrayList<>();
	private final List<JsonObject> featured = new ArrayList<>();
	private final List<JsonObject> comments = new ArrayList<>();
	private final Map<Integer, Integer> views = new ConcurrentHashMap<>();
	private final Map<Integer, Integer> downs = new ConcurrentHashMap<>();
	private final Map<String, Integer> fileRequests = new ConcurrentHashMap<>();

	private StubServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		JsonObject data = JsonParser.parseReader(new InputStreamReader(
				resource("apps.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement app : data.getAsJsonArray("apps")) {
			apps.add(toApkInfo(app.getAsJsonObject()));
		}
		for (JsonElement app : data.getAsJsonArray("featured")) {
			featured.add(toApkInfo(app.getAsJsonObject()));
		}
		for (JsonElement comment : data.getAsJsonArray("comments")) {
			comments.add(comment.getAsJsonObject());
		}
		server.createContext("/iring/", this::rpc);
		server.createContext("/files/", this::file);
	}

	public static StubServer start() throws IOException {
		StubServer stub = new StubServer();
		stub.server.start();
		return stub;
	}

	public void stop() {
		server.stop(0);
	}

	public String base() {
		return base;
	}

	/** Points the app-store client, the catalog download and the mp3 streams at this server. */
	public void pointApp() {
		content.server = base + "iring/";
		Contact.urlxml = base + "files/resouces.xml";
		Contact.Server_baoyi_mp3 = base + "files/mp3/";
		Contact.Server_web_mp3 = base + "files/mp3/";
	}

	public int views(int id) {
		return views.getOrDefault(id, 0);
	}

	public int downloads(int id) {
		return downs.getOrDefault(id, 0);
	}

	public int fileRequests(String path) {
		return fileRequests.getOrDefault(path, 0);
	}

	/** The data file's app, as the client's ApkInfo: URLs made absolute, imgs a JSON list. */
	private JsonObject toApkInfo(JsonObject app) {
		JsonObject info = app.deepCopy();
		info.addProperty("iconurl", base + "files/" + info.remove("icon").getAsString());
		info.addProperty("downurl", base + "files/" + info.remove("apk").getAsString());
		JsonArray imgs = new JsonArray();
		for (JsonElement shot : info.remove("shots").getAsJsonArray()) {
			imgs.add(base + "files/" + shot.getAsString());
		}
		info.addProperty("imgs", imgs.toString());
		return info;
	}

	private void rpc(HttpExchange exchange) throws IOException {
		JsonObject request = JsonParser.parseString(new String(
				exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject answer = new JsonObject();
		answer.add("id", request.get("id"));
		try {
			answer.add("result", call(request.get("method").getAsString(),
					request.getAsJsonArray("params")));
		} catch (RuntimeException e) {
			JsonObject error = new JsonObject();
			error.addProperty("message", String.valueOf(e.getMessage()));
			answer.add("error", error);
		}
		send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private JsonObject call(String method, JsonArray params) {
		switch (method) {
		case "apkInfo.pageBy":
			return page(params.get(0).getAsInt() == 1 ? featured : apps,
					params.get(1).getAsInt(), params.get(2).getAsInt());
		case "apkInfo.view":
			return count(views, params.get(0).getAsInt());
		case "apkInfo.down":
			return count(downs, params.get(0).getAsInt());
		case "apkComment.pageByPackage": {
			List<JsonObject> found = new ArrayList<>();
			synchronized (comments) {
				for (JsonObject comment : comments) {
					if (comment.get("apppackage").getAsString().equals(params.get(0).getAsString())) {
						found.add(comment);
					}
				}
			}
			return page(found, params.get(1).getAsInt(), params.get(2).getAsInt());
		}
		case "apkComment.save":
			synchronized (comments) {
				comments.add(params.get(0).getAsJsonObject());
			}
			return answer(0);
		default:
			throw new IllegalArgumentException("no method " + method);
		}
	}

	private static JsonObject page(List<JsonObject> list, int size, int page) {
		JsonArray datas = new JsonArray();
		for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
			datas.add(list.get(i));
		}
		JsonObject result = answer(0);
		result.add("datas", datas);
		return result;
	}

	private JsonObject count(Map<Integer, Integer> counts, int id) {
		for (List<JsonObject> list : List.of(apps, featured)) {
			for (JsonObject app : list) {
				if (app.get("id").getAsInt() == id) {
					counts.merge(id, 1, Integer::sum);
					return answer(0);
				}
			}
		}
		throw new IllegalArgumentException("no app " + id);
	}

	private static JsonObject answer(int code) {
		JsonObject result = new JsonObject();
		result.addProperty("code", code);
		return result;
	}

	private void file(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/files/".length());
		fileRequests.merge(path, 1, Integer::sum);
		InputStream in = path.contains("..") ? null : resource("files/" + path);
		if (in == null) {
			send(exchange, 404, new byte[0]);
			return;
		}
		try (in) {
			send(exchange, 200, in.readAllBytes());
		}
	}

	private static InputStream resource(String name) {
		return StubServer.class.getResourceAsStream("/stubdata/" + name);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
