/*
 * Holds one party's vote count and vote percentage within a result. It is tagged with the result
 * ID, a party ID string, a further integer ID and the district code, plus a division code when one
 * applies. The two constructors differ only in that division code; otherwise the object is a plain
 * carrier with getters and setters.
 */
package com.cybelio.models;

public class DivitionPartyVoteMethods {
	private int disID;
	private String partyID;
	private int resultID;
	private int votes;
	private double votesPrecentage;
	private String districCode;
	private String divitionCode;
	public DivitionPartyVoteMethods(int pResultID, String pPartyID,int pVotes, double pVotePresentage,int pDisID,String pDivitionCode,String pDistricCode){
		this.disID = pDisID;
		this.partyID = pPartyID;
		this.resultID = pResultID;
		this.votes = pVotes;
		this.votesPrecentage = pVotePresentage;
		this.districCode = pDistricCode;
		this.divitionCode = pDivitionCode;
	}
	/**
	 * Leaves divitionCode null, so getDivitionCode returns null for rows built this way.
	 */
	public DivitionPartyVoteMethods(int pResultID, String pPartyID,int pVotes, double pVotePresentage,int pDisID,String pDistricCode){
		this.disID = pDisID;
		this.partyID = pPartyID;
		this.resultID = pResultID;
		this.votes = pVotes;
		this.votesPrecentage = pVotePresentage;
		this.districCode = pDistricCode;
	}
	public int getDisID() {
		return disID;
	}
	public void setDisID(int disID) {
		this.disID = disID;
	}
	public double getVotesPrecentage() {
		return votesPrecentage;
	}
	/**
	 * Takes a float although the field and the getter are double. The float widens on assignment,
	 * so a value set here carries only float precision.
	 */
	public void setVotesPrecentage(float votesPrecentage) {
		this.votesPrecentage = votesPrecentage;
	}
	public int getVotes() {
		return votes;
	}
	public void setVotes(int votes) {
		this.votes = votes;
	}
	public String getPartyID() {
		return partyID;
	}
	public void setPartyID(String partyID) {
		this.partyID = partyID;
	}
	public int getResultID() {
		return resultID;
	}
	public void setResultID(int resultID) {
		this.resultID = resultID;
	}
	public String getDistricCode() {
		return districCode;
	}
	public void setDistricCode(String districCode) {
		this.districCode = districCode;
	}
	public String getDivitionCode() {
		return divitionCode;
	}
	public void setDivitionCode(String divitionCode) {
		this.divitionCode = divitionCode;
	}
}
