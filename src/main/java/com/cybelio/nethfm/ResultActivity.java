/*
 * Shows one election result, made of a summary of registered, polled, valid and rejected votes
 * plus a list of party votes, for whichever area the starting intent names. onCreate picks the
 * area from its extras: an Island extra, a district code with a division code or name, or a Data
 * key. It reads the matching rows from DBInterface and hands them to setUI. Only when no district
 * or division name is given and nothing is stored for Data does it download first. That download
 * runs in an AsyncTask whose background step and onPostExecute classify Data the same way, so the
 * rows read back match the download made.
 */
package com.cybelio.nethfm;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cybelio.DB.DBInterface;
import com.cybelio.List.DivitionResultSummeryBaseAdapter;
import com.cybelio.models.DivitionPartyVoteMethods;
import com.cybelio.models.DivitionResultSummeryMethod;
import com.cybelio.utility.CustomToast;
import com.cybelio.utility.GetJosnData;
import com.cybelio.utility.NetworkModule;

import java.util.ArrayList;

public class ResultActivity extends Activity {

	private DBInterface db;
	private TextView txtResultName, txtRegVoteSinhala, txtRegVotes,
			txttotalVoteSinhala, txttotalVote, txttotalVotePresentage,
			txtValideVotesSinhala, txtValidVotes, txtValidVotesPresentage,
			txtRejectSinhala, txtReject, txtRejectPresentage;
	private ListView lstPartyResult;
	private ArrayList<DivitionPartyVoteMethods> partyVotes;
	private ArrayList<DivitionResultSummeryMethod> summeryResult;
	/**
	 * Key from the Data extra. A comma selects postal data, a number selects district data, the
	 * all-island label selects all-island data, and anything else selects division data.
	 */
	private String data = null;
	private ProgressDialog pd = null;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		db = new DBInterface(this);
		// Every path needs the intent to carry extras. getInt yields 0 when districCode is absent,
		// which the district check below treats as no district, and getString yields null for
		// strings not given.
		int districCode = getIntent().getExtras().getInt("districCode");
		String divitionCode = getIntent().getExtras().getString("divitionCode");
		String divitionName = getIntent().getExtras().getString("divitionName");
		String island = getIntent().getExtras().getString("Island");
		data = getIntent().getExtras().getString("Data");
		// Counts the summary rows stored for data; zero is what makes the branch below download
		// before showing anything.
		int result = db.getCountResultSummery(data);

		txtResultName = (TextView) findViewById(R.id.txtResultName);

		String header = db.getSinhalaData(3);

		Typeface cusFont = Typeface.createFromAsset(getAssets(),
				"malithi_web by aluth.com_0.ttf");
		txtResultName.setTypeface(cusFont);

		txtResultName.setText(header);

