/*
 * Holds one merchant record: its identifiers and agent link, status and key dates, legal, licence
 * and contact details, settlement account, fee rates, limits and switches, and the device bound to
 * it. A few fields serve only as query criteria or as an add-or-edit flag. Through BaseMode it
 * also carries paging, sorting and date-range fields. Every value is stored exactly as it is set,
 * with no parsing, trimming or validation. All fields are Strings except pmmerid. toString lists
 * the fields declared here but not the inherited ones.
 */
package com.talnevel.upos.Merchant.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 商户
 */
public class Merchant extends BaseMode {

	/**
	 * Fixed at 1, so Java serialization reads older streams after fields are added instead of
	 * rejecting them over a computed id mismatch.
	 */
	private static final long serialVersionUID = 1L;

	private String mercid;	//商户号
	private String mercnam;	//商户名称
	/**
	 * The only field that is not a String. Although the field comment ties it to part of mercid,
	 * nothing here derives it, so the two agree only if the caller sets both. Being a Long it may
	 * be null, and a caller that unboxes it must check first.
	 */
	private Long pmmerid;	//平台商户号(商户号第8至15位)
	/**
	 * Agent id and agent number are stored separately and never reconciled here. The terminal
	 * service in this program builds a number by prefixing "AGT" to an id (105 becomes AGT105) and
	 * strips the prefix to go back.
	 */
	private String agentid;	//代理商ID
	private String agentno;	//代理商编号
	private String merchannelid;	//商户渠道号
	/**
	 * A free string; no set of allowed states is enforced here.
	 */
	private String status;	//商户状态
	private String riskrule;	//风控模板
	private String ttype;	//交易类型(清算方式)
	/**
	 * The dates in this group are plain strings; nothing here checks their format or their order.
	 */
	private String applydat;	//申请时间
	private String opendate;	//开通时间
	private String submitdate;	//资料修改提交时间
	private String scobus;	//经营范围
	private String address;	//商户地址
	private String legalperson;	//法人姓名
	/**
	 * Identity and registration numbers are kept as strings, so leading zeros and letters survive.
	 */
	private String corporateidentity;	//法人身份证号
	private String orgno;	//组织机构代码
	private String merchantsource;	//商户来源
	private String socialcode;	//统一社会信用代码
	private String buslicnum;	//营业执照编号
	private String taxregnum;	//税务登记号
	private String contper;	//联系人
	private String tel;	//联系电话
	private String telno;	//商户电话
	private String province;	//省份编码
	private String area;	//地区
	/**
	 * Like the other fields marked as imported, it only holds what a bulk import supplies and has
	 * no other meaning in this class.
	 */
	private String comarea;	//导入字段 comarea
	private String registeredAddress;	//注册地址
	private String managementAddress;	//经营地址
	private String legalphone;	//法人手机
	private String legaltel;	//法人电话
	private String legalemail;	//法人邮箱
	private String certdate;	//证件日期
	private String effedatestart;	//营业执照有效期开始
	private String effedateend;	//营业执照有效期结束
	/**
	 * Only the value "1" is given a meaning in the field comment; any other string is stored just
	 * the same.
	 */
	private String publicorprivate;	//对公对私(1 对私)
	private String metofpay;	//结算方式
	private String ratetype;	//费率类型
	private String mertyp;	//商户类型
	private String actnam;	//开户名
	private String actno;	//入账卡号
	private String opnbnk;	//开户行
	private String bankcode;	//开户行编号
	private String outletname;	//开户支行
	private String outletcode;	//开户支行编号
	private String actprovince;	//开户省份
	/**
	 * Rates are strings, so "0.6" and "0.60" stay distinct here, and any numeric comparison needs
	 * parsing first.
	 */
	private String feerat;	//借记卡费率T0
	private String feeratt1;	//借记卡费率T1
	private String crefeerat;	//贷记卡费率T0
	private String crefeeratt1;	//贷记卡费率T1
	private String nocardrate;	//微信交易费率
	private String alinocardrate;	//支付宝交易费率
	/**
	 * Amounts from here on are counted in fen as their comments state: "2000" means 20.00 yuan,
	 * for example. They are still strings, so a caller must parse them before doing arithmetic.
	 */
	private String costsinglet0;	//单笔手续费(分)
	private String nocardwitrate;	//微信单笔提现手续费(分)
	private String alinocardwitrate;	//支付宝单笔提现手续费(分)
	private String uplmt;	//借记卡封顶T1(分)
	private String uplmtt0;	//借记卡封顶T0(分)
	/**
	 * Nothing here checks that the single-transaction limit stays below the daily total.
	 */
	private String limitamtsingletake;	//单笔交易限额(分)
	private String limitamtdaytake;	//每日累计交易限额(分)
	private String txncrdprv;	//导入字段 txncrdprv
	private String issepprv;	//导入字段 issepprv
	private String prvinfo;	//导入字段 prvinfo
	/**
	 * Three numbered switch-and-value pairs. enableN is meant to go with enablevalueN, but no
	 * meaning or pairing is enforced in this class.
	 */
	private String enable1;	//启用标识1
	private String enable2;	//启用标识2
	private String enable3;	//启用标识3
	private String enablevalue1;	//启用值1
	private String enablevalue2;	//启用值2
	private String enablevalue3;	//启用值3
	/**
	 * Two separate device fields are filled by different paths. Setting one leaves the other
	 * unchanged, so both can hold values at once.
	 */
	private String term;	//绑定的设备号(添加商户时)
	private String termphyno;	//绑定的设备号(批量导入时)
	/**
	 * These query-only dates sit beside the datestart and dateend inherited from BaseMode; the two
	 * pairs are independent fields.
	 */
	private String sdate;	//查询开始日期
	private String edate;	//查询结束日期
	/**
	 * Tells an add apart from an edit by whatever string the caller sets; nothing here checks it.
	 */
	private String action;	//新增或修改标识

