/*
 * Shows a list of provinces read from the local database, followed by an extra entry for the
 * all-island result, and routes taps to ActivityDistric or ResultActivity. When a connection is
 * available, the refresh button shows a progress dialog and downloads the province list on a
 * worker thread. That thread reports back through the handler field, which on success rebuilds the
 * list from the database on the UI thread and on failure only closes the dialog. The dialog field
 * is shared between the click listener that creates it and the handler that closes it. onCreate
 * also starts GCM registration when no registration id is stored.
 */
package com.cybelio.nethfm;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cybelio.DB.DBInterface;
import com.cybelio.List.ProvinceListBaseAdapter;
import com.cybelio.models.ProvinceMethod;
import com.cybelio.utility.CustomToast;
import com.cybelio.utility.GetJosnData;
import com.cybelio.utility.NetworkModule;
import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;

public class MainActivity extends Activity {

	private DBInterface dbObject;
	private ArrayList<ProvinceMethod> province;
	private ListView provinceList;
	private TextView txtProvince;
	/**
	 * Created anew on each refresh click and closed by handler; it stays null until the first
	 * refresh.
	 */
	private Dialog dialog;
	private Button btnRefresh;
	private SharedPreferences prefs;
	AsyncTask<Void, Void, Void> mRegisterTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		dbObject = new DBInterface(this);

		TextView txt = (TextView) findViewById(R.id.txtProvinceName);
		btnRefresh = (Button) findViewById(R.id.btnRefresh);

		String header = dbObject.getSinhalaData(1);

		Typeface cusFont = Typeface.createFromAsset(getAssets(),
				"malithi_web by aluth.com_0.ttf");
		txt.setTypeface(cusFont);

		txt.setText(header);

		provinceList = (ListView) findViewById(R.id.lstProvince);

		province = dbObject.getProvince();

		// The province count becomes the id of the extra entry, but a tap on that entry is routed
		// by its name, not by this id.
		int provinceID = dbObject.getCountProvince();

		String islandResult = dbObject.getSinhalaData(29);
		// Extra list entry that opens the all-island result
		ProvinceMethod method1 = new ProvinceMethod(provinceID,
				"All Island Result", islandResult);
		// Appended last so the all-island entry follows every province, both here and when handler
		// rebuilds the list.
		province.add(method1);

		provinceList.setAdapter(new ProvinceListBaseAdapter(this, province));

		btnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a connection no dialog is shown and no download starts.
				if (NetworkModule.checkInternetConnection(MainActivity.this,true, true)) {
					dialog = new Dialog(MainActivity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.progressbar);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(android.graphics.Color.TRANSPARENT));

					TextView txtProgress = (TextView) dialog
							.findViewById(R.id.textViewprogress);
					txtProgress.setText(getResources().getString(R.string.downloadingdata2));

					dialog.show();

					// The download runs off the UI thread and so must not touch views. It reports
					// to handler with 1 on success or 2 on any exception.
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								new GetJosnData().getProvinceList(
										MainActivity.this);
								handler.sendEmptyMessage(1);
							} catch (Exception ex) {
								ex.printStackTrace();
								handler.sendEmptyMessage(2);
							}
						}
					}).start();
				}
			}

		});

		provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				ProvinceMethod province_o = (ProvinceMethod) provinceList.getItemAtPosition(position);

				// The extra entry is recognised only by its label, so this string must match the
				// name given in onCreate and in handler exactly.
				if (province_o.getProvinceName().equals("All Island Result")) {

					// ResultActivity is opened only when all-island data is stored, because its
					// Island extra makes it read that data straight from the database without
					// downloading.
					int islandCount = dbObject.getCountAllIsland();

					if (islandCount != 0) {
						Intent intent = new Intent(MainActivity.this,
								ResultActivity.class);
						intent.putExtra("Island", province_o.getProvinceName());

						startActivity(intent);
					} else {
						Toast toast = Toast.makeText(getApplicationContext(),
								"No Result At The Moment", Toast.LENGTH_LONG);
						toast.show();
					}

				} else {
					Intent intent = new Intent(MainActivity.this,
							ActivityDistric.class);
					// Every other entry passes its province id on to ActivityDistric.
					intent.putExtra("provinceID", province_o.getProvinceID());

					startActivity(intent);
				}
			}

		});

		// Asks GCM for a registration id once; GCMIntentService.onRegistered receives it.
		if (GCMRegistrar.getRegistrationId(this).equals("")) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	private ProgressDialog pd = null;
	/**
	 * The handler is created with the activity on the UI thread, so messages from the refresh
	 * thread are handled there and may update views.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				try {
					if (dialog != null) {
						dialog.dismiss();
						dialog.cancel();
					}

				} catch (Exception d) {
					Log.e("Ats Exp", d.getMessage() + "");
				}
				CustomToast ct = new CustomToast(MainActivity.this, "Update Success");
				ct.ShowToast();
				// Rebuilds the list the same way as onCreate, from what the download stored.
				province = dbObject.getProvince();
				int provinceID = dbObject.getCountProvince();
				String islandResult = dbObject.getSinhalaData(29);
				ProvinceMethod method1 = new ProvinceMethod(provinceID,
						"All Island Result", islandResult);
				province.add(method1);

				provinceList.setAdapter(new ProvinceListBaseAdapter(
						MainActivity.this, province));
				break;
			case 2:
				// On failure the list keeps its previous contents.
				dialog.dismiss();
				CustomToast ct1 = new CustomToast(MainActivity.this, "Updating Error...!");
				ct1.ShowToast();
				break;
			}
		}
	};
}
