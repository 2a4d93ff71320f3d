/*
 * Holds string constants only: transaction codes, keys for message fields and system parameters,
 * status letters and expected reply values, all compared or looked up by callers. Nothing here has
 * behavior, so a value matters only through the equals checks and lookups that use it. Changing
 * one value changes every match that relies on it. Keys are case-sensitive, so "rspcod", "rspCode"
 * and "respCode" are three different keys, not spellings of one.
 */
package com.talnevel.upos.sysparm.domain;

/**
 * 
 * 说明： 字典表值
 */
public class TradeDicts {
	/** 消费交易码 */
	public static final String HK1_TxnCod = "kb3303";

	/** 消费撤销交易码 */
	public static final String HK1_TxnCod1 = "kb3302";

	/** 绑定码交易码 */
	public static final String HK1_TxnCod2 = "kb3306";

	/** 终端号 */
	public static final String TTermId = "TTermId";

	/** 商户号 */
	public static final String TMercId = "TMercId";

	/** 系统跟踪号 */
	public static final String TRspDt = "TRspDt";

	/** 磁道加密密钥 */
	public static final String LEncryptKey = "LEncryptKey";

	/** 银行返回pin密钥 */
	public static final String LPinKey = "LPinKey";

	/** 银行返回mak密钥 */
	public static final String LmacKey = "LmacKey";

	/** 轨道信息 */
	public static final String TRACK = "TRACK";

	/** 卡面卡号 */
	public static final String crdno = "crdno";

	/** 主密钥加密密钥 */
	public static final String TEncryptKey = "TEncryptKey";

	/** 主密钥加密pin密钥 */
	public static final String TPinKey = "TPinKey";
	
	/** 修改pin */
	public static final String NewPin = "NewPin";

	/** 主密钥加密mac密钥 */
	public static final String TMacKey = "TMacKey";

	/** 交易检索参考号 */
	public static final String DetInq = "DetInq";

	/** IC55域数据 */
	public static final String AddDat = "AddDat";

	/** 加密后的ic卡情况 */
	public static final String PBDat = "PBDat";

	/** 交易流水号 */
	public static final String TSeqNo = "TSeqNo";

	/** 订单金额 */
	public static final String CTxnAt = "CTxnAt";

	/** 读卡方式 */
	public static final String InMod = "InMod";

	/** 卡有效期 */
	public static final String TExpDat = "TExpDat";

	/** 卡序列号 */
	public static final String CrdSqn = "CrdSqn";

	/** 支付平台通道编码 */
	public static final String postypeb = "postypeb";

	/** 交易码 */
	public static final String TxnCod = "TxnCod";

	/** 磁道密文信息 */
	public static final String ICDat = "ICDat";

	/** 支付密码 */
	public static final String PinBlk = "PinBlk";

	/** IC卡支付密码 */
	public static final String PosPin = "PosPin";

	/**
	 * The value differs from OTSREFNO's "OTSRefNo", so the two look up different entries and
	 * cannot stand in for each other.
	 */
	public static final String OTSeqNo = "OTSeqNo";
	/** IC卡子域 */
	public static final String TIDInf = "TIDInf";
	/** 原流水号 */
	public static final String OTSREFNO = "OTSRefNo";

	/** 小额消费交易码 */
	public static final String HK2_TxnCod = "xx3303";

	/** 小额消费撤销交易码 */
	public static final String HK2_TxnCod1 = "xx3302";

	/** 小额消费签到交易码 */
	public static final String HK2_TxnCod2 = "xx3310";

	/** HD通道消费交易码 */
	public static final String HD_TxnCod = "U007hd";

	/** HD通道消费撤销交易码 */
	public static final String HD_TxnCod1 = "U002hd";

	/** HD通道消费签到交易码 */
	public static final String HD_TxnCod2 = "U021hd";

	/** HD通道自动查询是否绑定手机号交易码 */
	public static final String HD_TxnCod3 = "U013hd";

	/**
	 * Has the same six-character U…hd form as the HD transaction codes above but is a separate
	 * value, so a check against HD_TxnCod through HD_TxnCod3 never matches it.
	 */
	public static final String HD_SIGN = "U000hd";

	/**
	 * FAIL, SUCCESS, TIMEOUT, PROCESSING and INREPACT are five distinct one-letter values. They
	 * are a separate set from the digit values PROCESS, SUCESS and FAILing further down, so
	 * compare a status only against the set its field uses.
	 */
	public static final String FAIL = "F";

	public static final String SUCCESS = "S";

	public static final String TIMEOUT = "T";

	public static final String PROCESSING = "P";
	
	/**
	 * Adds a fifth letter distinct from F, S, T and P, so a check on the other four does not catch
	 * this status.
	 */
	public static final String INREPACT = "O";
	/**
	 * 58域返回码
	 */
	public static final String RSPCOD = "rspcod";
	
	/**
	 * 返回码
	 */
	public static final String RSPCOD_ = "rspCode";
	/**
	 * 返回值
	 */
	public static final String RSPCOD_VALUE = "00";
	
	/** 电子签名 */
	public static final String ELECTCODE = "0820000001";
	
	/** 柜台签名 */
	public static final String CZCODE = "0400000000";
	
