/*
 * Sends one request per call with HttpURLConnection, writing params as a UTF-8 url-encoded form
 * when given, and reads the whole UTF-8 body; any status other than 200, or any exception, yields
 * null.
 */
package com.cybelio.utility;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain HTTP requests to the results server. Each returns the response body, or null when the
 * request fails.
 */
public class WebService {

	/** GET of url. */
	public static String getJSONString(String url) {
		return getJsonString(url, null);
	}

	/** POST of params as a form to url; a GET when params is null. */
	public static String getJsonString(String url, HashMap<String, String> params) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (params != null) {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> param : params.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					// A null key or value makes URLEncoder throw, and the catch turns that into a
					// null result.
					form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
				// Enabling output turns the request into a POST; without params nothing is written
				// and it stays a GET.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// Every line, the last one included, gets a trailing newline, so a body of {}
				// comes back as {} followed by a newline.
				body.append(line).append('\n');
			}
			reader.close();
			return body.toString();
		} catch (Exception e) {
			Log.e("WebService", url + ": " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
