/*
 * Holds five pooled totals as text, the type returned by each of ProfitDetailDao's four
 * queryProfitCountTotal methods. Every field is a String stored exactly as given, with no parsing
 * or range check, so callers must convert values before doing arithmetic.
 */
package com.talnevel.upos.profit.domain;

public class Count {

	/**
	 * Each field stays null until its setter runs, so code that formats these totals has to allow
	 * for that.
	 */
	private String tradeprofitpool;
    private String cashbackprofitpool;
    private String profittotalpool;
    private String tradeamountpool;
    private String tradecountpool;
    
	public String getTradeprofitpool() {
		return tradeprofitpool;
	}
	public void setTradeprofitpool(String tradeprofitpool) {
		this.tradeprofitpool = tradeprofitpool;
	}
	public String getCashbackprofitpool() {
		return cashbackprofitpool;
	}
	public void setCashbackprofitpool(String cashbackprofitpool) {
		this.cashbackprofitpool = cashbackprofitpool;
	}
	public String getProfittotalpool() {
		return profittotalpool;
	}
	public void setProfittotalpool(String profittotalpool) {
		this.profittotalpool = profittotalpool;
	}
	public String getTradeamountpool() {
		return tradeamountpool;
	}
	public void setTradeamountpool(String tradeamountpool) {
		this.tradeamountpool = tradeamountpool;
	}
	public String getTradecountpool() {
		return tradecountpool;
	}
	public void setTradecountpool(String tradecountpool) {
		this.tradecountpool = tradecountpool;
	}
    
    
}
