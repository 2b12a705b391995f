package com.cybelio.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetworkModule {

	/**
	 * Whether the device has a connected network. When it has none and showMessage is set, the
	 * user is told so, for a long while when longMessage is set.
	 */
	public static boolean checkInternetConnection(Context context, boolean showMessage,
			boolean longMessage) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		if (showMessage) {
			Toast.makeText(context, "No Internet Connection",
					longMessage ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