	public String getMercid() {
		return mercid;
	}

	/**
	 * Like every setter here, it stores the reference as given, and null is accepted.
	 */
	public void setMercid(String mercid) {
		this.mercid = mercid;
	}

	public String getMercnam() {
		return mercnam;
	}

	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}

	/**
	 * May return null when pmmerid was never set.
	 */
	public Long getPmmerid() {
		return pmmerid;
	}

	public void setPmmerid(Long pmmerid) {
		this.pmmerid = pmmerid;
	}

	public String getAgentid() {
		return agentid;
	}

	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}

	public String getAgentno() {
		return agentno;
	}

	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	public String getMerchannelid() {
		return merchannelid;
	}

	public void setMerchannelid(String merchannelid) {
		this.merchannelid = merchannelid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRiskrule() {
		return riskrule;
	}

	public void setRiskrule(String riskrule) {
		this.riskrule = riskrule;
	}

	public String getTtype() {
		return ttype;
	}

	public void setTtype(String ttype) {
		this.ttype = ttype;
	}

	public String getApplydat() {
		return applydat;
	}

	public void setApplydat(String applydat) {
		this.applydat = applydat;
	}

	public String getOpendate() {
		return opendate;
	}

	public void setOpendate(String opendate) {
		this.opendate = opendate;
	}

	public String getSubmitdate() {
		return submitdate;
	}

	public void setSubmitdate(String submitdate) {
		this.submitdate = submitdate;
	}

	public String getScobus() {
		return scobus;
	}

	public void setScobus(String scobus) {
		this.scobus = scobus;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLegalperson() {
		return legalperson;
	}

	public void setLegalperson(String legalperson) {
		this.legalperson = legalperson;
	}

	public String getCorporateidentity() {
		return corporateidentity;
	}

	public void setCorporateidentity(String corporateidentity) {
		this.corporateidentity = corporateidentity;
	}

	public String getOrgno() {
		return orgno;
	}

	public void setOrgno(String orgno) {
		this.orgno = orgno;
	}

	public String getMerchantsource() {
		return merchantsource;
	}

	public void setMerchantsource(String merchantsource) {
		this.merchantsource = merchantsource;
	}

	public String getSocialcode() {
		return socialcode;
	}

	public void setSocialcode(String socialcode) {
		this.socialcode = socialcode;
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

	public String getContper() {
		return contper;
	}

	public void setContper(String contper) {
		this.contper = contper;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTelno() {
		return telno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getComarea() {
		return comarea;
	}

	public void setComarea(String comarea) {
		this.comarea = comarea;
	}

	public String getRegisteredAddress() {
		return registeredAddress;
	}

	public void setRegisteredAddress(String registeredAddress) {
		this.registeredAddress = registeredAddress;
	}

	public String getManagementAddress() {
		return managementAddress;
	}

	public void setManagementAddress(String managementAddress) {
		this.managementAddress = managementAddress;
	}

	public String getLegalphone() {
		return legalphone;
	}

	public void setLegalphone(String legalphone) {
		this.legalphone = legalphone;
	}

	public String getLegaltel() {
		return legaltel;
	}

	public void setLegaltel(String legaltel) {
		this.legaltel = legaltel;
	}

	public String getLegalemail() {
		return legalemail;
	}

	public void setLegalemail(String legalemail) {
		this.legalemail = legalemail;
	}

	public String getCertdate() {
		return certdate;
	}

	public void setCertdate(String certdate) {
		this.certdate = certdate;
	}

	public String getEffedatestart() {
		return effedatestart;
	}

	public void setEffedatestart(String effedatestart) {
		this.effedatestart = effedatestart;
	}

	public String getEffedateend() {
		return effedateend;
	}

	public void setEffedateend(String effedateend) {
		this.effedateend = effedateend;
	}

	public String getPublicorprivate() {
		return publicorprivate;
	}

	public void setPublicorprivate(String publicorprivate) {
		this.publicorprivate = publicorprivate;
	}

	public String getMetofpay() {
		return metofpay;
	}

	public void setMetofpay(String metofpay) {
		this.metofpay = metofpay;
	}

	public String getRatetype() {
		return ratetype;
	}

	public void setRatetype(String ratetype) {
		this.ratetype = ratetype;
	}

	public String getMertyp() {
		return mertyp;
	}

	public void setMertyp(String mertyp) {
		this.mertyp = mertyp;
	}

	public String getActnam() {
		return actnam;
	}

	public void setActnam(String actnam) {
		this.actnam = actnam;
	}

	public String getActno() {
		return actno;
	}

	public void setActno(String actno) {
		this.actno = actno;
	}

	public String getOpnbnk() {
		return opnbnk;
	}

	public void setOpnbnk(String opnbnk) {
		this.opnbnk = opnbnk;
	}

	public String getBankcode() {
		return bankcode;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public String getOutletname() {
		return outletname;
	}

	public void setOutletname(String outletname) {
		this.outletname = outletname;
	}

	public String getOutletcode() {
		return outletcode;
	}

	public void setOutletcode(String outletcode) {
		this.outletcode = outletcode;
	}

	public String getActprovince() {
		return actprovince;
	}

	public void setActprovince(String actprovince) {
		this.actprovince = actprovince;
	}

	public String getFeerat() {
		return feerat;
	}

	public void setFeerat(String feerat) {
		this.feerat = feerat;
	}

	public String getFeeratt1() {
		return feeratt1;
	}

	public void setFeeratt1(String feeratt1) {
		this.feeratt1 = feeratt1;
	}

	public String getCrefeerat() {
		return crefeerat;
	}

	public void setCrefeerat(String crefeerat) {
		this.crefeerat = crefeerat;
	}

	public String getCrefeeratt1() {
		return crefeeratt1;
	}

	public void setCrefeeratt1(String crefeeratt1) {
		this.crefeeratt1 = crefeeratt1;
	}

	public String getNocardrate() {
		return nocardrate;
	}

	public void setNocardrate(String nocardrate) {
		this.nocardrate = nocardrate;
	}

	public String getAlinocardrate() {
		return alinocardrate;
	}

	public void setAlinocardrate(String alinocardrate) {
		this.alinocardrate = alinocardrate;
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

	public String getAlinocardwitrate() {
		return alinocardwitrate;
	}

	public void setAlinocardwitrate(String alinocardwitrate) {
		this.alinocardwitrate = alinocardwitrate;
	}

	public String getUplmt() {
		return uplmt;
	}

	public void setUplmt(String uplmt) {
		this.uplmt = uplmt;
	}

	public String getUplmtt0() {
		return uplmtt0;
	}

	public void setUplmtt0(String uplmtt0) {
		this.uplmtt0 = uplmtt0;
	}

	public String getLimitamtsingletake() {
		return limitamtsingletake;
	}

	public void setLimitamtsingletake(String limitamtsingletake) {
		this.limitamtsingletake = limitamtsingletake;
	}

	public String getLimitamtdaytake() {
		return limitamtdaytake;
	}

	public void setLimitamtdaytake(String limitamtdaytake) {
		this.limitamtdaytake = limitamtdaytake;
	}

	public String getTxncrdprv() {
		return txncrdprv;
	}

	public void setTxncrdprv(String txncrdprv) {
		this.txncrdprv = txncrdprv;
	}

	public String getIssepprv() {
		return issepprv;
	}

	public void setIssepprv(String issepprv) {
		this.issepprv = issepprv;
	}

	public String getPrvinfo() {
		return prvinfo;
	}

	public void setPrvinfo(String prvinfo) {
		this.prvinfo = prvinfo;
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

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getTermphyno() {
		return termphyno;
	}

	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
	}

	public String getSdate() {
		return sdate;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public String getEdate() {
		return edate;
	}

	public void setEdate(String edate) {
		this.edate = edate;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Builds one string of "name=value" pairs covering each field declared in this class in
	 * declaration order, with null printed as "null". BaseMode's paging, sorting and date fields
	 * are not included.
	 */
	@Override
	public String toString() {
		return "Merchant [mercid=" + mercid + ", mercnam=" + mercnam + ", pmmerid=" + pmmerid
				+ ", agentid=" + agentid + ", agentno=" + agentno + ", merchannelid=" + merchannelid
				+ ", status=" + status + ", riskrule=" + riskrule + ", ttype=" + ttype
				+ ", applydat=" + applydat + ", opendate=" + opendate + ", submitdate=" + submitdate
				+ ", scobus=" + scobus + ", address=" + address + ", legalperson=" + legalperson
				+ ", corporateidentity=" + corporateidentity + ", orgno=" + orgno
				+ ", merchantsource=" + merchantsource + ", socialcode=" + socialcode
				+ ", buslicnum=" + buslicnum + ", taxregnum=" + taxregnum + ", contper=" + contper
				+ ", tel=" + tel + ", telno=" + telno + ", province=" + province + ", area=" + area
				+ ", comarea=" + comarea + ", registeredAddress=" + registeredAddress
				+ ", managementAddress=" + managementAddress + ", legalphone=" + legalphone
				+ ", legaltel=" + legaltel + ", legalemail=" + legalemail + ", certdate=" + certdate
				+ ", effedatestart=" + effedatestart + ", effedateend=" + effedateend
				+ ", publicorprivate=" + publicorprivate + ", metofpay=" + metofpay
				+ ", ratetype=" + ratetype + ", mertyp=" + mertyp + ", actnam=" + actnam
				+ ", actno=" + actno + ", opnbnk=" + opnbnk + ", bankcode=" + bankcode
				+ ", outletname=" + outletname + ", outletcode=" + outletcode
				+ ", actprovince=" + actprovince + ", feerat=" + feerat + ", feeratt1=" + feeratt1
				+ ", crefeerat=" + crefeerat + ", crefeeratt1=" + crefeeratt1 + ", nocardrate=" + nocardrate
				+ ", alinocardrate=" + alinocardrate + ", costsinglet0=" + costsinglet0
				+ ", nocardwitrate=" + nocardwitrate + ", alinocardwitrate=" + alinocardwitrate
				+ ", uplmt=" + uplmt + ", uplmtt0=" + uplmtt0 + ", limitamtsingletake=" + limitamtsingletake
				+ ", limitamtdaytake=" + limitamtdaytake + ", txncrdprv=" + txncrdprv
				+ ", issepprv=" + issepprv + ", prvinfo=" + prvinfo + ", enable1=" + enable1
				+ ", enable2=" + enable2 + ", enable3=" + enable3 + ", enablevalue1=" + enablevalue1
				+ ", enablevalue2=" + enablevalue2 + ", enablevalue3=" + enablevalue3 + ", term=" + term
				+ ", termphyno=" + termphyno + ", sdate=" + sdate + ", edate=" + edate
				+ ", action=" + action + "]";
	}

}
