/*
 * Shows one message as a long toast whose view is inflated from toast_layout, with the text placed
 * in its toast_txt view; each ShowToast call inflates a fresh view, so one instance can be shown
 * again.
 */
package com.cybelio.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cybelio.nethfm.R;

/**
 * A toast drawn from the toast_layout view, showing one message.
 */
public class CustomToast {

	private Context context;
	private String message;

	public CustomToast(Context con, String pMessage) {
		this.context = con;
		this.message = pMessage;
	}

	public void ShowToast() {
		// Inflating with no parent drops the layout root's own layout parameters, and the toast
		// supplies its own.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		((TextView) view.findViewById(R.id.toast_txt)).setText(message);
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
	}
}
