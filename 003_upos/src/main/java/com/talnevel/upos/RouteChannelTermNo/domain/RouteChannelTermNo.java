/*
 * Serializable data holder for one terminal-number record under a trade route: shop and upstream
 * merchant numbers, time and amount limits, terminal keys, sequence numbers, a usage count and a
 * route flag. A second group of fields only carries query criteria: channel organisation, fee
 * name, sorting, paging bounds, a date range and industry. Each accessor reads or writes exactly
 * one field, with no checks, conversion or defaults, so every value stays as the caller set it,
 * including null. The same object serves both as a stored row and as a filter, and any field a
 * caller does not set remains null.
 */
package com.talnevel.upos.RouteChannelTermNo.domain;

import java.io.Serializable;

public class RouteChannelTermNo implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed Long, so it is null until set; code that unboxes getShopTermNoId() to a primitive long
	 * throws NullPointerException on an unset record.
	 */
	private Long shopTermNoId;		//终端号ID, 终端号管理ID,如果是上游 普通通道表示 商户号+6位流水号，如果直联 商店修改了之后数据中商户号会变成 上游通道商户号
	private String channelId;  	// 三方id
	private String channelFeeId;
	private String shopCategory;	//商户类别编号
	private String shopNo; 			//商户号,
	private String shopName; 		//商户名称, 三方商户号，如果支持多个，格式为a,b,c   上游通道商户号
	/**
	 * All time and amount limits below are Strings with no parsing or range check. Values such as
	 * a perAmountBegin greater than perAmountEnd, or non-numeric text, are accepted here and must
	 * be validated by whoever reads them.
	 */
	private String timeLimitBegin;	// 开始时间
	private String timeLimitEnd; 	//结束时间
	private String dayAmountLimit; 	//单日限额
	private String perAmountBegin;	//单笔限额
	private String perAmountEnd; 	//单笔限额
	private String perAmountLimit; 	//单笔限额
	private String monthAmountLimit;//单月限额
	private String dayCountLimit  ;	//日限笔数	
	private String createTime;		//创建时间
	private String  verifyMac;  	//三方商户校验密钥(暂不用)
	private String termPrimaryKey;	 //原终端号主密钥(暂不用)
	private String createUser;		//创建人,修改人
	private String dataStatus;		//数据状态
	private String dataVersion;		//数据版本
	private String merMcc;			//商户Mcc（商户号+6位流水号）
	private String thirdPartNo;		//（上游）三方商户号
	private String updateUser;		//修改人
	private String updateTime;		//修改时间
	/**
	 * Key material is kept as plain Strings; no encoding or length is enforced, and the accessors
	 * store and return the reference unchanged.
	 */
	private String tMacKey;
	private String tPinKey;
	private String lzmkKey;
	private String ztmkKey;
	private String tSeqNo;
	private String f34;			// 03，04交易的流水号字段
	/**
	 * Boxed Integer, so null and 0 are distinct states; a caller that increments it must handle
	 * null before unboxing.
	 */
	private Integer usageCount;
	/**
	 * Held as a String rather than a boolean, so nothing here restricts it to true or false, and
	 * any comparison against it is textual.
	 */
	private String routeFlag;  // 路由标记，为true时该终端参与路由轮询，为false不参与轮询

	private String termno; // 终端号
	private String province  ;  // 省份

	public String getRouteFlag() {
		return routeFlag;
	}

	/**
	 * Stores the value as given; an unexpected string such as TRUE is not normalised.
	 */
	public void setRouteFlag(String routeFlag) {
		this.routeFlag = routeFlag;
	}

	public Integer getUsageCount() {
		return usageCount;
	}

	/**
	 * Accepts null, which clears the count rather than setting it to zero.
	 */
	public void setUsageCount(Integer usageCount) {
		this.usageCount = usageCount;
	}

	/********** for query **********/
	private String channelOrgNo;
	private String channelOrgName;
	private String feeName;
	private String sortfield;
	private String sortorder;
	/**
	 * Paging bounds are kept as Strings, so a caller passes numbers as text, for example "0" and
	 * "20"; nothing here checks that startindex is not above endindex.
	 */
	private String startindex;
	private String endindex;
	/**
	 * Date range bounds are raw Strings; no format is imposed, so both must already match whatever
	 * format the consumer expects.
	 */
	private String sdate;
	private String edate;
	private String industry;

	/**
	 * @return termno
	 */
	public String getTermno() {
		return termno;
	}
	/**
	 * @param termno 要设置的 termno
	 */
	public void setTermno(String termno) {
		this.termno = termno;
	}

	/**
	 * Returns the boxed id, which is null for a record whose id was never set.
	 */
	public Long getShopTermNoId() {
		return shopTermNoId;
	}
	public void setShopTermNoId(Long shopTermNoId) {
		this.shopTermNoId = shopTermNoId;
	}
	public String getShopNo() {
		return shopNo;
	}
	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}
	/**
	 * Returns the raw text; when it holds several numbers separated by commas, callers must split
	 * it themselves.
	 */
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getTimeLimitBegin() {
		return timeLimitBegin;
	}
	public void setTimeLimitBegin(String timeLimitBegin) {
		this.timeLimitBegin = timeLimitBegin;
	}
	public String getTimeLimitEnd() {
		return timeLimitEnd;
	}
	public void setTimeLimitEnd(String timeLimitEnd) {
		this.timeLimitEnd = timeLimitEnd;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getVerifyMac() {
		return verifyMac;
	}
	public void setVerifyMac(String verifyMac) {
		this.verifyMac = verifyMac;
	}

	public String getTermPrimaryKey() {
		return termPrimaryKey;
	}
	public void setTermPrimaryKey(String termPrimaryKey) {
		this.termPrimaryKey = termPrimaryKey;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getDataStatus() {
		return dataStatus;
	}
	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}
	public String getDataVersion() {
		return dataVersion;
	}
	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}
	public String getMerMcc() {
		return merMcc;
	}
	public void setMerMcc(String merMcc) {
		this.merMcc = merMcc;
	}
	public String getThirdPartNo() {
		return thirdPartNo;
	}
	public void setThirdPartNo(String thirdPartNo) {
		this.thirdPartNo = thirdPartNo;
	}
	public String getUpdateUser() {
		return updateUser;
	}
	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getChannelFeeId() {
		return channelFeeId;
	}
	public void setChannelFeeId(String channelFeeId) {
		this.channelFeeId = channelFeeId;
	}

	/********** for query **********/
	public String getSortfield() {
		return sortfield;
	}
	public void setSortfield(String sortfield) {
		this.sortfield = sortfield;
	}
	public String getSortorder() {
		return sortorder;
	}
	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}
	public String getStartindex() {
		return startindex;
	}
	public void setStartindex(String startindex) {
		this.startindex = startindex;
	}
	public String getEndindex() {
		return endindex;
	}
	public void setEndindex(String endindex) {
		this.endindex = endindex;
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
	/**
	 * @return shopCategory
	 */
	public String getShopCategory() {
		return shopCategory;
	}
	/**
	 * @param shopCategory 要设置的 shopCategory
	 */
	public void setShopCategory(String shopCategory) {
		this.shopCategory = shopCategory;
	}
	/**
	 * @return dayAmountLimit
	 */
	public String getDayAmountLimit() {
		return dayAmountLimit;
	}
	/**
	 * @param dayAmountLimit 要设置的 dayAmountLimit
	 */
	public void setDayAmountLimit(String dayAmountLimit) {
		this.dayAmountLimit = dayAmountLimit;
	}
	/**
	 * @return perAmountBegin
	 */
	public String getPerAmountBegin() {
		return perAmountBegin;
	}
	/**
	 * @param perAmountBegin 要设置的 perAmountBegin
	 */
	public void setPerAmountBegin(String perAmountBegin) {
		this.perAmountBegin = perAmountBegin;
	}
	/**
	 * @return perAmountEnd
	 */
	public String getPerAmountEnd() {
		return perAmountEnd;
	}
	/**
	 * @param perAmountEnd 要设置的 perAmountEnd
	 */
	public void setPerAmountEnd(String perAmountEnd) {
		this.perAmountEnd = perAmountEnd;
	}
	/**
	 * @return perAmountLimit
	 */
	public String getPerAmountLimit() {
		return perAmountLimit;
	}
	/**
	 * @param perAmountLimit 要设置的 perAmountLimit
	 */
	public void setPerAmountLimit(String perAmountLimit) {
		this.perAmountLimit = perAmountLimit;
	}
	/**
	 * @return monthAmountLimit
	 */
	public String getMonthAmountLimit() {
		return monthAmountLimit;
	}
	/**
	 * @param monthAmountLimit 要设置的 monthAmountLimit
	 */
	public void setMonthAmountLimit(String monthAmountLimit) {
		this.monthAmountLimit = monthAmountLimit;
	}
	/**
	 * @return dayCountLimit
	 */
	public String getDayCountLimit() {
		return dayCountLimit;
	}
	/**
	 * @param dayCountLimit 要设置的 dayCountLimit
	 */
	public void setDayCountLimit(String dayCountLimit) {
		this.dayCountLimit = dayCountLimit;
	}
	/**
	 * @return tMacKey
	 */
	public String gettMacKey() {
		// The lowercase t after get keeps the bean property name as tMacKey. Renaming the method
		// to getTMacKey would make introspection report TMacKey instead, because Introspector
		// leaves names that start with two capitals unchanged.
		return tMacKey;
	}
	/**
	 * @param tMacKey 要设置的 tMacKey
	 */
	public void settMacKey(String tMacKey) {
		this.tMacKey = tMacKey;
	}
	/**
	 * @return tPinKey
	 */
	public String gettPinKey() {
		return tPinKey;
	}
	/**
	 * @param tPinKey 要设置的 tPinKey
	 */
	public void settPinKey(String tPinKey) {
		this.tPinKey = tPinKey;
	}

	public String getChannelOrgNo() {
		return channelOrgNo;
	}
	public void setChannelOrgNo(String channelOrgNo) {
		this.channelOrgNo = channelOrgNo;
	}
	public String getChannelOrgName() {
		return channelOrgName;
	}
	public void setChannelOrgName(String channelOrgName) {
		this.channelOrgName = channelOrgName;
	}
	public String getFeeName() {
		return feeName;
	}
	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	/**
	 * @return lzmkKey
	 */
	public String getLzmkKey() {
		return lzmkKey;
	}

	/**
	 * @param lzmkKey 要设置的 lzmkKey
	 */
	public void setLzmkKey(String lzmkKey) {
		this.lzmkKey = lzmkKey;
	}

	/**
	 * @return ztmkKey
	 */
	public String getZtmkKey() {
		return ztmkKey;
	}

	/**
	 * @param ztmkKey 要设置的 ztmkKey
	 */
	public void setZtmkKey(String ztmkKey) {
		this.ztmkKey = ztmkKey;
	}
	/**
	 * @return tSeqNo
	 */
	public String gettSeqNo() {
		// Uses the same lowercase-t naming as gettMacKey, so the bean property is tSeqNo.
		return tSeqNo;
	}
	/**
	 * @param tSeqNo 要设置的 tSeqNo
	 */
	public void settSeqNo(String tSeqNo) {
		this.tSeqNo = tSeqNo;
	}
	/**
	 * @return f34
	 */
	public String getF34() {
		return f34;
	}
	/**
	 * @param f34 要设置的 f34
	 */
	public void setF34(String f34) {
		this.f34 = f34;
	}

	/**
	 * @return province
	 */
	public String getProvince() {
		return province;
	}
	/**
	 * @param province 要设置的 province
	 */
	public void setProvince(String province) {
		// Province is stored as given; no code list or format is checked.
		this.province = province;
	}


	/**
	 * @return industry
	 */
	public String getIndustry() {
		return industry;
	}
	/**
	 * @param industry 要设置的 industry
	 */
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	
}
