/*
 * Holds one candidate's record in memory: two integer IDs, an English and a Sinhala name, and the
 * party's code plus its English and Sinhala names. Values are set through the constructor and read
 * or replaced through plain getters and setters, with no checks and no derived fields.
 */
package com.cybelio.models;

public class CandidateMethods {
	private String partyCode;
	private String partyName;
	private String name;
	private int canID;
	private int eleID;
	private String nameSinhala;
	private String partyNameSinhala;
	/**
	 * Argument order differs from field order: the party name comes before the party code, and the
	 * Sinhala party name before the Sinhala candidate name. Swapping two adjacent strings
	 * therefore still compiles but stores them in the wrong fields.
	 */
	public CandidateMethods(
			int pCanID,
			int pEleID,
			String pName,
			String pPartyName,
			String pPartyCode,
			String pPartyNameSinhala,
			String pNameSinhala){
		this.canID = pCanID;
		this.eleID = pEleID;
		this.name = pName;
		this.partyCode = pPartyCode;
		this.partyName = pPartyName;
		this.setPartyNameSinhala(pPartyNameSinhala);
		this.setNameSinhala(pNameSinhala);
	}
	public String getPartyCode() {
		return partyCode;
	}
	public void setPartyCode(String partyCode) {
		this.partyCode = partyCode;
	}
	public String getPartyName() {
		return partyName;
	}
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCanID() {
		return canID;
	}
	public void setCanID(int canID) {
		this.canID = canID;
	}
	public int getEleID() {
		return eleID;
	}
	public void setEleID(int eleID) {
		this.eleID = eleID;
	}
	public String getNameSinhala() {
		return nameSinhala;
	}
	public void setNameSinhala(String nameSinhala) {
		this.nameSinhala = nameSinhala;
	}
	public String getPartyNameSinhala() {
		return partyNameSinhala;
	}
	public void setPartyNameSinhala(String partyNameSinhala) {
		this.partyNameSinhala = partyNameSinhala;
	}
}
