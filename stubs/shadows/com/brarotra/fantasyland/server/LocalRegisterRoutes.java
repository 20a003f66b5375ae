/*
 * Part of the game-server stand-in (LocalGameServer, test scope): the player's sign-in name and
 * e-mail. The account's password is LocalAccountRoutes' (the login reply's "password", which the
 * client stores with the account); login/n takes the name or e-mail ("e_e") and password ("p_e", both
 * Base64) and answers error 3 (password fail) when they are not the account's (LocalGameServer first serves another account
 * it keeps that they name); register binds a
 * name and e-mail to the player's account ("key"): error 10 for another key, 8 for a name and 9
 * for an e-mail that is taken (here or by another player) or malformed; its referral code
 * ("ref_c") goes to LocalAccountRoutes.refer. endSession makes
 * every later call but a login or a retrieved password (account/f_password, asked on the login
 * screen) answer error 3, as when the password was changed elsewhere.
 */
package com.brarotra.fantasyland.server;

import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class LocalRegisterRoutes {
	private final LocalAccountRoutes accounts;
	// Names and e-mails already bound to an account.
	private final Set<String> taken = new HashSet<String>();
	private boolean sessionEnded;

	LocalRegisterRoutes(LocalAccountRoutes accounts) {
		this.accounts = accounts;
	}

	/** Later calls (but logins) are refused with error 3 until the player logs in again. */
	public synchronized void endSession() {
		sessionEnded = true;
	}

	synchronized boolean refuses(String module, String action, JSONObject json) throws Exception {
		if (!sessionEnded || "login".equals(module) || "gtUCchannelId".equals(module) || "get_srv_list".equals(action)
				|| "f_password".equals(action))
			return false;
		return refuse(json, 3);
	}

	/** A login: false (and the error in json) when login/n names another account or password. */
	synchronized boolean login(String action, Map<String, String> query, JSONObject json, JSONObject account) throws Exception {
		if ("n".equals(action) && !names(query, account, accounts.getPassword()))
			return !refuse(json, 3);
		sessionEnded = false;
		return true;
	}

	/** Whether login/n names this account (its name or e-mail, "e_e") with this password ("p_e"). */
	static boolean names(Map<String, String> query, JSONObject account, String password) {
		String name = decode(query.get("e_e"));
		boolean known = name != null && (name.equals(account.optString("name")) || name.equals(account.optString("email", null)));
		return known && password.equals(decode(query.get("p_e")));
	}

	/** register: binds the name and e-mail to the account; false (and the error in json) if refused. */
	synchronized boolean register(Map<String, String> query, JSONObject json, JSONObject account) throws Exception {
		String name = query.get("name");
		String mail = decode(query.get("e_e"));
		if (!account.optString("key").equals(query.get("key")))
			return !refuse(json, 10);
		if (name == null || name.length() < 4 || !name.matches("[A-Za-z0-9]+") || taken.contains(name))
			return !refuse(json, 8);
		if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || taken.contains(mail) || accounts.findPlayer("email", mail) != null)
			return !refuse(json, 9);
		int referError = accounts.refer(query.get("ref_c"));
		if (referError != 0)
			return !refuse(json, referError);
		taken.add(name);
		taken.add(mail);
		account.put("name", name);
		account.put("email", mail);
		account.put("reg_f", true);
		return true;
	}

	private static boolean refuse(JSONObject json, int error) throws Exception {
		json.put("success", false);
		json.put("error", error);
		return true;
	}

	// The Base64 query values (ServerRequest.putBase64), whose '+' the query decoding made a space.
	private static String decode(String value) {
		return value == null ? null : new String(Base64.getDecoder().decode(value.replace(' ', '+').trim()));
	}
}
