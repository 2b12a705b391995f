/*
 * Holds one district row: its integer ID, the ID of the province it belongs to, its English and
 * Sinhala names, and a string code. ActivityDistric lists these and reads the province and
 * district IDs from the tapped row to open DivitionActivity.
 */
package com.cybelio.models;

public class DistricMethods {
	private String districName;
	private int provinceID;
	private int districID;
	private String districNameSinhala;
	private String districCode;
	/**
	 * The district ID comes first and the province ID second, then the English name, the Sinhala
	 * name and the code. Nothing is validated, so null strings are stored as given.
	 */
	public DistricMethods(int pDistricID,int pProvinceID, String pDistricName,String pDistricNameSinhala,String pDistricCode) {
		this.districID = pDistricID;
		this.districName = pDistricName;
		this.districNameSinhala = pDistricNameSinhala;
		this.provinceID = pProvinceID;
		this.districCode = pDistricCode;
	}
	public String getDistricNameSinhala() {
		return districNameSinhala;
	}
	public void setDistricNameSinhala(String districNameSinhala) {
		this.districNameSinhala = districNameSinhala;
	}
	public String getDistricName() {
		return districName;
	}
	public void setDistricName(String districName) {
		this.districName = districName;
	}
	public int getProvinceID() {
		return provinceID;
	}
	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}
	public int getDistricID() {
		return districID;
	}
	public void setDistricID(int districID) {
		this.districID = districID;
	}
	public String getDistricCode() {
		return districCode;
	}
	public void setDistricCode(String districCode) {
		this.districCode = districCode;
	}
}
