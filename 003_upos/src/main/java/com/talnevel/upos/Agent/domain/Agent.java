/*
 * A mutable bean that carries one agent's data between the DAO layer and its callers. It holds
 * identity and parent links, company and legal-person details, bank settlement data, fee rates,
 * review status and tree-display flags. Each instance field is private and has a plain getter and
 * setter with no checks, so values pass through unchanged. Rates and dates are kept as strings.
 * Two methods render the bean as text: a full debug string, and a compact rate string joined by
 * "--".
 */
package com.talnevel.upos.Agent.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 
 * 模型
 */
public class Agent extends BaseMode { 
	
	/**
	 * Explicit serialization version, kept at 1, so that serialized instances stay readable for as
	 * long as the value is not changed.
	 */
	private static final long serialVersionUID = 1L; 
	
	/**
	 * Every String field starts as null until it is set, and nothing in this class trims, parses
	 * or checks its format.
	 */
	private String channelid;		   //渠道
	private String parenttaskno;       //上一级agentNo
	private String isdispalytopimp;    //是否账户资金 虚拟
	
	private String text;//前台列表树 显示名称
	
	/**
	 * Six free string slots. The class gives them no default, no meaning and no pairing rule
	 * beyond their names.
	 */
	private String enable1;
	private String enable2;
	private String enable3;
	private String enablevalue1;
	private String enablevalue2;
	private String enablevalue3;
	
	private String profittype;  // 利润返点类型
	
	/**
	 * A primitive long, so an unset id reads as 0 rather than null, and a caller cannot tell an
	 * unloaded id from an id of 0.
	 */
	private long agentid;          //主键
	/**
	 * Also a primitive, so it is 0 until it is set.
	 */
	private long userid;           //账号id   与pmusrinf关联
	/**
	 * Kept apart from agentname; neither setter copies into the other field.
	 */
	private String name;
	/**
	 * Held independently of agentid, so setting one never updates the other.
	 */
	private String agentno; 	   //agent号 主数据
	
	private String agentname;      //代理名称 -- 公司名称
	private String agentstatus;    //代理状态
	private String appliant;       //申请人
	private String applydate;      //申请日期		
	private String area;           //地区	
	private String address;        //地址
	private String post;           //邮编
	private String agenttel;       //电话号码
	private String fax;			   //传真号码
	private String indregnam;      //法人名称
	private String orgno;
	private String buslicnum;      //营业执照编号
	private String taxregnum;      //税务登记号
	private String regcapamt;      //注册资金
	private String scobus;         //经营范围	
	private String actnam;         //开户名字
	private String opnbnk;         //所属银行
	private String opnbranch;      //开户支行
	private String actno;          //bank账号
	private String contper;
	private String contpertle;
	private String email;          //email
	private String contmed;
	private String agenttype;      //代理类型		
	private String othidtype;
	private String comtype; 	   //公司类型
	
	/**
	 * The numeric parent link, kept apart from the string parenttaskno. The two are never
	 * synchronized here, so a caller that reads both must set both. It defaults to 0.
	 */
	private long parenttaskid;          //上级代理ID
	private String  agentlevel;    //代理级别
	
	/**
	 * These are wrapper types and stay null until they are set, so unboxing getIsLeaf() or
	 * getExpanded() into a boolean throws NullPointerException.
	 */
	private  Boolean isLeaf; 	   //是否叶子节点
	private  Boolean expanded;  //树展开
	/**
	 * A primitive int, so it is 0 when it has not been set.
	 */
	private int folder; 	   //树不是叶子节点的图标标识
	
	private String datastatus;     //数据状态
	private String createdate; 	   //申请时间 - 创建时间
	private String riskrule;	   //风控模板 
	
	private String accountid;      //代理账户ID
	
	private String legalperson;  //法人姓名
	private String lpcid;      //法人证件
	private String lpphone;    //法人联系方式
	private String lpemail;    //法人邮箱
	private String paytype;    //清算方式
	private String paychannel; //清算通道
	private String acttype;    //账户类型
	/**
	 * Rate and fee values are held as text. No arithmetic or range check happens in this class,
	 * and toStringRate reads them in its own fixed order, not in declaration order.
	 */
	private String costsinglet0; 
	private String nocardwitrate;
	private String nocardrate;
	private String feeratt1;
	private String crefeeratt1;
	private String alinocardrate;
	private String alinocardwitrate;
	
	private String scancoderoad;
	/**
	 * Stored independently of parenttaskno and parenttaskid; no accessor in this class derives one
	 * of them from another.
	 */
	private String toplevelid;
	
