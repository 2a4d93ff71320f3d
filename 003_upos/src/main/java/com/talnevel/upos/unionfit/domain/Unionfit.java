/*
 * Serialisable bean describing a card BIN entry: the BIN itself, its length, the full card number
 * length and the issuing bank's name, all held as strings, lengths included, with no logic.
 */
package com.talnevel.upos.unionfit.domain;

import java.io.Serializable;

/**
 * 银联卡BIN信息
 */
public class Unionfit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String binctt;	//卡BIN
	private String binlen;	//卡BIN长度
	private String crdlen;	//卡号长度
	private String issnam;	//发卡行名称

	public String getBinctt() {
		return binctt;
	}

	public void setBinctt(String binctt) {
		this.binctt = binctt;
	}

	public String getBinlen() {
		return binlen;
	}

	public void setBinlen(String binlen) {
		this.binlen = binlen;
	}

	public String getCrdlen() {
		return crdlen;
	}

	public void setCrdlen(String crdlen) {
		this.crdlen = crdlen;
	}

	public String getIssnam() {
		return issnam;
	}

	public void setIssnam(String issnam) {
		this.issnam = issnam;
	}

}
