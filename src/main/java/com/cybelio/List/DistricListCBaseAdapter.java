/*
 * Feeds a list view with one row per district, showing only the district's Sinhala name in a
 * custom font. Rows recycle their views through a ViewHolder, and background colours alternate by
 * position.
 */
package com.cybelio.List;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybelio.models.DistricMethods;
import com.cybelio.nethfm.R;

import java.util.ArrayList;

public class DistricListCBaseAdapter extends BaseAdapter {

	private ArrayList<DistricMethods> distric;
	private LayoutInflater inflater;
	private Context context;
	
	public DistricListCBaseAdapter(Context con, ArrayList<DistricMethods> pDistric) 
	{
		this.distric = pDistric;
		this.inflater = LayoutInflater.from(con);
		this.context =con;
	}

	@Override
	public int getCount() 
	{
		return distric.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return distric.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Every row reports id 0, so callers must identify the clicked row by its position or by
		// getItem.
		return 0;
	}

	
	//holder class for hold the controler  
	static class ViewHolder
	{
		TextView txtDistricSinhala;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		
		//if there are no row in listview  inflate the elements
		if(convertView==null)
		{
			// Inflated with a null parent, so the list_distric root's layout parameters are not
			// applied from the parent ListView.
			convertView = inflater.inflate(R.layout.list_distric, null);
			holder =  new ViewHolder();
			
			holder.txtDistricSinhala = (TextView) convertView.findViewById(R.id.txtDistricNameSinhala);
			
			convertView.setTag(holder);
		}
		
		//using saved elements
		else
		{
		 holder = (ViewHolder) convertView.getTag();	
		}
		
		
		//set the font text
		Typeface cusFont=Typeface.createFromAsset(context.getAssets(), "malithi_web by aluth.com_0.ttf");
		holder.txtDistricSinhala.setTypeface(cusFont);
		
		//change color variation of listview elements
		if(position%2==1)
		{
			convertView.setBackgroundResource(R.color.white);
		}
		else
		{
			convertView.setBackgroundResource(R.color.Gray);
		}
		// set values 
		holder.txtDistricSinhala.setText(distric.get(position).getDistricNameSinhala());
	

		return convertView;
	}

}
