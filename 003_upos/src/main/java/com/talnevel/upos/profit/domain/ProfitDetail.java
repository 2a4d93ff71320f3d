/*
 * Carries one profit detail record: the organisation and merchant it belongs to, a trade with its
 * date, type and amount, and a set of profit amounts, plus who created it and when. Apart from the
 * Long profitid, every field is a String, so dates and amounts are held as text. The setters store
 * values as given, with no parsing or checks. toString prints the class name followed by most
 * fields as name=value pairs.
 */
package com.talnevel.upos.profit.domain;

import com.talnevel.upos.common.domain.BaseMode;

public class ProfitDetail extends BaseMode {
	
	private static final long serialVersionUID = 1L;
 
	/**
	 * agentno has accessors but is not printed by toString.
	 */
	private String agentno;
    /**
     * profitid is the only numeric field; as a Long it can be null, and toString then prints it as
     * "null".
     */
    private Long profitid; // 分润表id
    
    private String orgid;
    private String orglevel; // 机构等级
    private String merchantid; //商户编号
    private String tradeid; // 交易标识
    /**
     * orgname is likewise left out of toString.
     */
    private String orgname; //所属组织
    /**
     * Dates and times are free text here, so their format is whatever the caller set.
     */
    private String tradedate; // 交易日期
    private String tradetype; // 交易类型
    /**
     * Every amount field is text: for example, "100.00" and "100" are different values to equals,
     * so comparisons and sums need parsing first.
     */
    private String tradeamount; // 交易金额
    private String profitamount; // 分润金额
    private String profitamounttop; // 上级分润金额
    private String profitamountmonth; //次月分润金额
    private String profitamountyear; //次年分润金额
    private String profitamountdue; // 应发分润金额
    private String profitamountactual; // 实发分润金额
    private String createuser; // 创建人
    private String createtime; // 创建时间
    
    
	/**
	 * @return orgname
	 */
	public String getOrgname() {
		return orgname;
	}

	/**
	 * @param orgname
	 *            the orgname to set
	 */
	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

    /**
     * Returns the boxed id, which may be null; unboxing it to long without a check would throw a
     * NullPointerException.
     */
    public Long getProfitid() {
		return profitid;
	}

	public void setProfitid(Long profitid) {
		this.profitid = profitid;
	}

	/**
	 * @return orgid
	 */
	public String getOrgid() {
		return orgid;
	}

	/**
	 * @param orgid
	 *            the orgid to set
	 */
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
    
    

	/**
	 * @return orglevel
	 */
	public String getOrglevel() {
		return orglevel;
	}

	/**
	 * @param orglevel
	 *            the orglevel to set
	 */
	public void setOrglevel(String orglevel) {
		this.orglevel = orglevel;
	}
	
	/**
	 * @return agentno
	 */
	public String getAgentno() {
		return agentno;
	}

	/**
	 * @param agentno
	 *            the agentno to set
	 */
	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	/**
	 * @return merchantid
	 */
	public String getMerchantid() {
		return merchantid;
	}

	/**
	 * @param merchantid
	 *            the merchantid to set
	 */
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	
	/**
	 * @return tradeid
	 */
	public String getTradeid() {
		return tradeid;
	}

	/**
	 * @param tradeid
	 *            the tradeid to set
	 */
	public void setTradeid(String tradeid) {
		this.tradeid = tradeid;
	}

	public String getTradedate() {
        return this.tradedate;
    }
    
    public void setTradedate(String tradedate) {
        this.tradedate = tradedate;
    }
    
    public String getTradetype() {
        return this.tradetype;
    }
    
    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }
    
    public String getTradeamount() {
        return this.tradeamount;
    }
    
    /**
     * Stores the text unchanged; no rounding or number check happens here.
     */
    public void setTradeamount(String tradeamount) {
        this.tradeamount = tradeamount;
    }
    
    public String getProfitamount() {
        return this.profitamount;
    }
    
    public void setProfitamount(String profitamount) {
        this.profitamount = profitamount;
    }
    
    public String getProfitamounttop() {
        return this.profitamounttop;
    }
    
    public void setProfitamounttop(String profitamounttop) {
        this.profitamounttop = profitamounttop;
    }
    
    public String getProfitamountmonth() {
        return this.profitamountmonth;
    }
    
    public void setProfitamountmonth(String profitamountmonth) {
        this.profitamountmonth = profitamountmonth;
    }
    
    public String getProfitamountyear() {
        return this.profitamountyear;
    }
    
    public void setProfitamountyear(String profitamountyear) {
        this.profitamountyear = profitamountyear;
    }
    
    public String getProfitamountdue() {
        return this.profitamountdue;
    }
    
    public void setProfitamountdue(String profitamountdue) {
        this.profitamountdue = profitamountdue;
    }
    
    public String getProfitamountactual() {
        return this.profitamountactual;
    }
    
    public void setProfitamountactual(String profitamountactual) {
        this.profitamountactual = profitamountactual;
    }

	/**
	 * @return createuser
	 */
	public String getCreateuser() {
		return createuser;
	}

	/**
	 * @param createuser
	 *            the createuser to set
	 */
	public void setCreateuser(String createuser) {
		this.createuser = createuser;
	}
    
	/**
	 * @return createtime
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * @param createtime
	 *            the createtime to set
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	@Override
	public String toString() {
		// Builds one line: the class name, then "; name=value" for each field from profitid to
		// createtime in declaration order, skipping agentno and orgname. For example, with only
		// profitid 7 set, the text after the class name starts "; profitid=7; orgid=null;
		// orglevel=null".
		StringBuffer sb = new StringBuffer();
		// getClass() gives the runtime class, so a subclass prints its own name here.
		sb.append(getClass().getName());
		// Null fields are written out as "null" rather than skipped, so every listed field always
		// appears in the output.
		sb.append("; profitid=" + (profitid == null ? "null" : profitid.toString()));
		sb.append("; orgid=" + (orgid == null ? "null" : orgid.toString()));
		sb.append("; orglevel=" + (orglevel == null ? "null" : orglevel.toString()));
		sb.append("; merchantid=" + (merchantid == null ? "null" : merchantid.toString()));
		sb.append("; tradeid=" + (tradeid == null ? "null" : tradeid.toString()));
		sb.append("; tradedate=" + (tradedate == null ? "null" : tradedate.toString()));
		sb.append("; tradetype=" + (tradetype == null ? "null" : tradetype.toString()));
		sb.append("; tradeamount=" + (tradeamount == null ? "null" : tradeamount.toString()));
		sb.append("; profitamount=" + (profitamount == null ? "null" : profitamount.toString()));
		sb.append("; profitamounttop=" + (profitamounttop == null ? "null" : profitamounttop.toString()));
		sb.append("; profitamountmonth=" + (profitamountmonth == null ? "null" : profitamountmonth.toString()));
		sb.append("; profitamountyear=" + (profitamountyear == null ? "null" : profitamountyear.toString()));
		sb.append("; profitamountdue=" + (profitamountdue == null ? "null" : profitamountdue.toString()));
		sb.append("; profitamountactual=" + (profitamountactual == null ? "null" : profitamountactual.toString()));
		sb.append("; createuser=" + (createuser == null ? "null" : createuser.toString()));
		sb.append("; createtime=" + (createtime == null ? "null" : createtime.toString()));
		return sb.toString();
	}
	
}
