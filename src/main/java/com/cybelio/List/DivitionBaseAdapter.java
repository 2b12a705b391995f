/*
 * Feeds a list view with one row per division, showing the division's Sinhala name in a custom
 * font. It reuses the province row layout and its text field, and recycles views through a
 * ViewHolder. Row backgrounds alternate by position.
 */
package com.cybelio.List;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybelio.models.DivitionMethods;
import com.cybelio.nethfm.R;

import java.util.ArrayList;

public class DivitionBaseAdapter extends BaseAdapter{

	private ArrayList<DivitionMethods> listDivition;
	private LayoutInflater inflate;
	private Context conte;
	
	
	public DivitionBaseAdapter(Context context,ArrayList<DivitionMethods> divitionList)
	{
		this.listDivition= divitionList;
		this.inflate = LayoutInflater.from(context);
		this.conte = context;
	}
	@Override
	public int getCount() 
	{
		return listDivition.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return listDivition.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the id, so ids change whenever the list order changes.
		return position;
	}

	static class ViewHolder
	{
		/**
		 * Named for provinces because the row layout used is list_province; here it shows division
		 * names.
		 */
		TextView txtProvinceNameSinhala;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder viewholder;
		
		if(convertView==null)
		{
			convertView = inflate.inflate(R.layout.list_province, null);
			viewholder = new ViewHolder();
			
			viewholder.txtProvinceNameSinhala = (TextView) convertView.findViewById(R.id.txtProvinceNameSinhala);
					
			convertView.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		//set the font text
		Typeface cusFont=Typeface.createFromAsset(conte.getAssets(), "malithi_web by aluth.com_0.ttf");
		viewholder.txtProvinceNameSinhala.setTypeface(cusFont);
		
		//colour variation 
		if(position%2==1)
		{
			convertView.setBackgroundResource(R.color.white);
		}
		else
		{
			convertView.setBackgroundResource(R.color.Gray);
		}
		//set values to  the elements  
		viewholder.txtProvinceNameSinhala.setText(listDivition.get(position).getDivitionNameSinhala());
		return convertView;
	}

}
