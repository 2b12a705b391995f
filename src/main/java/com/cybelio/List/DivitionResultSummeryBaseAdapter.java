/*
 * Feeds a list view of party vote results for a division, with one row per party showing the party
 * name, the vote count and the percentage. The constructor opens a DBInterface. Each time a row is
 * bound, that interface is used to look up the party's Sinhala name from its party ID. Row views
 * are recycled through a ViewHolder, and backgrounds alternate by position.
 */
package com.cybelio.List;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybelio.DB.DBInterface;
import com.cybelio.models.DivitionPartyVoteMethods;
import com.cybelio.nethfm.R;

import java.util.ArrayList;

public class DivitionResultSummeryBaseAdapter extends BaseAdapter 
{

	private ArrayList<DivitionPartyVoteMethods> partyVote;
	private LayoutInflater inflater;
	/**
	 * Created once per adapter and queried for each row that is bound, including rows that are
	 * bound again after scrolling.
	 */
	DBInterface db;
	private Context context;
	public DivitionResultSummeryBaseAdapter(Context con, ArrayList<DivitionPartyVoteMethods> pPartyVote) 
	{
		this.partyVote = pPartyVote;
		this.inflater = LayoutInflater.from(con);
		this.context =con;
		// The adapter is built with the same context that it uses for views and assets.
		db = new DBInterface(con);
	}
	
	@Override
	public int getCount() 
	{
		return partyVote.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return  partyVote.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	 /**
	  * Caches the three text views, so findViewById runs only when a row is first inflated.
	  */
	 static class ViewHolder
	 {
		    TextView txtPartyName;
		    TextView txtVotes;
		    TextView txtVotesPresentage;
	  }
	 
	 
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) 
	 {
		  ViewHolder holder;
		  
		  if (convertView == null) 
		  {
		   convertView = inflater.inflate(R.layout.list_party_votes, null);
		   holder = new ViewHolder();
		   holder.txtPartyName = (TextView) convertView.findViewById(R.id.txtPartyName);
		   holder.txtVotes = (TextView) convertView.findViewById(R.id.txtVotes);
		   holder.txtVotesPresentage = (TextView) convertView.findViewById(R.id.txtVotesPresentage);
		
		   convertView.setTag(holder);
		  } 
		  else
		  {
		   holder = (ViewHolder) convertView.getTag();
		  }
		  
		  //change colour pattern of list view elements 
		  if(position%2==1)
		  {
			convertView.setBackgroundResource(R.color.white);
		  }
		 else
		 {
			convertView.setBackgroundResource(R.color.Gray);
		 }
		
		//set font style
		Typeface cusFont=Typeface.createFromAsset(context.getAssets(), "malithi_web by aluth.com_0.ttf");
		holder.txtPartyName.setTypeface(cusFont);
			   
		//get sinhala name of the party
	    String name =db.getCandidateSinhalaName(String.valueOf(partyVote.get(position).getPartyID()));
		holder.txtPartyName.setText(name);
		holder.txtVotes.setText(String.valueOf(partyVote.get(position).getVotes()));
		// The double is printed by String.valueOf with no rounding, so 45.5 shows as "45.5%" and
		// 40 shows as "40.0%".
		holder.txtVotesPresentage.setText(String.valueOf(partyVote.get(position).getVotesPrecentage())+"%");
		
			    
		return convertView;
	}
}
