/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the resource packages the client
 * downloads after the tutorial. The login reply carries their manifest ("res_conf": the files'
 * base address "s_url" and, in "pkgs", each package's "name", the "items" it holds, its version
 * "v" and the player "level" it is needed from); GET /res/<name> answers the package, a zip of its
 * items made from the files putPackage stored.
 */
package com.brarotra.fantasyland.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalResourceRoutes implements HttpHandler {
	static final String PATH = "/res/";
	// Each package by name: its version, level and files (item name, content).
	private final Map<String, Object[]> packages = new LinkedHashMap<String, Object[]>();

	/** A package of these files (name, content, name, content ...), needed from the given level. */
	public synchronized void putPackage(String name, int version, int level, String... files) {
		Map<String, String> items = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < files.length; i += 2)
			items.put(files[i], files[i + 1]);
		packages.put(name, new Object[] { version, level, items });
	}

	/** The manifest the login reply carries; none while there are no packages. */
	@SuppressWarnings("unchecked")
	synchronized void putManifest(JSONObject json, String host) throws Exception {
		if (packages.isEmpty())
			return;
		JSONArray list = new JSONArray();
		for (Map.Entry<String, Object[]> entry : packages.entrySet()) {
			Object[] pkg = entry.getValue();
			list.put(new JSONObject().put("name", entry.getKey()).put("v", pkg[0]).put("level", pkg[1])
					.put("items", String.join(",", ((Map<String, String>) pkg[2]).keySet())));
		}
		json.put("res_conf", new JSONObject().put("s_url", "http://" + host + PATH).put("pkgs", list));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(PATH.length());
		Object[] pkg;
		synchronized (this) {
			pkg = packages.get(name);
		}
		if (pkg == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (Map.Entry<String, String> item : ((Map<String, String>) pkg[2]).entrySet()) {
			zip.putNextEntry(new ZipEntry(item.getKey()));
			zip.write(item.getValue().getBytes("UTF-8"));
			zip.closeEntry();
		}
		zip.close();
		exchange.sendResponseHeaders(200, bytes.size());
		OutputStream os = exchange.getResponseBody();
		bytes.writeTo(os);
		os.close();
	}
}
