/*
 * Static string tables for spreadsheet work. Each short header-label array sits beside a key array
 * of the same length, and a longer list holds merchant field keys.
 */
package com.talnevel.upos.common.util;

public class ExcelConstants {

	/**
	 * Index-aligned with content: position 0 pairs the first label with key code, and position 1
	 * pairs the second with termphyno.
	 */
	public static final String[] codeHeader = {"台码编号","机身号"};
	public static final String[] content = {"code","termphyno"};
	
	public static final String[] termphyno = {"机身号"};
	
	public static final String[] termphynocode = { "termphyno"};
	
	/**
	 * Same key as termphynocode in upper case; ExcelUtils2 looks up row values by upper-cased
	 * field names.
	 */
	public static final String[] termphynocode2 = { "TERMPHYNO"};
	
	public static final String[] termphynoandsimcrdno = { "termphyno","simcrdno"};
	
	
	public static final String[] replyCodeHeader = {"应答码","应答码信息"};
	
	public static final String[] replyCodecontent = {"channelreplycod","channelreplymsg"};
	
	/**
	 * Three entries each, one more than replyCodeHeader, adding processmode.
	 */
	public static final String[] youenReplyCodeHeader = {"应答码","应答码信息","处理方式"};
	
	public static final String[] youenReplyCodecontent = {"replycode","replymsg","processmode"};
	
	 public static final String[] merchant = {
			 "mercnam",
			 "address",
			 "scobus",
			 "legalperson",
			 "corporateidentity",
			 "orgno",
			 "merchantsource",
			 "socialcode",
			 "buslicnum",
			 "taxregnum",
			 "contper",
			 "telno",
			 "province",
			 "legalphone",
			 "legaltel",
			 "legalemail",
			 "certdate",
			 "effedatestart",
			 "effedateend",
			 "publicorprivate",
			 "metofpay",
			 "ratetype",
			 "mertyp",
			 "actnam",
			 "actno",
			 "opnbnk",
			 "outletname",
			 "actprovince",
			 "costsinglet0",
			 "feerat",
			 "feeratt1",
			 "crefeerat",
			 "crefeeratt1",
			 "nocardrate",
			 "nocardwitrate",
			 "alinocardrate",
			 "alinocardwitrate",
			 "uplmtt0",
			 "uplmt",
			 "txncrdprv",
			 "issepprv",
			 "prvinfo",
			 "area",
			 "registeredAddress",
			 "managementAddress",
			 "comarea",
			 "termphyno"};
	 
	
}
