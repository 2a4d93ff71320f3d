/*
 * Serializable result carrier that pairs a typed list of rows with summary figures: an int count,
 * two doubles, another int, and several amounts and pool figures held as Strings. It has no logic
 * of its own; each getter returns the field exactly as set, and unset fields read back as 0, 0.0
 * or null.
 */
package com.talnevel.upos.common.domain;

import java.io.Serializable;
import java.util.List;

public class ResponeData<T> implements Serializable{

	/**
	 * Fixed at 1 so serialized instances stay readable after compatible field changes; changing
	 * the value makes instances serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private int total;
	
	/**
	 * Stored and returned by reference with no copy, so later changes the caller makes to the list
	 * show up through getData.
	 */
	private List<T> data;
	
	private double sum;
	
	private double counterfee;
	
	private int num;
	/**
	 * These fields and the pool fields below are Strings, not numbers, so no rounding or
	 * arithmetic happens here; whatever text the caller sets, null included, comes back unchanged.
	 */
	private String channelfee;
	private String txnamt_fee;
	private String fee_channelfee;
	
	//池子
	private String tradeProfitPool;
	private String cashbackProfitPool;
	private String profitTotalPool;
	private String tradeAmountPool;
	private String tradeCountPool;


	public String getChannelfee() {
		return channelfee;
	}

	public void setChannelfee(String channelfee) {
		this.channelfee = channelfee;
	}

	public String getTxnamt_fee() {
		return txnamt_fee;
	}

	public void setTxnamt_fee(String txnamt_fee) {
		this.txnamt_fee = txnamt_fee;
	}

	public String getFee_channelfee() {
		return fee_channelfee;
	}

	public void setFee_channelfee(String fee_channelfee) {
		this.fee_channelfee = fee_channelfee;
	}

	public String getTradeProfitPool() {
		return tradeProfitPool;
	}

	public void setTradeProfitPool(String tradeProfitPool) {
		this.tradeProfitPool = tradeProfitPool;
	}

	public String getCashbackProfitPool() {
		return cashbackProfitPool;
	}

	public void setCashbackProfitPool(String cashbackProfitPool) {
		this.cashbackProfitPool = cashbackProfitPool;
	}

	public String getProfitTotalPool() {
		return profitTotalPool;
	}

	public void setProfitTotalPool(String profitTotalPool) {
		this.profitTotalPool = profitTotalPool;
	}

	public String getTradeAmountPool() {
		return tradeAmountPool;
	}

	public void setTradeAmountPool(String tradeAmountPool) {
		this.tradeAmountPool = tradeAmountPool;
	}

	public String getTradeCountPool() {
		return tradeCountPool;
	}

	public void setTradeCountPool(String tradeCountPool) {
		this.tradeCountPool = tradeCountPool;
	}

	public double getCounterfee() {
		return counterfee;
	}

	public void setCounterfee(double counterfee) {
		this.counterfee = counterfee;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getSum() {
		return sum;
	}

	public void setSum(double sum) {
		this.sum = sum;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
	
}
