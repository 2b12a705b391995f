/*
 * Shows the districts of one province as a list and, when one is tapped, opens DivitionActivity
 * for it. The province ID arrives as an intent extra and the district rows come from DBInterface.
 * The header is a Sinhala string from the database, drawn in a font loaded from the app's assets.
 */
package com.cybelio.nethfm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybelio.DB.DBInterface;
import com.cybelio.List.DistricListCBaseAdapter;
import com.cybelio.models.DistricMethods;

import java.util.ArrayList;

public class ActivityDistric extends Activity {

	private ArrayList<DistricMethods> distric;
	private ListView lstDistric;
	private DBInterface db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distric);
		db = new DBInterface(this);
		lstDistric = (ListView) findViewById(R.id.lstDistric);
		// The starting intent must carry extras, since getExtras() is used without a null check. A
		// missing "provinceID" key reads as 0.
		int provinceID = getIntent().getExtras().getInt("provinceID");
		distric = db.getDistric(provinceID);
		lstDistric.setAdapter(new DistricListCBaseAdapter(this, distric));
		TextView txt = (TextView) findViewById(R.id.txtDistricName);
		String header = db.getSinhalaData(13);
		Typeface cusFont = Typeface.createFromAsset(getAssets(), "malithi_web by aluth.com_0.ttf");
		txt.setTypeface(cusFont);
		txt.setText(header);
		lstDistric.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				DistricMethods disMethod = (DistricMethods) lstDistric.getItemAtPosition(position);
				Intent intent = new Intent(ActivityDistric.this,DivitionActivity.class);
				// The province goes out under the key "provinceID2", which is the key
				// DivitionActivity reads, so renaming either side breaks the hand-off.
				intent.putExtra("provinceID2", disMethod.getProvinceID());
				intent.putExtra("districID", disMethod.getDistricID());
				startActivity(intent);
			}
			
		});
		
	}

}
