/*
 * Defines privilege code strings as constants and, per instance, collects granted codes in an
 * ordered list that prints as one comma-joined string. An instance starts empty; codes are added
 * one at a time or in batches, kept in insertion order with duplicates allowed, and read back
 * through the live list. MenuUtils.getMenu takes the same kind of string, so a code finds a menu
 * only when its value matches an AgentMenu privilege.
 */
package com.talnevel.upos.role.domain;

import com.lamfire.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class Privileges {

	/**
	 * User management codes; here, as in most constants, the value spells the constant name
	 * exactly, while the few mixed-case names further down hold upper-case values.
	 */
	public static final String USER_DELETE = "USER_DELETE";
	public static final String USER_ADD = "USER_ADD";
	public static final String USER_GET = "USER_GET";
	public static final String USER_UPDATE = "USER_UPDATE";
	//服务器消息
	public static final String MSG = "MSG";
	//发送消息
	public static final String MSG_SEND = "MSG_SEND";
	//添加通知消息
	public static final String MSG_ADD = "MSG_ADD";
	/**
	 * Role codes follow the same DELETE, ADD, GET and UPDATE pattern, plus ROLE_ASSIGNPERMISSION.
	 */
	public static final String ROLE_DELETE = "ROLE_DELETE";
	public static final String ROLE_ADD = "ROLE_ADD";
	public static final String ROLE_GET = "ROLE_GET";
	public static final String ROLE_UPDATE = "ROLE_UPDATE";
	public static final String ROLE_ASSIGNPERMISSION = "ROLE_ASSIGNPERMISSION";

	//商户结算 代理商修改
	public static final String AGENT_DEL = "AGENT_DEL";
	public static final String AGENT_ADD = "AGENT_ADD";
	public static final String AGENT_GET = "AGENT_GET";
	public static final String AGENT_UPDATE = "AGENT_UPDATE";

	/**
	 * Permission codes use DEL rather than DELETE, like the agent codes above, so callers must use
	 * the constant instead of building the string from a pattern.
	 */
	public static final String PERMISSION_DEL = "PERMISSION_DEL";
	public static final String PERMISSION_ADD = "PERMISSION_ADD";
	public static final String PERMISSION_GET = "PERMISSION_GET";
	public static final String PERMISSION_UPDATE = "PERMISSION_UPDATE";

	/**
	 * Routing codes; several families stop at GET, while the channel and channel terminal-number
	 * families cover all four actions.
	 */
	public static final String CHANNELFEE_GET = "CHANNELFEE_GET";
	public static final String ROUTE_GET = "ROUTE_GET";
	public static final String ROUTERULE_GET = "ROUTERULE_GET";
	public static final String ROUTECHANNEL_ADD = "ROUTECHANNEL_ADD";
	public static final String ROUTECHANNEL_DELETE = "ROUTECHANNEL_DELETE";
	public static final String ROUTECHANNEL_UPDATE = "ROUTECHANNEL_UPDATE";
	public static final String ROUTECHANNEL_GET = "ROUTECHANNEL_GET";
	public static final String ROUTECHANNELTERMNO_ADD = "ROUTECHANNELTERMNO_ADD";
	public static final String ROUTECHANNELTERMNO_DELETE = "ROUTECHANNELTERMNO_DELETE";
	public static final String ROUTECHANNELTERMNO_UPDATE = "ROUTECHANNELTERMNO_UPDATE";
	public static final String ROUTECHANNELTERMNO_GET = "ROUTECHANNELTERMNO_GET";
	//商户添加
	public static final String MERCHANT_ADD = "MERCHANT_ADD";

	/**
	 * Merchant route codes cover all four actions; REMITROUTE has only GET.
	 */
	public static final String MERCHANTROUTE_ADD = "MERCHANTROUTE_ADD";
	public static final String MERCHANTROUTE_GET = "MERCHANTROUTE_GET";
	public static final String MERCHANTROUTE_UPDATE = "MERCHANTROUTE_UPDATE";
	public static final String MERCHANTROUTE_DELETE = "MERCHANTROUTE_DELETE";
	public static final String REMITROUTE_GET = "REMITROUTE_GET";


	public static final String PROFIT_GET = "PROFIT_GET";

	//大额风控
	public static final String RISK_LARGEPAY = "RISK_LARGEPAY";
	//异常交易查询---商户交易
	public static final String RISK_HIGHPAY = "RISK_HIGHPAY";
	/**
	 * Numbered variants such as RISK_HIGHPAY1 and RISK_PAYLISTHISTORY2 are separate codes, not
	 * aliases, since their strings differ.
	 */
	public static final String RISK_HIGHPAY1 = "RISK_HIGHPAY1";
	public static final String RISK_PAYLISTDAY = "RISK_PAYLISTDAY";
	public static final String RISK_PAYLISTHISTORY = "RISK_PAYLISTHISTORY";
	public static final String RISK_PAYLISTHISTORY2 = "RISK_PAYLISTHISTORY2";
	public static final String RISK_PAYLISTORDINARY = "RISK_PAYLISTORDINARY";
	//方付通异常交易查询
	public static final String RISK_PAYLISTFAST = "RISK_PAYLISTFAST";
	//商户负面信息品鉴
	public static final String Merchant_MerinfBlackList = "MERCHANT_MERINFBLACKLIST";
	//商户限额设置
	public static final String Merchant_MerinfLimitAmt = "MERCHANT_MERINFLIMITAMT";
	//风控参数管理
	public static final String Risk_Rule="RISK_RULE";
	//代理商参数管理
	public static final String Agent_Risk_Rule="AGENT_RISK_RULE";
	//商户参数管理
	public static final String Merchant_Risk_Rule="MERCHANT_RISK_RULE";
	//交易类型维护
	public static final String TranType_Config="TRANTYPE_CONFIG";

	/**
	 * Codes in this group start with PAY_, REVERSED_ or LIQUIDATION_, so matching by one prefix
	 * does not select the whole group.
	 */
	public static final String PAY_REVERSEDPAYT0 = "PAY_REVERSEDPAYT0";
	public static final String PAY_REVERSEDPAYT1 = "PAY_REVERSEDPAYT1";
	public static final String REVERSED_ORGINFOLIQ = "REVERSED_ORGINFOLIQ";
	public static final String LIQUIDATION_REVERSEDPAYT0 = "LIQUIDATION_REVERSEDPAYT0";
	public static final String LIQUIDATION_REVERSEDPAYT1 = "LIQUIDATION_REVERSEDPAYT1";
	public static final String LIQUIDATION_PHONEOLDPAY = "LIQUIDATION_PHONEOLDPAY";
	public static final String LIQUIDATION_PHONEOLDPAYFAST = "LIQUIDATION_PHONEOLDPAYFAST";
	public static final String REVERSED_ORGLIST = "REVERSED_ORGLIST";

	//终端查询
	public static final String TERMINAL_SELECT = "TERMINAL_SELECT";
	//终端代理商入库
	public static final String TERMINAL_AGENT = "TERMINAL_AGENT";
	//终端商户入库
	public static final String TERMINAL_MERC = "TERMINAL_MERC";
	//终端出库
	public static final String TERMINAL_F = "TERMINAL_F";
	//终端导入管理查询
	public static final String TERMINAL_DOT = "TERMINAL_DOT";
	//终端导入管理
	public static final String TERMINAL_DOTIMP = "TERMINAL_DOTIMP";
	//终端导入管理已入库
	public static final String TERMINAL_DOTMAN = "TERMINAL_DOTMAN";

	//库存库存
	public static final String STOCK_STOCK = "STOCK_STOCK";
	//库存SIMINFO管理
	public static final String STOCK_SIMINFO = "STOCK_SIMINFO";
	//库存终端管理
	public static final String STOCK_TERMSTO = "STOCK_TERMSTO";
	//库存Sim卡管理
	public static final String STOCK_SIMLIST = "STOCK_SIMLIST";
	public static final String STOCK_COM = "STOCK_COM";
	//库存PMF
	public static final String STOCK_PMF = "STOCK_PMF";
	//库存代理商SIM卡分发版本
	public static final String STOCK_VER = "STOCK_VER";


	/**
	 * Starts empty for each instance; an ArrayList keeps insertion order and accepts the same code
	 * twice.
	 */
	private List<String> privileges = new ArrayList<String>();

	/**
	 * Appends one code at the end with no check for duplicates or null.
	 */
	public void add(String privilege){
		privileges.add(privilege);
	}

	/**
	 * Appends the codes in argument order; a call with a single String argument resolves to
	 * add(String) instead of this overload.
	 */
	public void add(String... privileges){
		Lists.addAll(this.privileges,privileges);
	}

	/**
	 * Returns the backing list, not a copy, so additions made through it show up in toString.
	 */
	public List<String> getPrivileges(){
		return privileges;
	}

	@Override
	public String toString(){
		// Joins codes with commas and no spaces; add("ROLE_GET", "ROLE_ADD") on a new instance
		// gives ROLE_GET,ROLE_ADD.
		return StringUtils.collectionToDelimitedString(privileges,",");
	}
}
