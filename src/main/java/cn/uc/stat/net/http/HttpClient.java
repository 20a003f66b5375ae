package cn.uc.stat.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.uc.stat.util.NetworkInfo;

/**
 * Posts a body and reads the reply. getResponseCode gives the HTTP status, -1 when there is no
 * network and -4 when disconnect ended the request.
 */
public class HttpClient {
	public static final int CODE_NO_NETWORK = -1;
	public static final int CODE_DISCONNECTED = -4;
	private static final int TIMEOUT_MS = 5000;

	private HttpURLConnection connection;
	private int responseCode;
	private volatile boolean disconnected;

	/**
	 * Null when there is no network or the request was disconnected; otherwise the reply body,
	 * or the error body for an HTTP error status.
	 */
	public byte[] post(String url, byte[] content) throws IOException {
		responseCode = 0;
		if (!NetworkInfo.isNetworkAvailable()) {
			responseCode = CODE_NO_NETWORK;
			return null;
		}
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(content);
			out.close();
			responseCode = connection.getResponseCode();
			InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
			return in != null ? readAll(in) : new byte[0];
		} catch (IOException e) {
			if (disconnected) {
				responseCode = CODE_DISCONNECTED;
				return null;
			}
			throw e;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void disconnect() {
		disconnected = true;
		if (connection != null) {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
