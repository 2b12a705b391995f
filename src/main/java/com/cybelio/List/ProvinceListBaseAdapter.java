/*
 * Feeds a list view with one row per province, showing the province's Sinhala name in a custom
 * font. A ViewHolder caches the single text view so that recycled rows skip findViewById.
 * Alternating background colours are reapplied on every bind.
 */
package com.cybelio.List;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybelio.models.ProvinceMethod;
import com.cybelio.nethfm.R;

import java.util.ArrayList;

 public class ProvinceListBaseAdapter  extends BaseAdapter{

	private ArrayList<ProvinceMethod> listProvince;
	private LayoutInflater inflate;
	private Context conte;
	 
	 public ProvinceListBaseAdapter(Context context,ArrayList<ProvinceMethod> provinceList)
	 {
		 this.listProvince= provinceList;
		 this.inflate = LayoutInflater.from(context);
		 this.conte = context;
		 
	 }
	 
	 
	 
	@Override
	public int getCount() 
	{
		return listProvince.size();
	}
	
	

	@Override
	public Object getItem(int position) 
	{
		return listProvince.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Ids are simply list positions, so they stay stable only while the list order stays the
		// same.
		return position;
	}
	
	static class ViewHolder
	{
		TextView txtProvinceNameSinhala;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder viewholder;
		
	if(convertView==null)
	{
		// list_province is the same layout the division adapter uses, so any change to it affects
		// both lists.
		convertView = inflate.inflate(R.layout.list_province, null);
		viewholder = new ViewHolder();
		
		viewholder.txtProvinceNameSinhala = (TextView) convertView.findViewById(R.id.txtProvinceNameSinhala);
				
		convertView.setTag(viewholder);
	}
	else
	{
		viewholder = (ViewHolder) convertView.getTag();
	}
	
	
	
	// The asset is read again on every row bind; renaming the font file breaks this call and the
	// same call in each of the other adapters.
	Typeface cusFont=Typeface.createFromAsset(conte.getAssets(), "malithi_web by aluth.com_0.ttf");
	viewholder.txtProvinceNameSinhala.setTypeface(cusFont);
	
	// Position 0 is gray and position 1 is white; setting the colour on every bind overwrites
	// whatever colour a recycled view still carries.
	if(position%2==1)
	{
		convertView.setBackgroundResource(R.color.white);
	}
	else
	{
		convertView.setBackgroundResource(R.color.Gray);
	}
	
	viewholder.txtProvinceNameSinhala.setText(listProvince.get(position).getProvinceNameSinhala());
		return convertView;
		
	}

}