	/**
	 * toStringRate emits these four in the order debitfeerate, creditfeerate, creditfeetop,
	 * debitfeetop, with other rates placed between them, so anyone who splits that string must
	 * follow its order and not this field order.
	 */
	private String creditfeerate;
	private String creditfeetop;
	private String debitfeerate;
	private String debitfeetop;
	
	
	


	
	/**
	 * @return the scancoderoad
	 */
	public String getScancoderoad() {
		return scancoderoad;
	}

	/**
	 * @param scancoderoad the scancoderoad to set
	 */
	public void setScancoderoad(String scancoderoad) {
		this.scancoderoad = scancoderoad;
	}

	public String getAlinocardrate() {
		return alinocardrate;
	}

	public void setAlinocardrate(String alinocardrate) {
		this.alinocardrate = alinocardrate;
	}

	public String getAlinocardwitrate() {
		return alinocardwitrate;
	}

	public void setAlinocardwitrate(String alinocardwitrate) {
		this.alinocardwitrate = alinocardwitrate;
	}

	public String getFeeratt1() {
		return feeratt1;
	}

	public void setFeeratt1(String feeratt1) {
		this.feeratt1 = feeratt1;
	}

	public String getCrefeeratt1() {
		return crefeeratt1;
	}

	public void setCrefeeratt1(String crefeeratt1) {
		this.crefeeratt1 = crefeeratt1;
	}

	public String getCostsinglet0() {
		return costsinglet0;
	}

	public void setCostsinglet0(String costsinglet0) {
		this.costsinglet0 = costsinglet0;
	}

	public String getNocardwitrate() {
		return nocardwitrate;
	}

	public void setNocardwitrate(String nocardwitrate) {
		this.nocardwitrate = nocardwitrate;
	}

	public String getNocardrate() {
		return nocardrate;
	}

	public void setNocardrate(String nocardrate) {
		this.nocardrate = nocardrate;
	}

	public String getCreditfeerate() {
		return creditfeerate;
	}

	public void setCreditfeerate(String creditfeerate) {
		this.creditfeerate = creditfeerate;
	}

	public String getCreditfeetop() {
		return creditfeetop;
	}

	public void setCreditfeetop(String creditfeetop) {
		this.creditfeetop = creditfeetop;
	}

	public String getDebitfeerate() {
		return debitfeerate;
	}

	public void setDebitfeerate(String debitfeerate) {
		this.debitfeerate = debitfeerate;
	}

	public String getDebitfeetop() {
		return debitfeetop;
	}

	public void setDebitfeetop(String debitfeetop) {
		this.debitfeetop = debitfeetop;
	}

	public String getToplevelid() {
		return toplevelid;
	}

	/**
	 * Stores only toplevelid; the parent fields keep whatever values they already had.
	 */
	public void setToplevelid(String toplevelid) {
		this.toplevelid = toplevelid;
	}

	public Boolean getExpanded() {
		return expanded;
	}

	public void setExpanded(Boolean expanded) {
		this.expanded = expanded;
	}

	public int  getFolder() {
		return folder;
	}

