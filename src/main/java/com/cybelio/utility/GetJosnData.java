/*
 * Downloads election results and reference data from a configurable results server and stores them
 * in the local database through DBInterface. Every public method reads the server address from the
 * default shared preferences and appends its own path. It then fetches a JSON string through
 * WebService and, when the response's success flag is the string 1, walks its arrays and writes
 * each record as a delete by ID followed by an add. getProvinceList loads the tree of
 * translations, candidates, provinces, districts and divisions together with their nested results.
 * The other four methods each refresh one slice of results: the whole island, one district, one
 * district's postal votes, or one division. Each method builds its own preferences and database
 * handles from the Activity it receives, so no call order is needed, and failures while parsing or
 * storing are rethrown as RuntimeException.
 */
package com.cybelio.utility;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cybelio.DB.DBInterface;
import com.cybelio.models.CandidateMethods;
import com.cybelio.models.DistricMethods;
import com.cybelio.models.DivitionMethods;
import com.cybelio.models.DivitionPartyVoteMethods;
import com.cybelio.models.DivitionResultSummeryMethod;
import com.cybelio.models.ProvinceMethod;
import com.cybelio.models.TranslateMethods;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each public method takes an Activity, reads one endpoint and returns nothing, so its only result
 * is the rows it leaves in the database.
 */
public class GetJosnData {

	/**
	 * Working handles that every public method overwrites on entry, so two calls running at once
	 * on one instance would share whichever handles were set last.
	 */
	private DBInterface dbObject;
	private SharedPreferences prefs;

	/** Setting that holds the results server's address, which every results URL starts with. */
	public static final String SERVER_URL = "server_url";
	/**
	 * Fallback given to getString whenever no server_url value is stored; each path below is
	 * concatenated straight after it, so a stored value ending in a slash gives a double slash
	 * before the path.
	 */
	public static final String DEFAULT_SERVER_URL = "http://203.0.113.10";

	/**
	 * Paths appended to the server address: getProvinceList uses the first, getResultSummery the
	 * second, getResultSummeryPostal the third, getResultSummeryDistric the fourth and
	 * getAllIslandResult the last.
	 */
	private String baseUrlProvince = "/androidApp/getElectionDetails.php";
	private String baseUrlResultData = "/androidApp/getDivitionData.php";
	private String baseUrlResultDataPosta = "/androidApp/getDistricPostalResult.php";
	private String baseUrlResultDataDistric = "/androidApp/getDistricVotes.php";
	private String baseUrlResultAll = "/androidApp/allIlandResult.php";

	private ProvinceMethod province;
	private DistricMethods distric;

