package com.cybelio.models;

/**
 * One translated word: its ID, the English word and the Sinhala one.
 */
public class TranslateMethods {
	private int ID;
	private String name;
	private String nameSinhala;
	public TranslateMethods(int pID, String pName, String pNameSinhala) {
		this.ID = pID;
		this.name = pName;
		this.nameSinhala = pNameSinhala;
	}
	public int getID() {
		return ID;
	}
	public String getName() {
		return name;
	}
	public String getNameSinhala() {
		return nameSinhala;
	}
}
