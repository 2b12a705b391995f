/*
 * Tells the results server that this device gained or lost a GCM registration id by posting a form
 * through WebService, and reports the outcome with toasts that CommonUtilities shows on the main
 * thread.
 */
package com.cybelio.utility;

import android.content.Context;
import android.preference.PreferenceManager;

import com.cybelio.nethfm.R;

import java.util.HashMap;

/**
 * Registers and unregisters this device's GCM registration id with the results server.
 */
public final class ServerUtilities {

	public static void register(Context context, String name, String email, String regId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);
		params.put("name", name);
		params.put("email", email);
		CommonUtilities.displayMessage(context, context.getString(R.string.server_registering));
		boolean sent = post(context, "/androidApp/register.php", params);
		CommonUtilities.displayMessage(context, context.getString(sent
				? R.string.server_registered : R.string.server_register_error));
	}

	public static void unregister(Context context, String regId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);
		boolean sent = post(context, "/androidApp/unregister.php", params);
		CommonUtilities.displayMessage(context, context.getString(sent
				? R.string.server_unregistered : R.string.server_unregister_error));
	}

	/**
	 * The server address is read from the GetJosnData.SERVER_URL preference on every call, so a
	 * changed setting applies to the next request; success means only that WebService returned a
	 * body, which needs an HTTP 200 and no exception.
	 */
	private static boolean post(Context context, String path, HashMap<String, String> params) {
		String server = PreferenceManager.getDefaultSharedPreferences(context).getString(
				GetJosnData.SERVER_URL, GetJosnData.DEFAULT_SERVER_URL);
		return WebService.getJsonString(server + path, params) != null;
	}
}