	/** 查询支付结果 */
	public static final String QUERYPAYCODE = "0100010007";
	
	/** 58域返回码 */
	public static final String CPSCOD = "cpscod";
	
	/** 58域返回描述 */
	public static final String CODMSG= "codmsg";
	
	/** 54域返回码 */
	public static final String TCPSCOD = "TCPSCod";
	
	/** 领取码在响应信息中对应key值 */
	public static final String BAK = "bak";
	
	/** HK通道 */
	public static final String HKFLG = "hk";
	
	/** HD通道 */
	public static final String HDFLG = "hd";
	
	/**
	 * CPSCOD_VALUE has four characters, RSPCOD_VALUE two and ACCRES_VALUE five, so equals between
	 * any two of them is false. Each must be matched against its own reply field, never swapped.
	 */
	public static final String CPSCOD_VALUE = "0000";
	
	/**
	 * Five characters long, so it differs from both "00" and "0000" and matches only a field
	 * carrying exactly this text.
	 */
	public static final String ACCRES_VALUE = "00000";
	
	/** socket通信 */
	/** 渠道号 **/
	public static final String CHANNELID = "channelId";
	/** 流水号 **/
	public static final String ORDERID = "logno";
	
	/**处理中  */
	public static final String  PROCESS = "1";
	
	/**系统处理成功  */
	public static final String  SUCESS = "2";
	
	/**系统处理失败  */
	public static final String  FAILing = "3";
	
	/**回销地址**/
	public static final String  WEBURL = "webUrl";
	
	/**二维码推送URL**/
	public static final String  CODEPAYURL = "codePayUrl";
	
	/**碳货开通商户异步改件**/
	public static final String  ACTIVENFYURL = "activeNfyUrl";
	
	/**公网异步回访地址**/
	public static final String  PUBLICNFYURL = "publicNfyUrl";
	
	/** HD通道推送地址 */
	public static final String HDPUSHURL = "HDPushUrl";
	
	/** HD通道开通商户地址 */
	public static final String HDMercOpenUrl = "hd_shop_apply_reqeusturl";
	
	/** 商户活动开通秘钥 */
	public static final String KEY = "hd_shop_apply_key";
	
	/** 商户活动开通机构号 */
	public static final String APPLY_ORGNO = "hd_shop_apply_orgno";
	
	/** HD通道电子协议签名占位符 */
	public static final String userSign = "userSign";
	
	/** 电子协议空白图片路径  */
	public static final String ELECT_JPGPATH = "elect_jpgPath";
	
	/** HD通道查询额度查询次数*/
	public static final String QUERYCOUNT = "queryCount";
	
	/** HD通道地址 */
	public static final String HDCHANNELHOST = "hdRouteHost";
	
	/** HK通道线上地址 */
	public static final String HKCHANNELHOST = "hkRouteHost_onLine";
	
	/** 扫码付商户编号 */
	public static final String SCANPAYMERCID = "scanpaymercId";
	
	/** 签名密钥 */
	public static final String signKey = "signKey"; 
	
	/** HD通道A5地址 */
	public static final String HDA5HOST = "hdA5Host";
	
	/** ftp地址 */
	public static final String FTPURL = "ftpUrl";
	/** ftp端口 */
	public static final String FTPPORT = "ftpProt";
	/** ftp账号 */
	public static final String FTPUSERNAME = "ftpUseaname";
	/** ftp密码 */
	public static final String FTPPASSWORD = "ftpPassword";
	
	
	/** Json返回值*/
	public static final String RESPCODE = "respCode";
	/** Json返回描述*/
	public static final String RESPMSG = "respMsg";
	
	/** 商户编号*/
	public static final String MERNO = "merNo";
	/** 机构号*/
	public static final String ORGNO = "orgNo";
	
	/** 通道商户编号*/
	public static final String HF_PSAM = "hf_psam";
	/** 机构号*/
	public static final String MNO = "mno";
	/** 商户名称*/
	public static final String NAME = "name";
	/** 费率类型*/
	public static final String RATETYPE = "ratetype";
	/** 商户类型*/
	public static final String MCC = "mcc";
	/** 扫码转码商户编号*/
	public static final String ARGS = "agrs";
	/** 通道商编号*/
	public static final String PSAM = "psam";
	
	/** 单笔交易限额*/
	public static final String SIMPLEMONEY = "simplemoney";
	
	/** 单日累计交易限额*/
	public static final String DAYMONEY = "daymoney";
	
	/** 累计天数*/
	public static final String DMNUM = "dmnum";
	
	/** 商户总部编号*/
	public static final String RELATE = "relate";
	
	/** TMKCK*/
	public static final String TMKCK = "tmkck";
	/** TMK1*/
	public static final String TMK1 = "tmk1";
	
	/** app接口Json返回值 */
	public static final String DATA = "data";
	
	/** rateType1*/
	public static final String rateType1 = "标准类";
	
	/** rateType2*/
	public static final String rateType2 ="优惠类";
	
	/** rateType3*/
	public static final String rateType3 ="综合类";
	
	/** 商户向进件平台推送地址*/
	public static final String MerchantReportUrl ="MerchantReportUrl";

}
