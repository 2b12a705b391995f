/*
 * Holds one entry for the division list: its ID, English and Sinhala names, string code, and the
 * IDs of its province and district. DivitionActivity also builds two extra entries of this type
 * for each district with a null code. Its click handler uses that null to tell them apart from
 * real divisions.
 */
package com.cybelio.models;

public class DivitionMethods {
	private int districID;
	private String divitionCode;
	private int divitionID;
	private String divitionName;
	private String divitionNameSinhala;
	private int provinceID;
	
	/**
	 * The district ID is the last argument although it is the first field. The code may be null,
	 * which DivitionActivity reads as a district-level entry rather than a division.
	 */
	public DivitionMethods(int pDivitionID, String pDivitionName, String pDivitionNameSinhala, int pProvinceID, String pDivitionCode,int pDistricID) {
		this.districID = pDistricID;
		this.divitionCode = pDivitionCode;
		this.divitionID = pDivitionID;
		this.divitionName = pDivitionName;
		this.divitionNameSinhala = pDivitionNameSinhala;
		this.provinceID = pProvinceID;
	}

	public int getDivitionID() {
		return divitionID;
	}

	public void setDivitionID(int divitionID) {
		this.divitionID = divitionID;
	}

	public String getDivitionName() {
		return divitionName;
	}

	public void setDivitionName(String divitionName) {
		this.divitionName = divitionName;
	}

	public String getDivitionNameSinhala() {
		return divitionNameSinhala;
	}

	public void setDivitionNameSinhala(String divitionNameSinhala) {
		this.divitionNameSinhala = divitionNameSinhala;
	}

	public int getProvinceID() {
		return provinceID;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public String getDivitionCode() {
		return divitionCode;
	}

	public void setDivitionCode(String divitionCode) {
		this.divitionCode = divitionCode;
	}

	public int getDistricID() {
		return districID;
	}

	public void setDistricID(int districID) {
		this.districID = districID;
	}
}
