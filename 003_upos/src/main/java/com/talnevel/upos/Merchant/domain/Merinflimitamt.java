/*
 * Holds transaction limits as text: single, daily and monthly amounts, two card-type values, a
 * data status and a creation date. Beside these it carries a linked Merchant object and flat
 * merchant columns (id, name, status, ticket number, legal person), so one object can carry both
 * the limits and those merchant columns. toString reports only the id and the limit-related
 * fields.
 */
package com.talnevel.upos.Merchant.domain;

import com.talnevel.upos.common.domain.BaseMode;

/*
 * 说明：商户交易限额定义。
 * 
 * */
public class Merinflimitamt extends BaseMode
{
	/**
	 * Serialization version id; changing it makes previously serialized instances incompatible
	 * with this class.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long limitamtid; //交易限额表Id
	private Merchant merchant; //商户表
	private String cardtype1; 
	
	/**
	 * Amounts are held as text and this class does no parsing or range checking, so code that
	 * compares limits must convert them and handle null or non-numeric values.
	 */
	private String limitamtsingle;
	private String limitamtday;
	private String limitamtmonth; 
	private String datastatus; 
	private String createdate; 
	private String cardtype2; 
	
	//外表字段
	private String mercid;
	private String mercnam;
	private String status;
	private String ticketno;
	private String legalperson;
	
	
	 public Merchant getMerchant() {
			return merchant;
		}

		public void setMerchant(Merchant merchant) {
			this.merchant = merchant;
		}
	    
	    
	    public String getMercid() {
			return mercid;
		}

		public void setMercid(String mercid) {
			this.mercid = mercid;
		}

		public String getMercnam() {
			return mercnam;
		}

		public void setMercnam(String mercnam) {
			this.mercnam = mercnam;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getTicketno() {
			return ticketno;
		}

		public void setTicketno(String ticketno) {
			this.ticketno = ticketno;
		}

		public String getLegalperson() {
			return legalperson;
		}

		public void setLegalperson(String legalperson) {
			this.legalperson = legalperson;
		}
	 
	 public Long getLimitamtid() {
			return limitamtid;
		}

		public void setLimitamtid(Long limitamtid) {
			this.limitamtid = limitamtid;
		}

		public String getCardtype1() {
			return cardtype1;
		}

		public void setCardtype1(String cardtype1) {
			this.cardtype1 = cardtype1;
		}

		public String getLimitamtsingle() {
			return limitamtsingle;
		}

		public void setLimitamtsingle(String limitamtsingle) {
			this.limitamtsingle = limitamtsingle;
		}

		public String getLimitamtday() {
			return limitamtday;
		}

		public void setLimitamtday(String limitamtday) {
			this.limitamtday = limitamtday;
		}

		public String getLimitamtmonth() {
			return limitamtmonth;
		}

		public void setLimitamtmonth(String limitamtmonth) {
			this.limitamtmonth = limitamtmonth;
		}

		public String getDatastatus() {
			return datastatus;
		}

		public void setDatastatus(String datastatus) {
			this.datastatus = datastatus;
		}

		public String getCreatedate() {
			return createdate;
		}

		public void setCreatedate(String createdate) {
			this.createdate = createdate;
		}
		
		 public String getCardtype2() {
				return cardtype2;
			}

			public void setCardtype2(String cardtype2) {
				this.cardtype2 = cardtype2;
			}

			/**
			 * Prints the runtime class name, then limitamtid, the three limits, datastatus and
			 * createdate as "; name=value"; the merchant object, both card types and the flat
			 * merchant fields are left out. With limitamtid 7, limitamtday "5000" and all else
			 * null, the class name is followed by "; limitamtid=7; limitamtsingle=null;
			 * limitamtday=5000; limitamtmonth=null; datastatus=null; createdate=null".
			 */
			@Override
		    public String toString()
		    {
		        StringBuffer sb = new StringBuffer();
		        // getClass() yields the runtime class, so a subclass instance shows the subclass
		        // name.
		        sb.append(this.getClass().getName());
		        
		        // A null field prints the literal text null instead of throwing.
		        sb.append("; limitamtid="+(limitamtid == null? "null" : limitamtid.toString()));
		        sb.append("; limitamtsingle="+(limitamtsingle == null? "null" : limitamtsingle.toString()));
		        sb.append("; limitamtday="+(limitamtday == null? "null" : limitamtday.toString()));
		        sb.append("; limitamtmonth="+(limitamtmonth == null? "null" : limitamtmonth.toString()));
		        sb.append("; datastatus="+(datastatus == null? "null" : datastatus.toString()));
		        sb.append("; createdate="+(createdate == null? "null" : createdate.toString()));
		        return sb.toString();
		    }
	 
}
