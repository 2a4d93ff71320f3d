/*
 * Plain holder for one merchant category row: a numeric type, a class code, a uniform rate and a
 * description, with accessors and a readable toString.
 */
package com.talnevel.upos.Merchant.domain;

public class Mermcc {
	
	/**
	 * Primitive long, so an unset value reads as 0 rather than null, and toString prints mertyp=0.
	 */
	private long mertyp; //商户类型
    private String mercls; //商户类别
    private String unistdrat; //统一费率
    private String mermccdesc; //商户类别描述
    
    
	public long getMertyp() {
		return mertyp;
	}
	public void setMertyp(long mertyp) {
		this.mertyp = mertyp;
	}
	public String getMercls() {
		return mercls;
	}
	public void setMercls(String mercls) {
		this.mercls = mercls;
	}
	public String getUnistdrat() {
		return unistdrat;
	}
	public void setUnistdrat(String unistdrat) {
		this.unistdrat = unistdrat;
	}
	public String getMermccdesc() {
		return mermccdesc;
	}
	public void setMermccdesc(String mermccdesc) {
		this.mermccdesc = mermccdesc;
	}
	@Override
	public String toString() {
		return "Mermcc [mertyp=" + mertyp + ", mercls=" + mercls
				+ ", unistdrat=" + unistdrat + ", mermccdesc=" + mermccdesc
				+ "]";
	}

	
	
}
