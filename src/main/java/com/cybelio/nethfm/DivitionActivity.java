/*
 * Lists the divisions of one district and opens ResultActivity for a tapped entry only when the
 * database already holds a result for it; otherwise it shows a "No Result At The Moment" toast.
 * The province and district IDs arrive as extras from ActivityDistric. After the real divisions,
 * two extra entries with a null division code are appended: one for the district's postal result
 * and one for the district as a whole. The click handler branches on that null code and on a comma
 * in the name.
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
import android.widget.Toast;

import com.cybelio.DB.DBInterface;
import com.cybelio.List.DivitionBaseAdapter;
import com.cybelio.models.DistricMethods;
import com.cybelio.models.DivitionMethods;

import java.util.ArrayList;

public class DivitionActivity extends Activity {
	private ArrayList<DivitionMethods> divition;
	private ListView lstDivition;
	private DBInterface db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_divition);
		db = new DBInterface(this);
		// These keys must match what ActivityDistric puts, "provinceID2" and "districID"; a
		// missing key reads as 0.
		int provinceID = getIntent().getExtras().getInt("provinceID2");
		int districID = getIntent().getExtras().getInt("districID");
		TextView txt = (TextView) findViewById(R.id.txtDivition);
		divition = db.getDivition(provinceID,districID);
		// The count only feeds the IDs of the two appended entries. For example, with 12 divisions
		// they get IDs 13 and 14.
		int divitionCount = db.getCountDivitions(provinceID,districID);
		String header = db.getSinhalaData(14);
		Typeface cusFont = Typeface.createFromAsset(getAssets(), "malithi_web by aluth.com_0.ttf");
		txt.setTypeface(cusFont);
		txt.setText(header);
		lstDivition = (ListView) findViewById(R.id.lstDivition);
		/*Append the district postal and district entries after the divisions*/
		ArrayList<DistricMethods> districMethod = db.getDistricData(districID);
		String postalSinhala = db.getSinhalaData(21);
		String districSinhala = db.getSinhalaData(22);
		// getDistricData must return at least one row, since element 0 is read without a check.
		// The postal entry's English name is the district name plus ",P", and that comma is what
		// the click handler splits on to recognise it.
		DivitionMethods method1 = new DivitionMethods(divitionCount+1, districMethod.get(0).getDistricName()+",P", districMethod.get(0).getDistricNameSinhala()+"-"+postalSinhala, districMethod.get(0).getProvinceID(), null,districMethod.get(0).getDistricID());
		// The whole-district entry keeps the bare district name, so splitting it on a comma yields
		// one part.
		DivitionMethods method2 = new DivitionMethods(divitionCount+2, districMethod.get(0).getDistricName(),districMethod.get(0).getDistricNameSinhala()+"-"+districSinhala,districMethod.get(0).getProvinceID(),null,districMethod.get(0).getDistricID());
		divition.add(method1);
		divition.add(method2);
		
		lstDivition.setAdapter(new DivitionBaseAdapter(this, divition));
		lstDivition.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				DivitionMethods disMethod = (DivitionMethods) lstDivition.getItemAtPosition(position);
				// All three counts are queried on every tap, before the branch decides which one
				// matters. divitionSummery is consulted only for entries with a real division
				// code.
				int districCode = db.getDistricCode(disMethod.getDistricID());
				int districResult = db.getCountResultSummeryDistri(String.valueOf(districCode));
				int districPostalResult = db.getCountResultSummeryPostal(String.valueOf(districCode));
				int divitionSummery = db.getCountResultSummery(String.valueOf(disMethod.getDivitionCode()));
				if(disMethod.getDivitionCode() == null){
					String[] array = disMethod.getDivitionName().split(",");
					// Two or more parts means the postal entry, which needs only a postal result.
					// The bare district entry instead needs both a district result and a postal
					// result before it opens.
					if(array.length>1){
						if(districPostalResult!=0){
							Intent intent = new Intent(DivitionActivity.this,ResultActivity.class);
							intent.putExtra("divitionName", disMethod.getDivitionName());
							intent.putExtra("divitionCode", disMethod.getDivitionCode());
							intent.putExtra("districCode", districCode);
							startActivity(intent);
						}else
							Toast.makeText(getApplicationContext(), "No Result At The Moment",Toast.LENGTH_LONG).show();
						}else{
							if(districResult!=0){
								if(districPostalResult!=0){
									Intent intent = new Intent(DivitionActivity.this,ResultActivity.class);
									intent.putExtra("divitionName", disMethod.getDivitionName());
									intent.putExtra("divitionCode", disMethod.getDivitionCode());
									intent.putExtra("districCode", districCode);
									startActivity(intent);
							}else
								Toast.makeText(getApplicationContext(), "No Result At The Moment",Toast.LENGTH_LONG).show();
						}else
							Toast.makeText(getApplicationContext(), "No Result At The Moment",Toast.LENGTH_LONG).show();
					}
				}else{
					if(divitionSummery!=0){					
						Intent intent = new Intent(DivitionActivity.this,ResultActivity.class);
						intent.putExtra("divitionName", disMethod.getDivitionName());
						intent.putExtra("divitionCode", disMethod.getDivitionCode());
						intent.putExtra("districCode", districCode);
						startActivity(intent);
					}else{
						Toast.makeText(getApplicationContext(), "No Result At The Moment",Toast.LENGTH_LONG).show();
					}
				}
			}
			
		});
	    
	}

}
