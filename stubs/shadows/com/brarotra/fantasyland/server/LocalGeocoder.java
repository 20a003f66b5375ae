/*
 * Stands in for the outside reverse geocoder the game asks for a place name
 * (ReverseGeocodeTask: GET http://maps.google.com/maps/api/geocode/json?latlng=LAT,LNG...), which
 * cannot be reached here: a JDK HttpServer on 127.0.0.1:80, reached because the test JVM's hosts
 * file (jdk.net.hosts.file in the pom's surefire argLine, stubs/data/hosts) points that host at
 * this machine. It keeps a table of a few places and answers with the address components of the
 * one nearest the point asked (within 50 km), or no result.
 */
package com.brarotra.fantasyland.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalGeocoder {
	// Latitude, longitude, district, city, province, country.
	private static final Object[][] PLACES = {
			{ 30.2741, 120.1551, "Xihu", "Hangzhou", "Zhejiang", "China" },
			{ 31.2304, 121.4737, "Huangpu", "Shanghai", "Shanghai", "China" },
			{ 39.9042, 116.4074, "Dongcheng", "Beijing", "Beijing", "China" },
			{ 22.5431, 114.0579, "Futian", "Shenzhen", "Guangdong", "China" },
			{ 25.0330, 121.5654, "Xinyi", "Taipei", "Taiwan", "Taiwan" } };
	private static final double RANGE_KM = 50;

	private final HttpServer http;

	public LocalGeocoder() throws IOException {
		http = HttpServer.create(new InetSocketAddress(LocalGameServer.HOST, 80), 0);
		http.createContext("/maps/api/geocode/json", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] reply;
		try {
			String latlng = null;
			for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
				if (pair.startsWith("latlng="))
					latlng = URLDecoder.decode(pair.substring(7), "UTF-8");
			String[] point = latlng.split(",");
			reply = answer(Double.parseDouble(point[0]), Double.parseDouble(point[1])).toString().getBytes("UTF-8");
		}
		catch (Exception e) {
			reply = "{\"status\":\"INVALID_REQUEST\",\"results\":[]}".getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream os = exchange.getResponseBody();
		os.write(reply);
		os.close();
	}

	/** The nearest place's components, most specific first, as the geocoder lists them. */
	static JSONObject answer(double lat, double lng) throws JSONException {
		Object[] nearest = null;
		double best = RANGE_KM;
		for (Object[] place : PLACES) {
			double km = distanceKm(lat, lng, (Double) place[0], (Double) place[1]);
			if (km <= best) {
				best = km;
				nearest = place;
			}
		}
		JSONArray results = new JSONArray();
		if (nearest != null) {
			String[][] types = { { "sublocality", "political" }, { "locality", "political" },
					{ "administrative_area_level_1", "political" }, { "country", "political" } };
			JSONArray components = new JSONArray();
			for (int i = 0; i < types.length; i++)
				components.put(new JSONObject().put("long_name", nearest[i + 2]).put("short_name", nearest[i + 2])
						.put("types", new JSONArray(types[i])));
			results.put(new JSONObject().put("address_components", components));
		}
		return new JSONObject().put("status", nearest != null ? "OK" : "ZERO_RESULTS").put("results", results);
	}

	private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