	public void setFolder(int folder) {
		this.folder = folder;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPaychannel() {
		return paychannel;
	}

	public void setPaychannel(String paychannel) {
		this.paychannel = paychannel;
	}

	public String getActtype() {
		return acttype;
	}

	public void setActtype(String acttype) {
		this.acttype = acttype;
	}

	public String getLegalperson() {
		return legalperson;
	}

	public void setLegalperson(String legalperson) {
		this.legalperson = legalperson;
	}

	public String getLpcid() {
		return lpcid;
	}

	public void setLpcid(String lpcid) {
		this.lpcid = lpcid;
	}

	public String getLpphone() {
		return lpphone;
	}

	public void setLpphone(String lpphone) {
		this.lpphone = lpphone;
	}

	public String getLpemail() {
		return lpemail;
	}

	public void setLpemail(String lpemail) {
		this.lpemail = lpemail;
	}

	public String getOpnbranch() {
		return opnbranch;
	}

	public void setOpnbranch(String opnbranch) {
		this.opnbranch = opnbranch;
	}

	public String getAccountid() {
		return accountid;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	/**
	 * Reads the same applydate field that getApplydat below returns.
	 */
	public String getApplydate() {
		return applydate;
	}

	public void setApplydate(String applydate) {
		this.applydate = applydate;
	}

	public String getRiskrule() {
		return riskrule;
	}

	public void setRiskrule(String riskrule) {
		this.riskrule = riskrule;
	}

	public long  getAgentid() {
		return agentid;
	}

	public void setAgentid(long agentid) {
		this.agentid = agentid;
	}

	public long  getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public String getAgentno() {
		return agentno;
	}

	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	public String getAgentname() {
		return agentname;
	}

	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}

	public String getAgentstatus() {
		return agentstatus;
	}

	public void setAgentstatus(String agentstatus) {
		this.agentstatus = agentstatus;
	}

	public String getAppliant() {
		return appliant;
	}

	public void setAppliant(String appliant) {
		this.appliant = appliant;
	}

	/**
	 * A second accessor pair over the applydate field. Bean introspection sees two properties,
	 * applydate and applydat, and both read and write the same value.
	 */
	public String getApplydat() {
		return applydate;
	}

	/**
	 * Overwrites the value that getApplydate returns, because both setters store into applydate.
	 */
	public void setApplydat(String applydate) {
		this.applydate = applydate;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getAgenttel() {
		return agenttel;
	}

	public void setAgenttel(String agenttel) {
		this.agenttel = agenttel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getIndregnam() {
		return indregnam;
	}

	public void setIndregnam(String indregnam) {
		this.indregnam = indregnam;
	}

	public String getOrgno() {
		return orgno;
	}

	public void setOrgno(String orgno) {
		this.orgno = orgno;
	}

	public String getBuslicnum() {
		return buslicnum;
	}

	public void setBuslicnum(String buslicnum) {
		this.buslicnum = buslicnum;
	}

	public String getTaxregnum() {
		return taxregnum;
	}

	public void setTaxregnum(String taxregnum) {
		this.taxregnum = taxregnum;
	}

	public String getRegcapamt() {
		return regcapamt;
	}

	public void setRegcapamt(String regcapamt) {
		this.regcapamt = regcapamt;
	}

	public String getScobus() {
		return scobus;
	}

	public void setScobus(String scobus) {
		this.scobus = scobus;
	}

	public String getParenttaskno() {
		return parenttaskno;
	}

	/**
	 * Sets only the string parent number and leaves parenttaskid as it was.
	 */
	public void setParenttaskno(String parenttaskno) {
		this.parenttaskno = parenttaskno;
	}

	
	public String getActnam() {
		return actnam;
	}

	public void setActnam(String actnam) {
		this.actnam = actnam;
	}

	public String getOpnbnk() {
		return opnbnk;
	}

	public void setOpnbnk(String opnbnk) {
		this.opnbnk = opnbnk;
	}

	public String getActno() {
		return actno;
	}

	public void setActno(String actno) {
		this.actno = actno;
	}

	public String getContper() {
		return contper;
	}

	public void setContper(String contper) {
		this.contper = contper;
	}

	public String getContpertle() {
		return contpertle;
	}

	public void setContpertle(String contpertle) {
		this.contpertle = contpertle;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getContmed() {
		return contmed;
	}

	public void setContmed(String contmed) {
		this.contmed = contmed;
	}

	public String getAgenttype() {
		return agenttype;
	}

	public void setAgenttype(String agenttype) {
		this.agenttype = agenttype;
	}
	
	public String getOthidtype() {
		return othidtype;
	}

	public void setOthidtype(String othidtype) {
		this.othidtype = othidtype;
	}
	

	public String getComtype() {
		return comtype;
	}

	public void setComtype(String comtype) {
		this.comtype = comtype;
	}

	public long  getParenttaskid() {
		return parenttaskid;
	}

	/**
	 * Sets only the numeric parent id and leaves parenttaskno untouched.
	 */
	public void setParenttaskid(long parenttaskid) {
		this.parenttaskid = parenttaskid;
	}

	
	
	public String getAgentlevel() {
		return agentlevel;
	}

	public void setAgentlevel(String agentlevel) {
		this.agentlevel = agentlevel;
	}

	/**
	 * Because the Boolean getter uses the get prefix, JavaBeans introspection names this property
	 * isLeaf, which matches setIsLeaf.
	 */
	public Boolean getIsLeaf() {
		return isLeaf;
	}
	
	public String getIsdispalytopimp() {
		return isdispalytopimp;
	}

	public void setIsdispalytopimp(String isdispalytopimp) {
		this.isdispalytopimp = isdispalytopimp;
	}

	public void setIsLeaf(Boolean isLeaf) {
		this.isLeaf = isLeaf;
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
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the text as given without parsing it as a date, so its format is whatever the caller
	 * supplies.
	 */
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getProfittype() {
		return profittype;
	}

	public void setProfittype(String profittype) {
		this.profittype = profittype;
	}

	public String getEnable1() {
		return enable1;
	}

	public void setEnable1(String enable1) {
		this.enable1 = enable1;
	}

	public String getEnable2() {
		return enable2;
	}

	public void setEnable2(String enable2) {
		this.enable2 = enable2;
	}

	public String getEnable3() {
		return enable3;
	}

	public void setEnable3(String enable3) {
		this.enable3 = enable3;
	}

	public String getEnablevalue1() {
		return enablevalue1;
	}

	public void setEnablevalue1(String enablevalue1) {
		this.enablevalue1 = enablevalue1;
	}

	public String getEnablevalue2() {
		return enablevalue2;
	}

	public void setEnablevalue2(String enablevalue2) {
		this.enablevalue2 = enablevalue2;
	}

	public String getEnablevalue3() {
		return enablevalue3;
	}

	public void setEnablevalue3(String enablevalue3) {
		this.enablevalue3 = enablevalue3;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Builds a one-line dump by hand-written concatenation, and null fields print as the word
	 * null. Fields from BaseMode are not printed, and scancoderoad and profittype do not appear
	 * either, so a new field shows up here only if it is added to this expression by hand.
	 */
	@Override
	public String toString() {
		return "Agent [channelid=" + channelid + ", parenttaskno=" + parenttaskno + ", isdispalytopimp=" + isdispalytopimp + ", text=" + text + ", enable1=" + enable1
				+ ", enable2=" + enable2 + ", enable3=" + enable3 + ", enablevalue1=" + enablevalue1 + ", enablevalue2=" + enablevalue2 + ", enablevalue3=" + enablevalue3
				+ ", agentid=" + agentid + ", userid=" + userid + ", name=" + name + ", agentno=" + agentno + ", agentname=" + agentname + ", agentstatus=" + agentstatus + ", appliant="
				+ appliant + ", applydate=" + applydate + ", area=" + area + ", address=" + address + ", post=" + post + ", agenttel=" + agenttel + ", fax=" + fax + ", indregnam=" + indregnam
				+ ", orgno=" + orgno + ", buslicnum=" + buslicnum + ", taxregnum=" + taxregnum + ", regcapamt=" + regcapamt + ", scobus=" + scobus + ", actnam=" + actnam + ", opnbnk=" + opnbnk
				+ ", opnbranch=" + opnbranch + ", actno=" + actno + ", contper=" + contper + ", contpertle=" + contpertle + ", email=" + email + ", contmed=" + contmed + ", agenttype=" + agenttype
				+ ", othidtype=" + othidtype + ", comtype=" + comtype + ", parenttaskid=" + parenttaskid + ", agentlevel=" + agentlevel + ", isLeaf=" + isLeaf + ", expanded=" + expanded + ", folder="
				+ folder + ", datastatus=" + datastatus + ", createdate=" + createdate + ", riskrule=" + riskrule + ", accountid=" + accountid + ", legalperson=" + legalperson + ", lpcid="
				+ lpcid + ", lpphone=" + lpphone + ", lpemail=" + lpemail + ", paytype=" + paytype + ", paychannel=" + paychannel + ", acttype=" + acttype+ ", costsinglet0=" + costsinglet0
				+", nocardwitrate=" + nocardwitrate+ ", nocardrate=" + nocardrate+ ", feeratt1=" + feeratt1+", crefeeratt1=" + crefeeratt1+", alinocardrate=" + alinocardrate
				+", alinocardwitrate=" + alinocardwitrate +", toplevelid=" + toplevelid
				+", creditfeerate=" + creditfeerate+
				", creditfeetop=" + creditfeetop+", debitfeerate=" + debitfeerate+", debitfeetop=" + debitfeetop
				+
				"]";
	}
	
	/**
	 * Joins eleven rate fields with "--" in this order: debitfeerate, feeratt1, creditfeerate,
	 * crefeeratt1, nocardrate, costsinglet0, creditfeetop, debitfeetop, nocardwitrate,
	 * alinocardrate, alinocardwitrate. There are always ten separators, and unset fields print as
	 * null. For example, with only debitfeerate set to "0.5", the result is "0.5" followed by ten
	 * "--null" parts, so splitting on "--" always yields eleven positions.
	 */
	public String toStringRate() {
		return debitfeerate + "--" + feeratt1 +"--"+creditfeerate + "--" + crefeeratt1 +"--" +nocardrate +"--" +
				costsinglet0 +"--" +  creditfeetop +"--" + debitfeetop+"--" +  nocardwitrate +"--" 
				+ alinocardrate +"--"+alinocardwitrate;
	}

}
