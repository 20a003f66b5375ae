/*
 * Stands in for the game's chat server (XMPP, not part of this project) with a real one: Debian's
 * prosody (installed by .ci/run), started for a test as a child process on 127.0.0.1 at a free
 * port, from a config written under target/prosody. It keeps its accounts and rooms in memory,
 * takes the non-SASL login ChatManager makes (legacyauth, no TLS), and runs multi-user chat rooms
 * at conference.127.0.0.1. Accounts are made by in-band registration; imConfig() is the IM config
 * the game server hands out at login.
 */
package com.brarotra.fantasyland.server;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalChatServer {
	public static final String DOMAIN = LocalGameServer.HOST;
	public static final String ROOMS = "conference." + DOMAIN;

	private final int port;
	private final File dir;
	private final Process process;

	public LocalChatServer() throws IOException, InterruptedException {
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		dir = new File("target/prosody/" + port).getAbsoluteFile();
		dir.mkdirs();
		File config = new File(dir, "prosody.cfg.lua");
		Files.write(config.toPath(), String.join("\n",
				"daemonize = false", "run_as_root = true", "pidfile = \"" + dir + "/prosody.pid\"",
				"data_path = \"" + dir + "\"", "log = { warn = \"" + dir + "/prosody.log\" }",
				"interfaces = { \"127.0.0.1\" }", "c2s_ports = { " + port + " }",
				"modules_enabled = { \"roster\", \"saslauth\", \"legacyauth\", \"register\", \"disco\", \"ping\" }",
				"modules_disabled = { \"s2s\", \"offline\", \"tls\" }",
				"authentication = \"internal_plain\"", "storage = \"memory\"", "allow_registration = true",
				"c2s_require_encryption = false", "allow_unencrypted_plain_auth = true",
				"VirtualHost \"" + DOMAIN + "\"",
				"Component \"" + ROOMS + "\" \"muc\"", "  muc_room_locking = false", "").getBytes("UTF-8"));
		process = new ProcessBuilder("prosody", "--config", config.getPath()).redirectErrorStream(true)
				.redirectOutput(new File(dir, "console.log")).start();
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			try (Socket socket = new Socket(DOMAIN, port)) {
				break;
			}
			catch (IOException e) {
				if (!process.isAlive() || System.currentTimeMillis() > end)
					throw new IOException("prosody did not start: " + new String(Files.readAllBytes(new File(dir, "console.log").toPath())));
				Thread.sleep(50);
			}
		}
	}

	public int getPort() {
		return port;
	}

	/** Makes an account (in-band registration, as a chat client does). */
	public void register(String user, String password) throws XMPPException {
		XMPPConnection connection = new XMPPConnection(configuration());
		connection.connect();
		try {
			new AccountManager(connection).createAccount(user, password);
		}
		finally {
			connection.disconnect();
		}
	}

	/** A client's settings for this server: plain connection, non-SASL login. */
	public ConnectionConfiguration configuration() {
		ConnectionConfiguration config = new ConnectionConfiguration(DOMAIN, port);
		config.setSASLAuthenticationEnabled(false);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		config.setRosterLoadedAtLogin(false);
		return config;
	}

	/** The IM config ChatManager.loadConfig reads: this server and one room per group, with its send interval in seconds. */
	public JSONObject imConfig(String[] rooms, int[] types, int[] intervals) throws JSONException {
		JSONArray groups = new JSONArray();
		for (int i = 0; i < rooms.length; i++)
			groups.put(new JSONObject().put("id", rooms[i] + "@" + ROOMS).put("type", types[i]).put("interval", intervals[i]));
		return new JSONObject().put("imServerIP", DOMAIN).put("imPort", port).put("imRootDomain", DOMAIN).put("groups", groups);
	}

	public void stop() throws InterruptedException {
		process.destroy();
		process.waitFor();
	}
}
