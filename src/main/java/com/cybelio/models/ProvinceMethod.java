package com.cybelio.models;

/**
 * Data holder for one province, with its name in English and Sinhala.
 */
public class ProvinceMethod {
	private int provinceID;
	private String provinceName;
	private String provinceNameSinhala;
	public ProvinceMethod(int pProvinceID, String pProvinceName, String pProvinceNameSinhala) {
		this.provinceID = pProvinceID;
		this.provinceName = pProvinceName;
		this.provinceNameSinhala = pProvinceNameSinhala;
	}
	public int getProvinceID() {
		return provinceID;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getProvinceNameSinhala() {
		return provinceNameSinhala;
	}
}