	/**
	 * Refreshes the island-wide totals and the island-wide party votes; it sends no parameters,
	 * and every record in the response replaces the stored record with the same ID.
	 */
	public void getAllIslandResult(Activity activity) {

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		dbObject = new DBInterface(activity);

		// The one-argument getJSONString is used because this endpoint takes no code, unlike the
		// map-based getJsonString calls in the district, postal and division methods.
		String jsonString = WebService.getJSONString(prefs.getString(SERVER_URL, DEFAULT_SERVER_URL) + baseUrlResultAll);

		int validVote1 = 0;
		double validVotePercent1 = 0;
		int rejected1 = 0;
		double rejectedPercent1 = 0;
		int totalPolled1 = 0;
		double totalPolledPercent1 = 0;
		int registeredVotes1 = 0;

		try {
			JSONArray divitionSummeryVotesArray;
			JSONArray divitionPartyVotesArray;

			// A null response makes the method return without writing anything and without
			// throwing, whereas getProvinceList throws in the same case.
			if (jsonString != null) {

				JSONObject jsonObject = new JSONObject(jsonString);

				// getString throws if the suc key is missing, and that exception is wrapped below;
				// any value other than the exact string 1 writes nothing.
				String succ = jsonObject.getString("suc");

				if (succ.equals("1")) {

					// Both arrays are fetched before any write, so a response that lacks either
					// key throws before the database is touched.
					divitionSummeryVotesArray = jsonObject.getJSONArray("DivitionSummery");
					divitionPartyVotesArray = jsonObject.getJSONArray("DivitionPartyVotes");

					if (divitionSummeryVotesArray.length() > 0) {

						for (int l = 0; l < divitionSummeryVotesArray.length(); l++) {

							JSONObject divitionSummeryVotesObject = divitionSummeryVotesArray
									.getJSONObject(l);

							int divitionSummeryID1 = divitionSummeryVotesObject
									.getInt("DivitionSummeryID");

							// These locals are declared outside the loop but are reassigned from
							// each record before use, so no value carries over from one record to
							// the next.
							validVote1 = divitionSummeryVotesObject.getInt("ValidVotes");
							validVotePercent1 = divitionSummeryVotesObject
									.getDouble("ValidVotesPercent");
							rejected1 = divitionSummeryVotesObject.getInt("Reject");
							rejectedPercent1 = divitionSummeryVotesObject
									.getDouble("RejectPercent");
							totalPolled1 = divitionSummeryVotesObject.getInt("TotalPolled");
							totalPolledPercent1 = divitionSummeryVotesObject
									.getDouble("TotalPolledPercent");
							registeredVotes1 = divitionSummeryVotesObject
									.getInt("RegisteredVotes");

							// add to db
							dbObject.deleteAllIland(divitionSummeryID1);

							// The three code slots that getResultSummery fills with district code,
							// division code and polling division number are all empty strings
							// here, while the district, postal and division variants fill one or
							// more of them from the record.
							DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
									divitionSummeryID1,"", "", "", validVote1, rejected1,
									totalPolled1, registeredVotes1, validVotePercent1,
									rejectedPercent1, totalPolledPercent1);

							// Each record goes through the delete keyed on its DivitionSummeryID
							// just before this add, so a record that is fetched again meets a
							// delete before its second insert.
							dbObject.addAllIsland(dSummeryMethod);

						}

					}

					if (divitionPartyVotesArray.length() > 0) {

						for (int v = 0; v < divitionPartyVotesArray.length(); v++) {

							JSONObject divitionPartyVotesObject = divitionPartyVotesArray
									.getJSONObject(v);

							int resultID = divitionPartyVotesObject.getInt("resultID");
							String partyID = divitionPartyVotesObject.getString("partyID");
							int votes = divitionPartyVotesObject.getInt("votes");
							double votesPresentage = divitionPartyVotesObject
									.getDouble("percentage");
							// The island-wide party record carries its grouping ID under allIland,
							// and it goes into the same constructor slot that the other methods
							// fill from disID.
							int disId1 = divitionPartyVotesObject.getInt("allIland");

							// add to db
							dbObject.deleteAllIlandPartyVotes(resultID);

							// The division code and district code slots are empty, because
							// island-wide votes carry neither.
							DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
									resultID, partyID, votes, votesPresentage, disId1, "","");
											
							dbObject.addAllIlandPartyVotes(dPartyMethods);
						}

					}

				}

			}

		} catch (Exception e) {
			// Records written before the failing one stay in the database, because nothing here
			// removes them, and the caller receives an unchecked exception.
			throw new RuntimeException(e);
		}
		

	}

	/**
	 * Refreshes the summary and party votes for one district, sending pDistricCode to the
	 * district-votes endpoint and storing the results through the district summary and district
	 * party calls.
	 */
	public void getResultSummeryDistric(Activity activity, String pDistricCode) {

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		dbObject = new DBInterface(activity);

		HashMap<String, String> map = new HashMap<String, String>();

		// The code is sent under the key districCode, and the endpoint's response decides which
		// records come back.
		map.put("districCode", pDistricCode);

		String jsonString = WebService.getJsonString(prefs.getString(SERVER_URL, DEFAULT_SERVER_URL) + baseUrlResultDataDistric, map);

		int validVote1 = 0;
		double validVotePercent1 = 0;
		int rejected1 = 0;
		double rejectedPercent1 = 0;
		int totalPolled1 = 0;
		double totalPolledPercent1 = 0;
		int registeredVotes1 = 0;

		try {
			JSONArray divitionSummeryVotesArray;
			JSONArray divitionPartyVotesArray;

			if (jsonString != null) {

				JSONObject jsonObject = new JSONObject(jsonString);

				String succ = jsonObject.getString("suc");

				if (succ.equals("1")) {

					divitionSummeryVotesArray = jsonObject.getJSONArray("DivitionSummery");
					divitionPartyVotesArray = jsonObject.getJSONArray("DivitionPartyVotes");

					if (divitionSummeryVotesArray.length() > 0) {

						for (int l = 0; l < divitionSummeryVotesArray.length(); l++) {

							JSONObject divitionSummeryVotesObject = divitionSummeryVotesArray
									.getJSONObject(l);

							int divitionSummeryID1 = divitionSummeryVotesObject
									.getInt("DivitionSummeryID");

							// The stored district code is taken from each record's DistricNo, not
							// from pDistricCode, so rows carry whatever code the server returns.
							String districCode1 = divitionSummeryVotesObject
									.getString("DistricNo");

							validVote1 = divitionSummeryVotesObject.getInt("ValidVotes");
							validVotePercent1 = divitionSummeryVotesObject
									.getDouble("ValidVotesPercent");
							rejected1 = divitionSummeryVotesObject.getInt("Reject");
							rejectedPercent1 = divitionSummeryVotesObject
									.getDouble("RejectPercent");
							totalPolled1 = divitionSummeryVotesObject.getInt("TotalPolled");
							totalPolledPercent1 = divitionSummeryVotesObject
									.getDouble("TotalPolledPercent");
							registeredVotes1 = divitionSummeryVotesObject
									.getInt("RegisteredVotes");

							// add to db
							dbObject.deleteDistricSummery(divitionSummeryID1);

							// Only the district code slot is filled; the division code and polling
							// division slots stay empty.
							DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
									divitionSummeryID1,districCode1, "", "", validVote1, rejected1,
									totalPolled1, registeredVotes1, validVotePercent1,
									rejectedPercent1, totalPolledPercent1);

							dbObject.addDistricResultSummery(dSummeryMethod);

						}

					}

					if (divitionPartyVotesArray.length() > 0) {

						for (int v = 0; v < divitionPartyVotesArray.length(); v++) {

							JSONObject divitionPartyVotesObject = divitionPartyVotesArray
									.getJSONObject(v);

							int resultID = divitionPartyVotesObject.getInt("resultID");
							String partyID = divitionPartyVotesObject.getString("partyID");
							int votes = divitionPartyVotesObject.getInt("votes");
							double votesPresentage = divitionPartyVotesObject
									.getDouble("percentage");
							// The party records use lowercase keys (disID, districNo), while the
							// summary records above use DistricNo, so renaming either key on the
							// server breaks only one of the two loops.
							int disId1 = divitionPartyVotesObject.getInt("disID");
							String DistricCode = divitionPartyVotesObject.getString("districNo");

							// add to db
							dbObject.deleteDistricParty(resultID);

							DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
									resultID, partyID, votes, votesPresentage, disId1, "",DistricCode);
											
							dbObject.addDistricPartyVotes(dPartyMethods);
						}

					}

				}

			}

		} catch (Exception e) {
			// As in getAllIslandResult, rows stored before a parse or database failure remain, and
			// the error reaches the caller unchecked.
			throw new RuntimeException(e);
		}
		

	}

		/**
		 * Refreshes one district's postal-vote summary and postal party votes, using the same
		 * request shape as getResultSummeryDistric but a different endpoint and the postal delete
		 * and add calls.
		 */
		public void getResultSummeryPostal(Activity activity, String pDistricCode) {

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		dbObject = new DBInterface(activity);

		HashMap<String, String> map = new HashMap<String, String>();

		map.put("districCode", pDistricCode);

		String jsonString = WebService.getJsonString(prefs.getString(SERVER_URL, DEFAULT_SERVER_URL) + baseUrlResultDataPosta, map);

		int validVote1 = 0;
		double validVotePercent1 = 0;
		int rejected1 = 0;
		double rejectedPercent1 = 0;
		int totalPolled1 = 0;
		double totalPolledPercent1 = 0;
		int registeredVotes1 = 0;

		try {
			JSONArray divitionSummeryVotesArray;
			JSONArray divitionPartyVotesArray;

			if (jsonString != null) {

				JSONObject jsonObject = new JSONObject(jsonString);

				String succ = jsonObject.getString("suc");

				if (succ.equals("1")) {

					divitionSummeryVotesArray = jsonObject.getJSONArray("DivitionSummery");
					divitionPartyVotesArray = jsonObject.getJSONArray("DivitionPartyVotes");

					if (divitionSummeryVotesArray.length() > 0) {

						for (int l = 0; l < divitionSummeryVotesArray.length(); l++) {

							JSONObject distrciPostalObjcet = divitionSummeryVotesArray
									.getJSONObject(l);

							int divitionSummeryID1 = distrciPostalObjcet
									.getInt("DivitionSummeryID");

							String districCode1 = distrciPostalObjcet
									.getString("DistricNo");
							// Postal summaries also carry PollingDivitionNo, which goes into the
							// fourth constructor slot while the division code slot stays empty.
							String pollingDivitionNo1 = distrciPostalObjcet
									.getString("PollingDivitionNo");

							validVote1 = distrciPostalObjcet.getInt("ValidVotes");
							validVotePercent1 = distrciPostalObjcet
									.getDouble("ValidVotesPercent");
							rejected1 = distrciPostalObjcet.getInt("Reject");
							rejectedPercent1 = distrciPostalObjcet
									.getDouble("RejectPercent");
							totalPolled1 = distrciPostalObjcet.getInt("TotalPolled");
							totalPolledPercent1 = distrciPostalObjcet
									.getDouble("TotalPolledPercent");
							registeredVotes1 = distrciPostalObjcet
									.getInt("RegisteredVotes");

							// add to db
							dbObject.deleteDistricPostal(divitionSummeryID1);

							// The argument order is the same as getResultSummery's: ID, district
							// code, division code (empty here), polling division number, then the
							// counts and percentages.
							DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
									divitionSummeryID1,districCode1,"", pollingDivitionNo1, validVote1, rejected1,
									totalPolled1, registeredVotes1, validVotePercent1,
									rejectedPercent1, totalPolledPercent1);

							dbObject.addDistricPostalResultSummery(dSummeryMethod);

						}

					}

					if (divitionPartyVotesArray.length() > 0) {

						for (int v = 0; v < divitionPartyVotesArray.length(); v++) {

							JSONObject distrciPostalObjcet = divitionPartyVotesArray
									.getJSONObject(v);

							// Postal party votes are keyed by resultID and cleared through
							// deleteDistricPostalParty, so they are kept apart from the ordinary
							// district party rows written by getResultSummeryDistric.
							int resultID = distrciPostalObjcet.getInt("resultID");
							String partyID = distrciPostalObjcet.getString("partyID");
							int votes = distrciPostalObjcet.getInt("votes");
							double votesPresentage = distrciPostalObjcet
									.getDouble("percentage");
							int disId1 = distrciPostalObjcet.getInt("disID");
							String DistricCode = distrciPostalObjcet.getString("districNo");

							// add to db
							dbObject.deleteDistricPostalParty(resultID);

							DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
									resultID, partyID, votes, votesPresentage, disId1, "",DistricCode);
											
							dbObject.addDistricPostalPartyVotes(dPartyMethods);
						}

					}

				}

			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		

	}

	

	/**
	 * Refreshes the summary and party votes for one division, sending pDivitionCode; it is the
	 * only results method that fills all three code slots of the summary record.
	 */
	public void getResultSummery(Activity activity, String pDivitionCode) {

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		dbObject = new DBInterface(activity);

		HashMap<String, String> map = new HashMap<String, String>();

		// This endpoint expects the key divitionCode, while the district and postal endpoints
		// expect districCode.
		map.put("divitionCode", pDivitionCode);

		// Unlike the other results methods, this one keeps its count and percentage variables
		// inside the loop, but it parses the same record keys.
		String jsonString = WebService.getJsonString(prefs.getString(SERVER_URL, DEFAULT_SERVER_URL) + baseUrlResultData, map);

		try {

			JSONArray divitionSummeryVotesArray;
			JSONArray divitionPartyVotesArray;

			if (jsonString != null) {

				JSONObject jsonObject = new JSONObject(jsonString);

				String succ = jsonObject.getString("suc");

				if (succ.equals("1")) {

					divitionSummeryVotesArray = jsonObject.getJSONArray("DivitionSummery");
					divitionPartyVotesArray = jsonObject.getJSONArray("DivitionPartyVotes");

					if (divitionSummeryVotesArray.length() > 0) {

						for (int l = 0; l < divitionSummeryVotesArray.length(); l++) {

							JSONObject divitionSummeryVotesObject = divitionSummeryVotesArray
									.getJSONObject(l);

							int divitionSummeryID = divitionSummeryVotesObject
									.getInt("DivitionSummeryID");

							// The district code, division code and polling division number all
							// come from the record itself, not from pDivitionCode.
							String districCode = divitionSummeryVotesObject
									.getString("DistricNo");
							String divitionCodeSummeryVotes = divitionSummeryVotesObject
									.getString("DivitionCode");
							String pollingDivitionNo = divitionSummeryVotesObject
									.getString("PollingDivitionNo");
							int validVote = divitionSummeryVotesObject.getInt("ValidVotes");
							double validVotePercent = divitionSummeryVotesObject
									.getDouble("ValidVotesPercent");
							int rejected = divitionSummeryVotesObject.getInt("Reject");
							double rejectedPercent = divitionSummeryVotesObject
									.getDouble("RejectPercent");
							int totalPolled = divitionSummeryVotesObject
									.getInt("TotalPolled");
							double totalPolledPercent = divitionSummeryVotesObject
									.getDouble("TotalPolledPercent");
							int registeredVotes = divitionSummeryVotesObject
									.getInt("RegisteredVotes");

							// add to db
							dbObject.deleteDivitionResultSummery(divitionSummeryID);

							// Example: a record with DistricNo A, DivitionCode B and
							// PollingDivitionNo C is stored with A, B and C in the three code
							// slots, followed by the valid, rejected, polled and registered counts
							// and then the three percentages.
							DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
									divitionSummeryID,districCode, divitionCodeSummeryVotes,
									pollingDivitionNo, validVote, rejected, totalPolled,
									registeredVotes, validVotePercent, rejectedPercent,
									totalPolledPercent);

							dbObject.addDivitionResultSummery(dSummeryMethod);

						}

					}

					if (divitionPartyVotesArray.length() > 0) {

						for (int v = 0; v < divitionPartyVotesArray.length(); v++) {

							JSONObject divitionPartyVotesObject = divitionPartyVotesArray
									.getJSONObject(v);

							int resultID = divitionPartyVotesObject.getInt("resultID");
							String partyID = divitionPartyVotesObject.getString("partyID");
							int votes = divitionPartyVotesObject.getInt("votes");
							double votesPresentage = divitionPartyVotesObject
									.getDouble("percentage");
							int disId1 = divitionPartyVotesObject.getInt("disID");
							// The party record gives its own division and district codes
							// (divitionNo, districNo), and both go into the last two constructor
							// slots.
							String divitionCode = divitionPartyVotesObject
									.getString("divitionNo");
							String DistricCode = divitionPartyVotesObject
									.getString("districNo");

							// add to db
							dbObject.deleteDivitionPartyVotes(resultID);

							DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
									resultID, partyID, votes, votesPresentage, disId1,
									divitionCode,DistricCode);

							dbObject.addDivitionPartyVotes(dPartyMethods);
						}

					}

				}

			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		

	}
	
	/**
	 * Loads the full reference tree and its nested results in one response. Translations are
	 * written first, then candidates, and then each province, followed by each of its districts
	 * with their postal, party and summary results, and then each division under that district
	 * with its own summary and party votes.
	 */
	public void getProvinceList(Activity activity) {

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		dbObject = new DBInterface(activity);

		// No code is sent, because this endpoint returns everything in one response.
		String jsonString = WebService.getJSONString(prefs.getString(SERVER_URL, DEFAULT_SERVER_URL) + baseUrlProvince);

		try {
			JSONArray candidateArray;
			JSONArray translateArray;

			if (jsonString != null) {

				JSONObject jsonObject = new JSONObject(jsonString);

				// This endpoint reports success under the key success, not suc as in the results
				// methods; any other value writes nothing and raises no error.
				String succ = jsonObject.getString("success");

				if (succ.equals("1")) {

					// All three top-level arrays are fetched before the first write, so a response
					// that lacks any of them throws before any translation, candidate or province
					// is stored.
					JSONArray jArray = jsonObject.getJSONArray("provincedetails");
					candidateArray = jsonObject.getJSONArray("Candidate");
					translateArray = jsonObject.getJSONArray("Translate");

					if (translateArray.length() > 0) {

						for (int x = 0; x < translateArray.length(); x++) {

							JSONObject translateObject = translateArray.getJSONObject(x);

							// Each translation pairs an English word with a Sinhala word under one
							// integer ID, and that ID is the key for the delete that comes before
							// the add.
							int ID = translateObject.getInt("ID");
							String name = translateObject.getString("WordEn");
							String nameSinhala = translateObject.getString("WordSi");
							
							dbObject.deleteTranslate(ID);
							TranslateMethods transMethod = new TranslateMethods(ID, name,
									nameSinhala);

							dbObject.addTranslate(transMethod);
						}
					}

					if (candidateArray.length() > 0) {

						for (int x = 0; x < candidateArray.length(); x++) {

							JSONObject candidateObject = candidateArray.getJSONObject(x);

							// The candidate row is keyed by the value under PartyID, so two
							// candidates in one party would share a key and the later one would go
							// through the delete first.
							int candidateID = candidateObject.getInt("PartyID");
							int eleID = candidateObject.getInt("ElectionID");
							String name = candidateObject.getString("Name");
							String partyName = candidateObject.getString("PartyName");
							String partyCode = candidateObject.getString("PartyCode");
							String nameSinhala = candidateObject.getString("Name_si");
							String partyNameSinhala = candidateObject
									.getString("PartyName_si");

							dbObject.deleteCandidate(candidateID);
							// The constructor receives the Sinhala party name before the Sinhala
							// name, which is the reverse of the order in which they are read
							// above.
							CandidateMethods candMethod = new CandidateMethods(candidateID,
									eleID, name, partyName, partyCode, partyNameSinhala,
									nameSinhala);

							dbObject.addCandidates(candMethod);
						}
					}

					// This loop has no length guard, but an empty provincedetails array simply
					// runs it zero times.
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jObject = jArray.getJSONObject(i);

						String provinceID = jObject.getString("provinceId");
						String provinceName = jObject.getString("provinceName");
						String provinceNameSinhala = jObject
								.getString("provinceNameSinhala");

						// The district array is read before the province row is written, so a
						// province that lacks the distric key throws before its own row is added,
						// while provinces already processed stay stored.
						JSONArray disArray = jObject.getJSONArray("distric");

						// Province IDs arrive as strings: for example, "07" parses to 7, while an
						// empty or non-numeric value throws NumberFormatException, which is
						// caught, logged and rethrown at the end.
						int pID = Integer.parseInt(provinceID);

						dbObject.deleteProvincebyid(pID);
						ProvinceMethod pro = new ProvinceMethod(pID,provinceName,provinceNameSinhala);

						dbObject.addProvince(pro);

						if (disArray.length() > 0) {

							for (int j = 0; j < disArray.length(); j++) {

								JSONObject disjsonObjcet = disArray.getJSONObject(j);

								String DistricId = disjsonObjcet.getString("DistricId");
								String DistricName = disjsonObjcet
										.getString("DistricName");
								String DistricSinhalaName = disjsonObjcet
										.getString("DistricSinhalaName");
								String ProvinceId = disjsonObjcet
										.getString("ProvinceId");
								String DistricCode = disjsonObjcet
										.getString("DistricCode");

								// All five nested arrays are fetched before the district row is
								// written, so a district that lacks any of these keys leaves its
								// province stored but not the district itself.
								JSONArray divitionArray = disjsonObjcet
										.getJSONArray("divition");
								JSONArray distrciPostaArray = disjsonObjcet
										.getJSONArray("DivitionPostalVotesSummery");
								JSONArray districAllArray = disjsonObjcet
										.getJSONArray("DivitionAllPartyVotes");
								JSONArray districPostalPartyArray = disjsonObjcet
										.getJSONArray("PostalPartyVotes");
								JSONArray districAllPartyArray = disjsonObjcet
										.getJSONArray("AllPartyVotes");
								
								// The province ID stored for the district comes from the district
								// record's own ProvinceId, not from the enclosing province's pID.
								int proID = Integer.parseInt(ProvinceId);
								int disID = Integer.parseInt(DistricId);

								dbObject.deleteDistricbyid(disID);
								DistricMethods disMe = new DistricMethods(disID, proID,
										DistricName, DistricSinhalaName, DistricCode);

								dbObject.addDistric(disMe);
								
								if (distrciPostaArray.length() > 0) {

									for (int c = 0; c < distrciPostaArray.length(); c++) {

										JSONObject distrciPostalObjcet = distrciPostaArray
												.getJSONObject(c);

										int divitionSummeryID1 = distrciPostalObjcet
												.getInt("DivitionSummeryID");

										String districCode1 = distrciPostalObjcet
												.getString("DistricNo");
										String pollingDivitionNo1 = distrciPostalObjcet
												.getString("PollingDivitionNo");

										int validVote1 = distrciPostalObjcet
												.getInt("ValidVotes");
										double validVotePercent1 = distrciPostalObjcet
												.getDouble("ValidVotesPercent");
										int rejected1 = distrciPostalObjcet.getInt("Reject");
										double rejectedPercent1 = distrciPostalObjcet
												.getDouble("RejectPercent");
										int totalPolled1 = distrciPostalObjcet
												.getInt("TotalPolled");
										double totalPolledPercent1 = distrciPostalObjcet
												.getDouble("TotalPolledPercent");
										int registeredVotes1 = distrciPostalObjcet
												.getInt("RegisteredVotes");

										// add to db
										dbObject.deleteDistricPostal(divitionSummeryID1);

										// This overload takes no division code slot: it gets the
										// ID, district code, polling division number, the four
										// counts and the three percentages.
										DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
												divitionSummeryID1,districCode1,
												pollingDivitionNo1, validVote1, rejected1,
												totalPolled1, registeredVotes1,
												validVotePercent1, rejectedPercent1,
												totalPolledPercent1);

										dbObject.addDistricPostalResultSummery(dSummeryMethod);

									}

								}
								
								// Records from AllPartyVotes are stored as district party votes,
								// and they take their district code from the enclosing district
								// object, not from the vote record.
								if (districAllPartyArray.length() > 0) {

									for (int c = 0; c < districAllPartyArray.length(); c++) {

										JSONObject districAllPartyObject = districAllPartyArray
												.getJSONObject(c);

										int resultID = districAllPartyObject.getInt("resultID");
										String partyID = districAllPartyObject
												.getString("partyID");
										int votes = districAllPartyObject.getInt("votes");
										double votesPresentage = districAllPartyObject
												.getDouble("percentage");
										int disId1 = districAllPartyObject.getInt("disID");

										// add to db
										dbObject.deleteDistricParty(resultID);

										// This six-argument overload receives the district's
										// DistricCode after disId1 and has no division code slot.
										DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
												resultID, partyID, votes,
												votesPresentage, disId1, DistricCode);

										dbObject.addDistricPartyVotes(dPartyMethods);

									}

								}
								
								// Records from PostalPartyVotes go to the postal party tables,
								// again using the enclosing district's code.
								if (districPostalPartyArray.length() > 0) {

									for (int c = 0; c < districPostalPartyArray.length(); c++) {

										JSONObject distrciPostalObjcet = districPostalPartyArray
												.getJSONObject(c);

										int resultID = distrciPostalObjcet.getInt("resultID");
										String partyID = distrciPostalObjcet
												.getString("partyID");
										int votes = distrciPostalObjcet.getInt("votes");
										double votesPresentage = distrciPostalObjcet
												.getDouble("percentage");
										int disId1 = distrciPostalObjcet.getInt("disID");

										// add to db
										dbObject.deleteDistricPostalParty(resultID);

										DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
												resultID, partyID, votes,
												votesPresentage, disId1, DistricCode);

										dbObject.addDistricPostalPartyVotes(dPartyMethods);

									}

								}
								
								
								// districAllArray, read from DivitionAllPartyVotes, is parsed as
								// summary records and stored through the district summary delete
								// and add calls.
								if (districAllArray.length() > 0) {

									for (int c = 0; c < districAllArray.length(); c++) {

										JSONObject districAllObject = districAllArray
												.getJSONObject(c);

										int divitionSummeryID1 = districAllObject
												.getInt("DivitionSummeryID");

										String districCode1 = districAllObject
												.getString("DistricNo");

										int validVote1 = districAllObject
												.getInt("ValidVotes");
										double validVotePercent1 = districAllObject
												.getDouble("ValidVotesPercent");
										int rejected1 = districAllObject.getInt("Reject");
										double rejectedPercent1 = districAllObject
												.getDouble("RejectPercent");
										int totalPolled1 = districAllObject
												.getInt("TotalPolled");
										double totalPolledPercent1 = districAllObject
												.getDouble("TotalPolledPercent");
										int registeredVotes1 = districAllObject
												.getInt("RegisteredVotes");

										// add to db
										dbObject.deleteDistricSummery(divitionSummeryID1);

										// This nine-argument overload carries only the district
										// code among the code slots.
										DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
												divitionSummeryID1,districCode1,
												 validVote1, rejected1,
												totalPolled1, registeredVotes1,
												validVotePercent1, rejectedPercent1,
												totalPolledPercent1);

										dbObject.addDistricResultSummery(dSummeryMethod);

									}

								}

								// Divisions come last for each district, so its district row
								// already exists when its division rows are added.
								if (divitionArray.length() > 0) {

									for (int k = 0; k < divitionArray.length(); k++) {
										JSONObject divitionObject = divitionArray
												.getJSONObject(k);

										String divitionID = divitionObject
												.getString("DivitionId");
										String divitionName = divitionObject
												.getString("DivitionName");
										String provinceIDDivition = divitionObject
												.getString("ProvinceId");
										String districID = divitionObject
												.getString("DistricID");
										String divitionCode = divitionObject
												.getString("DivitionCode");
										String divitionNameSinhala = divitionObject
												.getString("DivitionSinhalaName");

										// All three IDs are parsed from strings in the same way as
										// the province ID, and a non-numeric value aborts the
										// whole load through the catch below.
										int divitionIDInt = Integer
												.parseInt(divitionID);
										int provinceIDDivitionInt = Integer
												.parseInt(provinceIDDivition);
										int districIDInt = Integer.parseInt(districID);

										dbObject.deleteDivitionbyid(divitionIDInt);
										DivitionMethods divMethod = new DivitionMethods(
												divitionIDInt, divitionName,
												divitionNameSinhala, provinceIDDivitionInt,
												divitionCode, districIDInt);

										dbObject.addDivition(divMethod);

										// These arrays are fetched after the division row has been
										// added, so a division that lacks either key stays stored
										// without its results, and the load then stops.
										JSONArray divitionSummeryVotesArray = divitionObject
												.getJSONArray("DivitionVotesSummery");
										JSONArray divitionPartyVotesArray = divitionObject
												.getJSONArray("DivitionPartyVotes");

										if (divitionSummeryVotesArray.length() > 0) {

											for (int l = 0; l < divitionSummeryVotesArray
													.length(); l++) {

												JSONObject divitionSummeryVotesObject = divitionSummeryVotesArray
														.getJSONObject(l);

												int divitionSummeryID = divitionSummeryVotesObject
														.getInt("DivitionSummeryID");
												
												String districCode = divitionSummeryVotesObject
														.getString("DistricNo");
												String divitionCodeSummeryVotes = divitionSummeryVotesObject
														.getString("DivitionCode");
												String pollingDivitionNo = divitionSummeryVotesObject
														.getString("PollingDivitionNo");
												int validVote = divitionSummeryVotesObject
														.getInt("ValidVotes");
												double validVotePercent = divitionSummeryVotesObject
														.getDouble("ValidVotesPercent");
												int rejected = divitionSummeryVotesObject
														.getInt("Reject");
												double rejectedPercent = divitionSummeryVotesObject
														.getDouble("RejectPercent");
												int totalPolled = divitionSummeryVotesObject
														.getInt("TotalPolled");
												double totalPolledPercent = divitionSummeryVotesObject
														.getDouble("TotalPolledPercent");
												int registeredVotes = divitionSummeryVotesObject
														.getInt("RegisteredVotes");

												// add to db
												dbObject.deleteDivitionResultSummery(divitionSummeryID);

												DivitionResultSummeryMethod dSummeryMethod = new DivitionResultSummeryMethod(
														divitionSummeryID,districCode, divitionCodeSummeryVotes,
														pollingDivitionNo, validVote, rejected,
														totalPolled, registeredVotes,
														validVotePercent, rejectedPercent,
														totalPolledPercent);

												dbObject.addDivitionResultSummery(dSummeryMethod);

											}

										}

										if (divitionPartyVotesArray.length() > 0) {

											for (int v = 0; v < divitionPartyVotesArray
													.length(); v++) {

												JSONObject divitionPartyVotesObject = divitionPartyVotesArray
														.getJSONObject(v);

												int resultID = divitionPartyVotesObject
														.getInt("resultID");
												String partyID = divitionPartyVotesObject
														.getString("partyID");
												int votes = divitionPartyVotesObject
														.getInt("votes");
												double votesPresentage = divitionPartyVotesObject
														.getDouble("percentage");
												int disId1 = divitionPartyVotesObject
														.getInt("disID");

												// add to db
												dbObject.deleteDivitionPartyVotes(resultID);

												// The division code and district code here come from
												// the enclosing division and district objects, not
												// from the vote record.
												DivitionPartyVoteMethods dPartyMethods = new DivitionPartyVoteMethods(
														resultID, partyID, votes,
														votesPresentage, disId1,
														divitionCode,DistricCode);

												dbObject.addDivitionPartyVotes(dPartyMethods);
											}

										}

									}

								}

							}

						}

					}

				}

			} else {
				// A null response is treated as an error here, so the caller learns that the load
				// failed, while the results methods return quietly in the same case.
				throw new Exception("No answer from the results server");
			}

		} catch (Exception ex) {
			// The error is logged under the tag exp before rethrowing, and appending an empty
			// string turns a null message into the text null so that the log call always receives
			// a string.
			Log.e("exp", ex.getMessage() + "");
			throw new RuntimeException(ex);
		}
	}

	

}
