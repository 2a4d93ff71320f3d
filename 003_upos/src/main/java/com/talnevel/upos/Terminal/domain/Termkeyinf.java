/*
 * Mutable holder for the key values of one terminal, together with its termid and mercid, read and
 * written only through plain getters and setters. No value is checked or converted. Every field
 * starts as null except keyid, which starts at 0. Unlike TerminalInfo, the class does not
 * implement Serializable.
 */
package com.talnevel.upos.Terminal.domain;

public class Termkeyinf {

	/**
	 * Primitive long, so a record whose key id was never set reads as 0 rather than null.
	 */
	private long keyid;// 主键
	private String termid;// 终端设备号
	private String com1;
	private String com2;
	private String lzmkkey;// 企业母钥加密后的母钥
	private String ltmkkey;// 企业主密钥加密的TMK
	private String ttmkkey;// 终端设备保存的TMK
	private String tmkkeym;// TMK密钥密文
	private String lpinkey;// 企业PIK
	private String tpinkey;// 设备PIK
	private String lmackey;// 企业MACK
	private String tmackey;// 设备MACK
	private String mercid;// 商户号
	private String com;

	/**
	 * Getters return exactly what the matching setter stored, including null, with no copying or
	 * validation.
	 */
	public String getCom() {
		return com;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public long getKeyid() {
		return keyid;
	}

	public void setKeyid(long keyid) {
		this.keyid = keyid;
	}

	public String getTermid() {
		return termid;
	}

	public void setTermid(String termid) {
		this.termid = termid;
	}

	public String getCom1() {
		return com1;
	}

	public void setCom1(String com1) {
		this.com1 = com1;
	}

	public String getCom2() {
		return com2;
	}

	public void setCom2(String com2) {
		this.com2 = com2;
	}

	public String getLzmkkey() {
		return lzmkkey;
	}

	public void setLzmkkey(String lzmkkey) {
		this.lzmkkey = lzmkkey;
	}

	public String getLtmkkey() {
		return ltmkkey;
	}

	public void setLtmkkey(String ltmkkey) {
		this.ltmkkey = ltmkkey;
	}

	public String getTtmkkey() {
		return ttmkkey;
	}

	public void setTtmkkey(String ttmkkey) {
		this.ttmkkey = ttmkkey;
	}

	public String getTmkkeym() {
		return tmkkeym;
	}

	public void setTmkkeym(String tmkkeym) {
		this.tmkkeym = tmkkeym;
	}

	public String getLpinkey() {
		return lpinkey;
	}

	public void setLpinkey(String lpinkey) {
		this.lpinkey = lpinkey;
	}

	public String getTpinkey() {
		return tpinkey;
	}

	public void setTpinkey(String tpinkey) {
		this.tpinkey = tpinkey;
	}

	public String getLmackey() {
		return lmackey;
	}

	public void setLmackey(String lmackey) {
		this.lmackey = lmackey;
	}

	public String getTmackey() {
		return tmackey;
	}

	public void setTmackey(String tmackey) {
		this.tmackey = tmackey;
	}

	public String getMercid() {
		return mercid;
	}

	public void setMercid(String mercid) {
		this.mercid = mercid;
	}

	@Override
	public String toString() {
		// Prints every field, the key values included, so whatever logs this string also records
		// them. The last separator is a comma without a space: for mercid M1 and com C the output
		// ends in mercid=M1,com=C].
		return "Termkeyinf [keyid=" + keyid + ", termid=" + termid + ", com1=" + com1 + ", com2=" + com2 + ", lzmkkey="
				+ lzmkkey + ", ltmkkey=" + ltmkkey + ", ttmkkey=" + ttmkkey + ", tmkkeym=" + tmkkeym + ", lpinkey="
				+ lpinkey + ", tpinkey=" + tpinkey + ", lmackey=" + lmackey + ", tmackey=" + tmackey + ", mercid="
				+ mercid + "," + "com=" + com + "]";
	}

}
