/*
 * Holds the fixed code strings shared across the payment code: two-digit trade type codes "00" to
 * "10", single-digit trade status codes "0" to "8", terminal type codes "0" to "3", a currency
 * code, channel identifiers, two-digit card account type codes, and route and clearing codes.
 * Every value is a public static final String, so callers compare codes by string value and none
 * can be reassigned at runtime. Status and terminal codes share the values "0" to "3", so a bare
 * value only has meaning next to the field it came from.
 */
package com.talnevel.upos.tools;

/**
 * 字典配置
 */
public class Dicts {
	/**
	 * 交易种类
	 */
	public static final String TRADETYPE0 = "00"; // 消费
	public static final String TRADETYPE1 = "01"; // 撤销
	public static final String TRADETYPE2 = "02"; // 退货
	public static final String TRADETYPE3 = "03"; // 预授权
	public static final String TRADETYPE4 = "04"; // 预授权完成
	public static final String TRADETYPE5 = "05"; // 预授权撤销
	public static final String TRADETYPE6 = "06"; // 预授权完成撤销
	public static final String TRADETYPE7 = "07"; // 查询余额
	public static final String TRADETYPE8 = "08"; // 对账
	public static final String TRADETYPE9 = "09"; // 交易错账查询
	public static final String TRADETYPE10 = "10";// 清算

	/**
	 * 交易状态
	 */
	public static final String TRADESTATUS0 = "0"; // 初始
	public static final String TRADESTATUS1 = "1"; // 交易中
	public static final String TRADESTATUS2 = "2"; // 成功
	public static final String TRADESTATUS3 = "3"; // 失败
	public static final String TRADESTATUS4 = "4"; // 冲正
	public static final String TRADESTATUS5 = "5"; // 挂账
	public static final String TRADESTATUS6 = "6"; // 撤销
	public static final String TRADESTATUS7 = "7"; // 预授权完成
	public static final String TRADESTATUS8 = "8"; // 预授权撤销

	/**
	 * 终端类型
	 */
	public static final String TRMTYPE0 = "0"; // 公众平台
	public static final String TRMTYPE1 = "1"; // PC
	public static final String TRMTYPE2 = "2"; // APP
	public static final String TRMTYPE3 = "3"; // POS

	public static final String CCYCOD1 = "1";

	/**
	 * 渠道
	 */
	public static final String CHANNELID1 = "A11200oT";
	/**
	 * The three channel identifiers differ in length and form, so no fixed width or pattern holds
	 * across this group.
	 */
	public static final String CHANNELID2 = "A11201jQ";
	public static final String CHANNELID3 = "hd10001";

	/**
	 * 账户类型
	 */
	public static final String CARDTYE1 = "02"; // 借记卡
	public static final String CARDTYPE2 = "05"; // 贷记卡
	public static final String CARDTYPE3 = "07"; // 存折卡(有卡无折)

	/**
	 * 路由
	 */
	public static final String RISKCODE = "upos001";
	public static final String ROUTECODE = "upos002";

	/**
	 * 清算
	 */
	public static final String QSCODE = "upos006";

}
