/*
 * Holds one transaction journal record together with the filter values a risk-management query may
 * carry, as a mutable bean built on BaseMode. Every instance field is private and has a plain
 * getter and setter that store and return the reference unchanged. There is no validation,
 * trimming or default value, so each field is null until it is set. Apart from logid, which is a
 * Long, every value is text, including amounts, dates and times, so any numeric or range
 * comparison happens in the code that reads them. The state accessors override BaseMode members,
 * the getNercnam pair shares the mercnam field, and toString prints only largemoney and the fields
 * from logid to rotflg.
 */
package com.talnevel.upos.Riskmanage.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * Groups two kinds of values on one object: the fields declared before logid, such as the money
 * and date bounds and the agent lookups, and the fields from logid to rotflg, which toString
 * reports in declaration order. Nothing in the class links the two groups, so a caller fills
 * whichever it needs.
 */
public class Txnjnl extends BaseMode {
	/**
	 * Fixes the serialization id at 1 instead of letting Java compute one from the class shape. If
	 * instances are serialized, adding or reordering fields does not change the id by itself, and
	 * raising this value is what marks a new form as incompatible with old streams.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stored separately from agentno, agentname, agtorg and the numbered agent fields, so setting
	 * one never changes another.
	 */
	private String agent;
	/**
	 * Private copy behind the overriding getState and setState below; those accessors never read
	 * or write any state storage that BaseMode may have.
	 */
	private String state;
	//大额发卡交易金额标记
	private String largemoney;
	//交易金额开始
	private String moneystart;
	//交易金额结束
	private String moneyend;
	/**
	 * Free text like the other flags; nothing here limits it to particular values or turns it into
	 * a boolean.
	 */
	private String is00;
	//代理商编码
	private String agentno;
	//代理商名称
	private String agentname;
	//顶级代理商编码
	private String toplevelid;
	//商户名称
	private String mercnam;
	//是否无卡
	private String isnocard;
	//开始日期
	private String startdate;
	//结束日期
	private String enddate;
	//开始时间
	private String starttime;
	//结束时间
	private String endtime;
	//通道编号
	private String channelno;
	//持卡人卡类型
	private String cardtyp;
	//持卡人银行
	private String issiname;
	//联系电话
	private String telno;
	//终端号
	private String termphyno;
	//代理商编号1
	private String agentno1;
	//代理商名称1
	private String agentname1;
	//代理商编号2
	private String agentno2;
	//代理商名称2
	private String agentname2;
	/**
	 * agentno1/agentname1 and agentno2/agentname2 are independent pairs. Nothing keeps a number
	 * and its name in step, so a caller that sets one must set its partner itself.
	 */
	public String getAgentno2() {
		return agentno2;
	}
	public void setAgentno2(String agentno2) {
		this.agentno2 = agentno2;
	}
	public String getAgentname2() {
		return agentname2;
	}
	public void setAgentname2(String agentname2) {
		this.agentname2 = agentname2;
	}
	public String getAgentno1() {
		return agentno1;
	}
	public void setAgentno1(String agentno1) {
		this.agentno1 = agentno1;
	}
	public String getAgentname1() {
		return agentname1;
	}
	public void setAgentname1(String agentname1) {
		this.agentname1 = agentname1;
	}
	public String getTermphyno() {
		return termphyno;
	}
	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
	}
	public String getIssiname() {
		return issiname;
	}
	public void setIssiname(String issiname) {
		this.issiname = issiname;
	}
	public String getCardtyp() {
		return cardtyp;
	}
	public void setCardtyp(String cardtyp) {
		this.cardtyp = cardtyp;
	}
	public String getTelno() {
		return telno;
	}
	public void setTelno(String telno) {
		this.telno = telno;
	}
	public String getChannelno() {
		return channelno;
	}
	public void setChannelno(String channelno) {
		this.channelno = channelno;
	}
	/**
	 * startdate, enddate, starttime and endtime are four separate strings. Nothing here combines a
	 * date with a time or checks that the start comes before the end.
	 */
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getAgentname() {
		return agentname;
	}
	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}
	/**
	 * The flag is kept as a string, so a caller tests it by comparing the stored text; there is no
	 * boolean conversion.
	 */
	public String getIsnocard() {
		return isnocard;
	}
	public void setIsnocard(String isnocard) {
		this.isnocard = isnocard;
	}
	public String getToplevelid() {
		return toplevelid;
	}
	public void setToplevelid(String toplevelid) {
		this.toplevelid = toplevelid;
	}
	public String getMercnam() {
		return mercnam;
	}
	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}
	/**
	 * Reads a field that is declared further down, after the accessors. Java resolves fields
	 * wherever they appear in the class body, so this layout has no effect on behaviour.
	 */
	public String getCpsmsg() {
		return cpsmsg;
	}
	public void setCpsmsg(String cpsmsg) {
		this.cpsmsg = cpsmsg;
	}
	/**
	 * The underscore is part of the name, so JavaBeans introspection derives the property name
	 * txnamt_fee from this getter, not a camel-case form.
	 */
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
	public String getChannelfee() {
		return channelfee;
	}
	public void setChannelfee(String channelfee) {
		this.channelfee = channelfee;
	}
	public String getIssnm() {
		return issnm;
	}
	public void setIssnm(String issnm) {
		this.issnm = issnm;
	}
	/**
	 * mernam is a different field from mercnam; setMernam leaves getMercnam and getNercnam
	 * unchanged.
	 */
	public String getMernam() {
		return mernam;
	}
	public void setMernam(String mernam) {
		this.mernam = mernam;
	}
	//原响应信息
	private String cpsmsg;
	//交易总金额
	private String txnamt_fee;
	//手续费合计
	private String fee_channelfee;
	//通道手续费
	private String channelfee;
	/**
	 * Separate from issiname and issino; the three are set and read independently.
	 */
	private String issnm;
	//商户全名
	private String mernam;

    /**
     * The only property that is not a String. As a boxed Long it stays null until set, and
     * unboxing it to long before then throws a NullPointerException.
     */
    private Long logid;

    private String logno;

    private String logdat;

    private String ttxncd;

    private String txntyp;

    private String txncd;

    private String sysdat;

    private String txntm;

    private String trmtyp;

    private String txnsts;

    private String procod;

    private String cseqno;

    private String mercid;

    private String termid;

    private String batno;

    private String srefno;

    private String agtorg;

    private String rtrsvr;

    private String rtrcod;

    private String ttxndt;

    private String ttxntm;

    private String tseqno;

    private String thdchk;

    private String tmercid;

    private String ttermid;

    private String tbatno;

    private String autcod;

    private String toprid;

    private String cpscod;

    private String tsrefno;

    private String actno;

    private String crdno;

    private String crdsqn;

    private String crdflg;

    private String expdat;

    private String issino;

    private String hisino;

    private String crdno1;

    /**
     * Kept as text, so setTxnamt("12.50") stores exactly "12.50". No scale, sign or format checks
     * are applied, and sums or comparisons need the caller to parse the value first; refamt and
     * fee work the same way.
     */
    private String txnamt;

    private String refamt;

    private String fee;

    private String orgno;

    private String ccycod;

    private String inmod;

    private String idno;

    private String acqcod;

    private String forcod;

    private String acttyp;

    private String ologno;

    private String mertyp;

    private String insadr;

    private String poscnd;

    private String rsvdat;

    private String orndat;

    private String oprocod;

    private String otxndt;

    private String otxntm;

    private String osrefno;

    private String obatno;

    private String emvflg;

    private String icdat;

    private String iclen;

    private String hacqcd;

    private String hforcd;

    private String cpsrsv;

    private String acqrsv;

    private String endflg;

    private String tmstim;

    private String hstdat;

    private String cpsdat;

    private String txnrsv1;

    private String txnrsv2;

    private String txnrsv3;

    private String ocseqno;

    private String rotflg;

    /**
     * agentno has its own field, distinct from agent and agtorg.
     */
    public String getAgentno() {
		return agentno;
	}

	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	/**
	 * Overrides the BaseMode getter, so a caller holding a BaseMode reference gets this class's
	 * own state field.
	 */
	@Override
	public String getState() {
		return state;
	}

	/**
	 * Assigns only the local field and does not call super.setState, so any work the parent setter
	 * does is not done for this type.
	 */
	@Override
	public void setState(String state) {
		this.state = state;
	}

	public String getIs00() {
		return is00;
	}

	public void setIs00(String is00) {
		this.is00 = is00;
	}

	/**
	 * Returns the lower bound text as given, for example "100". Nothing here checks that it is
	 * numeric or that it is not greater than moneyend, which is also plain text.
	 */
	public String getMoneystart() {
		return moneystart;
	}

	public void setMoneystart(String moneystart) {
		this.moneystart = moneystart;
	}

	public String getMoneyend() {
		return moneyend;
	}

	public void setMoneyend(String moneyend) {
		this.moneyend = moneyend;
	}

	public Long getLogid() {
        return logid;
    }

    public void setLogid(Long logid) {
        this.logid = logid;
    }

    public String getLogno() {
        return logno;
    }

    public void setLogno(String logno) {
        this.logno = logno;
    }

    public String getLogdat() {
        return logdat;
    }

    public void setLogdat(String logdat) {
        this.logdat = logdat;
    }

    public String getTtxncd() {
        return ttxncd;
    }

    public void setTtxncd(String ttxncd) {
        this.ttxncd = ttxncd;
    }

    public String getTxntyp() {
        return txntyp;
    }

    public void setTxntyp(String txntyp) {
        this.txntyp = txntyp;
    }

    public String getTxncd() {
        return txncd;
    }

    public void setTxncd(String txncd) {
        this.txncd = txncd;
    }

    public String getSysdat() {
        return sysdat;
    }

    public void setSysdat(String sysdat) {
        this.sysdat = sysdat;
    }

    public String getTxntm() {
        return txntm;
    }

    public void setTxntm(String txntm) {
        this.txntm = txntm;
    }

    public String getTrmtyp() {
        return trmtyp;
    }

    public void setTrmtyp(String trmtyp) {
        this.trmtyp = trmtyp;
    }

    public String getTxnsts() {
        return txnsts;
    }

    public void setTxnsts(String txnsts) {
        this.txnsts = txnsts;
    }

    public String getProcod() {
        return procod;
    }

    public void setProcod(String procod) {
        this.procod = procod;
    }

    public String getCseqno() {
        return cseqno;
    }

    public void setCseqno(String cseqno) {
        this.cseqno = cseqno;
    }

    public String getMercid() {
        return mercid;
    }

    public void setMercid(String mercid) {
        this.mercid = mercid;
    }

    public String getTermid() {
        return termid;
    }

    public void setTermid(String termid) {
        this.termid = termid;
    }

    public String getBatno() {
        return batno;
    }

    public void setBatno(String batno) {
        this.batno = batno;
    }

    public String getSrefno() {
        return srefno;
    }

    public void setSrefno(String srefno) {
        this.srefno = srefno;
    }

    public String getAgtorg() {
        return agtorg;
    }

    public void setAgtorg(String agtorg) {
        this.agtorg = agtorg;
    }

    public String getRtrsvr() {
        return rtrsvr;
    }

    public void setRtrsvr(String rtrsvr) {
        this.rtrsvr = rtrsvr;
    }

    public String getRtrcod() {
        return rtrcod;
    }

    public void setRtrcod(String rtrcod) {
        this.rtrcod = rtrcod;
    }

    public String getTtxndt() {
        return ttxndt;
    }

    public void setTtxndt(String ttxndt) {
        this.ttxndt = ttxndt;
    }

    public String getTtxntm() {
        return ttxntm;
    }

    public void setTtxntm(String ttxntm) {
        this.ttxntm = ttxntm;
    }

    public String getTseqno() {
        return tseqno;
    }

    public void setTseqno(String tseqno) {
        this.tseqno = tseqno;
    }

    public String getThdchk() {
        return thdchk;
    }

    public void setThdchk(String thdchk) {
        this.thdchk = thdchk;
    }

    public String getTmercid() {
        return tmercid;
    }

    public void setTmercid(String tmercid) {
        this.tmercid = tmercid;
    }

    public String getTtermid() {
        return ttermid;
    }

    public void setTtermid(String ttermid) {
        this.ttermid = ttermid;
    }

    public String getTbatno() {
        return tbatno;
    }

    public void setTbatno(String tbatno) {
        this.tbatno = tbatno;
    }

    public String getAutcod() {
        return autcod;
    }

    public void setAutcod(String autcod) {
        this.autcod = autcod;
    }

    public String getToprid() {
        return toprid;
    }

    public void setToprid(String toprid) {
        this.toprid = toprid;
    }

    public String getCpscod() {
        return cpscod;
    }

    public void setCpscod(String cpscod) {
        this.cpscod = cpscod;
    }

    public String getTsrefno() {
        return tsrefno;
    }

    public void setTsrefno(String tsrefno) {
        this.tsrefno = tsrefno;
    }

    /**
     * Reads the same mercnam field as getMercnam: after setNercnam("A"), getMercnam() returns "A",
     * and after setMercnam("B"), getNercnam() returns "B".
     */
    public String getNercnam() {
		return mercnam;
	}

	/**
	 * Assigns mercnam, just as setMercnam does, so the last call of either one wins. JavaBeans
	 * introspection reports nercnam as a separate property name, yet it is backed by that same
	 * field.
	 */
	public void setNercnam(String mercnam) {
		this.mercnam = mercnam;
	}

	public String getActno() {
        return actno;
    }

    public void setActno(String actno) {
        this.actno = actno;
    }

    public String getCrdno() {
        return crdno;
    }

    public void setCrdno(String crdno) {
        this.crdno = crdno;
    }

    public String getCrdsqn() {
        return crdsqn;
    }

    public void setCrdsqn(String crdsqn) {
        this.crdsqn = crdsqn;
    }

    public String getCrdflg() {
        return crdflg;
    }

    public void setCrdflg(String crdflg) {
        this.crdflg = crdflg;
    }

    public String getExpdat() {
        return expdat;
    }

    public void setExpdat(String expdat) {
        this.expdat = expdat;
    }

    public String getIssino() {
        return issino;
    }

    public void setIssino(String issino) {
        this.issino = issino;
    }

    public String getHisino() {
        return hisino;
    }

    public void setHisino(String hisino) {
        this.hisino = hisino;
    }

    public String getTxnamt() {
        return txnamt;
    }

    public void setTxnamt(String txnamt) {
        this.txnamt = txnamt;
    }

    public String getRefamt() {
        return refamt;
    }

    public void setRefamt(String refamt) {
        this.refamt = refamt;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOrgno() {
        return orgno;
    }

    public void setOrgno(String orgno) {
        this.orgno = orgno;
    }

    public String getCcycod() {
        return ccycod;
    }

    public void setCcycod(String ccycod) {
        this.ccycod = ccycod;
    }

    public String getInmod() {
        return inmod;
    }

    public void setInmod(String inmod) {
        this.inmod = inmod;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getAcqcod() {
        return acqcod;
    }

    public void setAcqcod(String acqcod) {
        this.acqcod = acqcod;
    }

    public String getForcod() {
        return forcod;
    }

    public void setForcod(String forcod) {
        this.forcod = forcod;
    }

    public String getActtyp() {
        return acttyp;
    }

    public void setActtyp(String acttyp) {
        this.acttyp = acttyp;
    }

    public String getOlogno() {
        return ologno;
    }

    public void setOlogno(String ologno) {
        this.ologno = ologno;
    }

    public String getMertyp() {
        return mertyp;
    }

    public void setMertyp(String mertyp) {
        this.mertyp = mertyp;
    }

    public String getInsadr() {
        return insadr;
    }

    public void setInsadr(String insadr) {
        this.insadr = insadr;
    }

    public String getPoscnd() {
        return poscnd;
    }

    public void setPoscnd(String poscnd) {
        this.poscnd = poscnd;
    }

    public String getRsvdat() {
        return rsvdat;
    }

    public void setRsvdat(String rsvdat) {
        this.rsvdat = rsvdat;
    }

    public String getOrndat() {
        return orndat;
    }

    public void setOrndat(String orndat) {
        this.orndat = orndat;
    }

    public String getOprocod() {
        return oprocod;
    }

    public void setOprocod(String oprocod) {
        this.oprocod = oprocod;
    }

    public String getOtxndt() {
        return otxndt;
    }

    public void setOtxndt(String otxndt) {
        this.otxndt = otxndt;
    }

    public String getOtxntm() {
        return otxntm;
    }

    public void setOtxntm(String otxntm) {
        this.otxntm = otxntm;
    }

    public String getOsrefno() {
        return osrefno;
    }

    public void setOsrefno(String osrefno) {
        this.osrefno = osrefno;
    }

    public String getObatno() {
        return obatno;
    }

    public void setObatno(String obatno) {
        this.obatno = obatno;
    }

    public String getEmvflg() {
        return emvflg;
    }

    public void setEmvflg(String emvflg) {
        this.emvflg = emvflg;
    }

    public String getIcdat() {
        return icdat;
    }

    public void setIcdat(String icdat) {
        this.icdat = icdat;
    }

    /**
     * iclen is its own text field; nothing here keeps it equal to the length of icdat.
     */
    public String getIclen() {
        return iclen;
    }

    public void setIclen(String iclen) {
        this.iclen = iclen;
    }

    public String getHacqcd() {
        return hacqcd;
    }

    public void setHacqcd(String hacqcd) {
        this.hacqcd = hacqcd;
    }

    public String getHforcd() {
        return hforcd;
    }

    public void setHforcd(String hforcd) {
        this.hforcd = hforcd;
    }

    public String getCpsrsv() {
        return cpsrsv;
    }

    public void setCpsrsv(String cpsrsv) {
        this.cpsrsv = cpsrsv;
    }

    public String getAcqrsv() {
        return acqrsv;
    }

    public void setAcqrsv(String acqrsv) {
        this.acqrsv = acqrsv;
    }

    public String getEndflg() {
        return endflg;
    }

    public void setEndflg(String endflg) {
        this.endflg = endflg;
    }

    public String getTmstim() {
        return tmstim;
    }

    public void setTmstim(String tmstim) {
        this.tmstim = tmstim;
    }

    public String getHstdat() {
        return hstdat;
    }

    public void setHstdat(String hstdat) {
        this.hstdat = hstdat;
    }

    public String getCpsdat() {
        return cpsdat;
    }

    public void setCpsdat(String cpsdat) {
        this.cpsdat = cpsdat;
    }

    /**
     * The matching setter comes after the crdno1 and txnrsv accessors, but the pair still reads
     * and writes the same ocseqno field.
     */
    public String getOcseqno() {
        return ocseqno;
    }

    /**
     * crdno1 is independent of crdno, and toString prints both of them.
     */
    public String getCrdno1() {
		return crdno1;
	}

	public void setCrdno1(String crdno1) {
		this.crdno1 = crdno1;
	}

	public String getTxnrsv1() {
		return txnrsv1;
	}

	public void setTxnrsv1(String txnrsv1) {
		this.txnrsv1 = txnrsv1;
	}

	public String getTxnrsv2() {
		return txnrsv2;
	}

	public void setTxnrsv2(String txnrsv2) {
		this.txnrsv2 = txnrsv2;
	}

	public String getTxnrsv3() {
		return txnrsv3;
	}

	public void setTxnrsv3(String txnrsv3) {
		this.txnrsv3 = txnrsv3;
	}

	public void setOcseqno(String ocseqno) {
        this.ocseqno = ocseqno;
    }

    public String getRotflg() {
        return rotflg;
    }

    public void setRotflg(String rotflg) {
        this.rotflg = rotflg;
    }

	/**
	 * largemoney is declared with the query fields, but it is the only one of them that toString
	 * includes.
	 */
	public String getLargemoney() {
		return largemoney;
	}

	public void setLargemoney(String largemoney) {
		this.largemoney = largemoney;
	}

	/**
	 * Builds the text by string concatenation, so a null field appears as the word null and never
	 * throws. It lists largemoney first and then logid through rotflg in declaration order. Fields
	 * such as agent, state, mercnam, the money and date bounds, cpsmsg and mernam are not printed,
	 * so two objects that differ only in those fields print the same.
	 */
	@Override
	public String toString() {
		// Values are inserted exactly as stored, with no formatting, padding or truncation; for
		// example, a txnamt of "12.50" shows as txnamt=12.50, and an unset logid shows as
		// logid=null.
		return "Txnjnl [largemoney=" + largemoney + ", logid=" + logid
				+ ", logno=" + logno + ", logdat=" + logdat + ", ttxncd="
				+ ttxncd + ", txntyp=" + txntyp + ", txncd=" + txncd
				+ ", sysdat=" + sysdat + ", txntm=" + txntm + ", trmtyp="
				+ trmtyp + ", txnsts=" + txnsts + ", procod=" + procod
				+ ", cseqno=" + cseqno + ", mercid=" + mercid + ", termid="
				+ termid + ", batno=" + batno + ", srefno=" + srefno
				+ ", agtorg=" + agtorg + ", rtrsvr=" + rtrsvr + ", rtrcod="
				+ rtrcod + ", ttxndt=" + ttxndt + ", ttxntm=" + ttxntm
				+ ", tseqno=" + tseqno + ", thdchk=" + thdchk + ", tmercid="
				+ tmercid + ", ttermid=" + ttermid + ", tbatno=" + tbatno
				+ ", autcod=" + autcod + ", toprid=" + toprid + ", cpscod="
				+ cpscod + ", tsrefno=" + tsrefno + ", actno=" + actno
				+ ", crdno=" + crdno + ", crdsqn=" + crdsqn + ", crdflg="
				+ crdflg + ", expdat=" + expdat + ", issino=" + issino
				+ ", hisino=" + hisino + ", crdno1=" + crdno1 + ", txnamt="
				+ txnamt + ", refamt=" + refamt + ", fee=" + fee + ", orgno="
				+ orgno + ", ccycod=" + ccycod + ", inmod=" + inmod + ", idno="
				+ idno + ", acqcod=" + acqcod + ", forcod=" + forcod
				+ ", acttyp=" + acttyp + ", ologno=" + ologno + ", mertyp="
				+ mertyp + ", insadr=" + insadr + ", poscnd=" + poscnd
				+ ", rsvdat=" + rsvdat + ", orndat=" + orndat + ", oprocod="
				+ oprocod + ", otxndt=" + otxndt + ", otxntm=" + otxntm
				+ ", osrefno=" + osrefno + ", obatno=" + obatno + ", emvflg="
				+ emvflg + ", icdat=" + icdat + ", iclen=" + iclen
				+ ", hacqcd=" + hacqcd + ", hforcd=" + hforcd + ", cpsrsv="
				+ cpsrsv + ", acqrsv=" + acqrsv + ", endflg=" + endflg
				+ ", tmstim=" + tmstim + ", hstdat=" + hstdat + ", cpsdat="
				+ cpsdat + ", txnrsv1=" + txnrsv1 + ", txnrsv2=" + txnrsv2
				+ ", txnrsv3=" + txnrsv3 + ", ocseqno=" + ocseqno
				+ ", rotflg=" + rotflg + "]";
	}
}
