/*
 * Holds the summary figures of one result: valid, rejected and total polled votes, registered
 * voters, and the three matching percentages, keyed by result ID and district code. A division
 * code and a polling division number are optional, and the three constructors cover both, one or
 * neither of them. Every figure is stored exactly as passed in. No percentage is computed and no
 * relation between the counts is checked here, so callers must supply consistent numbers.
 */
package com.cybelio.models;

public class DivitionResultSummeryMethod {
	private int resultID;
	private String districCode;
	private int validVote;
	private int rejected;
	private int totalPolled;
	private int registeredVotes;
	private double validVotePercent;
	private double rejectedPercent;
	private double totalPolledPercent;
	/**
	 * Kept as a String rather than an int, so it holds whatever text the caller supplies. It stays
	 * null when the shortest constructor is used.
	 */
	private String pollingDivitionNo;
	private String divitionCode;
	/**
	 * Full form. The order is district code, division code, polling division number, then the
	 * counts (valid, rejected, total polled, registered), then the percentages (valid, rejected,
	 * total polled).
	 */
	public DivitionResultSummeryMethod(int pResultID, String pDistricCode,String pDivitionCode,String pPollingDivitionNo,int pValidVote,int pRejected, int pTotalPolled,int pRegisteredVote,double pValidVotePercent,double pRejectedPercent, double pTotalPolledPercent) {
		this.resultID = pResultID;
		this.districCode = pDistricCode;
		this.divitionCode = pDivitionCode;
		this.pollingDivitionNo = pPollingDivitionNo;
		this.validVote = pValidVote;
		this.rejected = pRejected;
		this.totalPolled = pTotalPolled;
		this.registeredVotes = pRegisteredVote;
		this.validVotePercent= pValidVotePercent;
		this.rejectedPercent = pRejectedPercent;
		this.totalPolledPercent = pTotalPolledPercent;
	}
	/**
	 * Same as the full form without the division code, which stays null; the polling division
	 * number is still set.
	 */
	public DivitionResultSummeryMethod(int pResultID, String pDistricCode,String pPollingDivitionNo,int pValidVote,int pRejected, int pTotalPolled,int pRegisteredVote,double pValidVotePercent,double pRejectedPercent, double pTotalPolledPercent) {
		this.resultID = pResultID;
		this.districCode = pDistricCode;
		this.pollingDivitionNo = pPollingDivitionNo;
		this.validVote = pValidVote;
		this.rejected = pRejected;
		this.totalPolled = pTotalPolled;
		this.registeredVotes = pRegisteredVote;
		this.validVotePercent= pValidVotePercent;
		this.rejectedPercent = pRejectedPercent;
		this.totalPolledPercent = pTotalPolledPercent;
	}
	/**
	 * Omits both the division code and the polling division number and leaves them null. As a
	 * result, getDivitionCode and getPollingDivitionNo return null for summaries built this way.
	 */
	public DivitionResultSummeryMethod(int pResultID, String pDistricCode,int pValidVote,int pRejected, int pTotalPolled,int pRegisteredVote,double pValidVotePercent,double pRejectedPercent, double pTotalPolledPercent) {
		this.resultID = pResultID;
		this.districCode = pDistricCode;
		this.validVote = pValidVote;
		this.rejected = pRejected;
		this.totalPolled = pTotalPolled;
		this.registeredVotes = pRegisteredVote;
		this.validVotePercent= pValidVotePercent;
		this.rejectedPercent = pRejectedPercent;
		this.totalPolledPercent = pTotalPolledPercent;
	}
	public double getTotalPolledPercent() {
		return totalPolledPercent;
	}
	public void setTotalPolledPercent(double totalPolledPercent) {
		this.totalPolledPercent = totalPolledPercent;
	}
	public double getRejectedPercent() {
		return rejectedPercent;
	}
	public void setRejectedPercent(double rejectedPercent) {
		this.rejectedPercent = rejectedPercent;
	}
	public double getValidVotePercent() {
		return validVotePercent;
	}
	public void setValidVotePercent(double validVotePercent) {
		this.validVotePercent = validVotePercent;
	}
	public int getRejected() {
		return rejected;
	}
	public void setRejected(int rejected) {
		this.rejected = rejected;
	}
	public int getValidVote() {
		return validVote;
	}
	public void setValidVote(int validVote) {
		this.validVote = validVote;
	}
	public String getPollingDivitionNo() {
		return pollingDivitionNo;
	}
	public void setPollingDivitionNo(String pollingDivitionNo) {
		this.pollingDivitionNo = pollingDivitionNo;
	}
	public int getRegisteredVotes() {
		return registeredVotes;
	}
	public void setRegisteredVotes(int registeredVotes) {
		this.registeredVotes = registeredVotes;
	}
	public int getTotalPolled() {
		return totalPolled;
	}
	public void setTotalPolled(int totalPolled) {
		this.totalPolled = totalPolled;
	}
	public String getDivitionCode() {
		return divitionCode;
	}
	public void setDivitionCode(String divitionCode) {
		this.divitionCode = divitionCode;
	}
	public String getDistricCode() {
		return districCode;
	}
	public void setDistricCode(String districCode) {
		this.districCode = districCode;
	}
	public int getResultID() {
		return resultID;
	}
	public void setResultID(int resultID) {
		this.resultID = resultID;
	}
}