		// An Island extra with any value takes precedence over every other extra.
		if (island == null) {
			if (districCode == 0) {
				if (divitionName == null) {
					// With no district and no division name, zero stored rows lead to a download
					// when online; otherwise the stored division rows for data are shown directly.
					if (result == 0) {
						if (NetworkModule.checkInternetConnection(ResultActivity.this, true, true)) {
							// Nothing stored locally yet: download, then show from the database
							mRegisterTask = new AsyncTask<Void, Void, Void>() {

								@Override
								protected Void doInBackground(Void... params) {
									try {
										if (data != null) {
											// A comma marks a postal result keyed by the part
											// before it: "12," splits to "12" and "", as the
											// limit -1 keeps trailing empty parts.
											String[] dataArray = data
													.split(",", -1);
											if (dataArray.length > 1) {
												new GetJosnData()
														.getResultSummeryPostal(
																ResultActivity.this,
																dataArray[0]);
											} else {
												try {
													// The parse only tests for a number; only a key
													// that is not one lands in the catch.
													Integer.parseInt(dataArray[0]);
													new GetJosnData()
															.getResultSummeryDistric(
																	ResultActivity.this,
																	dataArray[0]);
												} catch (NumberFormatException e) {
													if (data
															.equals("All Island Result")) {
														new GetJosnData()
																.getAllIslandResult(ResultActivity.this);
													} else {
														new GetJosnData()
																.getResultSummery(
																		ResultActivity.this,
																		data);
													}

												}
											}
										}
									} catch (Exception ex) {
										ex.printStackTrace();
									}

									return null;
								}

								@Override
								protected void onPostExecute(Void result) {
									// This repeats the background step's classification so each
									// key reads back what was just fetched, and the two must be
									// changed together. It runs whether or not the download threw,
									// since exceptions there are only printed.
									if (data != null) {
										String[] dataArray = data.split(",", -1);
										if (dataArray.length > 1) {
											partyVotes = db
													.getDistricPostPartyVotes(dataArray[0]);
											summeryResult = db
													.getDistricPostalResultSummery(dataArray[0]);
											setUI(partyVotes, summeryResult);
										} else {
											try {
												// With a single part, dataArray[0] equals data, so
												// the download and these queries use the same key,
												// for example "12".
												Integer.parseInt(dataArray[0]);
												partyVotes = db
														.getDistricPartyVotes(data);
												summeryResult = db
														.getDistricResultSummery(data);
												setUI(partyVotes,
														summeryResult);
											} catch (NumberFormatException e) {
												// The all-island label reaches this catch only
												// because it is not a number.
												if (data.equals("All Island Result")) {
													partyVotes = db
															.getAllIlandPartyVotes();
													summeryResult = db
															.getAllIslandSummery();
													setUI(partyVotes,
															summeryResult);
												} else {
													partyVotes = db
															.getDivitionPartyVotes(data);
													summeryResult = db
															.getDivitionResultSummery(data);
													setUI(partyVotes,
															summeryResult);
												}
											}
										}
									}
								}

							};

							// execute AsyncTask
							mRegisterTask.execute(null, null, null);
						}
					} else {
						partyVotes = db.getDivitionPartyVotes(data);
						summeryResult = db.getDivitionResultSummery(data);
						setUI(partyVotes, summeryResult);

					}
				} else {

					// A division name given without a district still reads by data, not by that
					// name.
					partyVotes = db.getDivitionPartyVotes(data);
					summeryResult = db.getDivitionResultSummery(data);
					setUI(partyVotes, summeryResult);
				}
			} else {
				// A division code with a district reads that division within the district.
				if (divitionCode != null) {
					partyVotes = db.getDivitionPartyVotes(divitionCode,
							districCode);
					summeryResult = db.getDivitionResultSummery(divitionCode,
							districCode);
					setUI(partyVotes, summeryResult);
				} else {
					// Without the -1 limit, trailing empty parts are dropped. So "A," splits to
					// one part and is read as the district total, while "A,B" gives two parts and
					// selects postal rows. divitionName must be non-null on this path.
					String[] array = divitionName.split(",");

					if (array.length > 1) {
						partyVotes = db.getDistricPostPartyVotes(String
								.valueOf(districCode));
						summeryResult = db.getDistricPostalResultSummery(String
								.valueOf(districCode));
						setUI(partyVotes, summeryResult);
					}else{
					partyVotes = db.getDistricPartyVotes(String
							.valueOf(districCode));
					summeryResult = db.getDistricResultSummery(String
							.valueOf(districCode));
					setUI(partyVotes, summeryResult);
					}
				}
			}
		} else {

			partyVotes = db.getAllIlandPartyVotes();
			summeryResult = db.getAllIslandSummery();
			setUI(partyVotes, summeryResult);
		}

	}

	/**
	 * Only the first row of pSummeryResult is shown; an empty list, as when a download failed,
	 * shows "No Result At The Moment" instead.
	 */
	public void setUI(ArrayList<DivitionPartyVoteMethods> pPartyVotes,
			ArrayList<DivitionResultSummeryMethod> pSummeryResult) {
		if (pSummeryResult.isEmpty()) {
			Toast.makeText(getApplicationContext(), "No Result At The Moment",
					Toast.LENGTH_LONG).show();
			return;
		}
		// Views are looked up after the empty check, so an empty result leaves the screen's fields
		// untouched.
		txtRegVoteSinhala = (TextView) findViewById(R.id.txtregVotesSinhala);
		txtRegVotes = (TextView) findViewById(R.id.txtregVotes);
		txttotalVoteSinhala = (TextView) findViewById(R.id.txttotalVotesSinhala);
		txttotalVote = (TextView) findViewById(R.id.txttotalVotes);
		txttotalVotePresentage = (TextView) findViewById(R.id.txttotalVotesPresentage);
		txtValideVotesSinhala = (TextView) findViewById(R.id.txtValidVotesSinhala);
		txtValidVotes = (TextView) findViewById(R.id.txtValidVotes);
		txtValidVotesPresentage = (TextView) findViewById(R.id.txtValidVotesPresentage);
		txtRejectSinhala = (TextView) findViewById(R.id.txtRijectVotesSinhala);
		txtReject = (TextView) findViewById(R.id.txtRijectVotes);
		txtRejectPresentage = (TextView) findViewById(R.id.txtRijectVotesPresentage);
		lstPartyResult = (ListView) findViewById(R.id.lstPartyResult);

		// The party list is filled from pPartyVotes as given; only the summary list is checked for
		// emptiness.
		lstPartyResult.setAdapter(new DivitionResultSummeryBaseAdapter(
				ResultActivity.this, pPartyVotes));

		String RegVotesSinhala = db.getSinhalaData(5);
		// One Typeface loaded from the asset is shared by the four label views below.
		Typeface cusFont = Typeface.createFromAsset(getAssets(),
				"malithi_web by aluth.com_0.ttf");
		txtRegVoteSinhala.setTypeface(cusFont);
		txtRegVoteSinhala.setText(RegVotesSinhala);

		String RegVotes = String.valueOf(pSummeryResult.get(0)
				.getRegisteredVotes());
		txtRegVotes.setText(RegVotes);

		String totalVotesSinhala = db.getSinhalaData(6);
		txttotalVoteSinhala.setTypeface(cusFont);
		txttotalVoteSinhala.setText(totalVotesSinhala);

		txttotalVote.setText(String.valueOf(pSummeryResult.get(0)
				.getTotalPolled()));

		// The value is joined with "%" before String.valueOf, so a percent of 64.2 is shown as
		// "64.2%".
		txttotalVotePresentage.setText(String.valueOf(pSummeryResult.get(0)
				.getTotalPolledPercent()
				+ "%"));

		String validVotesSinhala = db.getSinhalaData(7);
		txtValideVotesSinhala.setTypeface(cusFont);
		txtValideVotesSinhala.setText(validVotesSinhala);

		txtValidVotes.setText(String.valueOf(pSummeryResult.get(0)
				.getValidVote()));

		txtValidVotesPresentage.setText(String.valueOf(pSummeryResult.get(0)
				.getValidVotePercent()
				+ "%"));

		String rejectVotesSinhala = db.getSinhalaData(8);
		txtRejectSinhala.setTypeface(cusFont);
		txtRejectSinhala.setText(rejectVotesSinhala);

		txtReject.setText(String.valueOf(pSummeryResult.get(0).getRejected()));

		txtRejectPresentage.setText(String.valueOf(pSummeryResult.get(0)
				.getRejectedPercent()
				+ "%"));

	}

	/**
	 * Set only when onCreate starts a download, which happens at most once per activity instance.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	private SharedPreferences pref;

	private final Handler h = new Handler() {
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

				try {
					if (pd != null) {
						pd.dismiss();
						pd.cancel();
					}

				} catch (Exception d) {
					Log.e("Ats Exp", d.getMessage() + "");
				}

				Intent intent = new Intent(ResultActivity.this,
						ResultActivity.class);

				startActivity(intent);
				finish();
				break;
			case 2:
				CustomToast ct1 = new CustomToast(ResultActivity.this,
						"Folders creation failed");
				ct1.ShowToast();
				break;
			}
		}
	};

}
