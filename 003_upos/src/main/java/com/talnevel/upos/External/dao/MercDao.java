package com.talnevel.upos.External.dao;

import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TerminalInfo;

import java.util.List;
import java.util.Map;

public interface MercDao {
	/**
	 * 获取商户信息
	 * @param record
	 * @return
	 */
	List<Merchant> SelectMerchant(Merchant record);
	
	int SelectMerchantCount(Merchant record);

	/**
	 * 获取商户下网点信息
	 * 
	 * @param record
	 * @return
	 */
	List<Dot> SelectDot(Dot record);
	
	int SelectDotCount(String mercid);
	
	/**
	 * 获取商户信息
	 * @param record
	 * @return
	 */
	List<Map<String,String>> SelectMerchantMap(Merchant record);
	/**
	 * 获取终端信息
	 * @param record
	 * @return
	 */
	List<Map<String,String>> SelectTermMap(TerminalInfo record);
	/**
	 * 获取终端信息
	 * @param record
	 * @return
	 */
	List<TerminalInfo> SelectTerm(TerminalInfo record);
	
	int SelectTermCount(TerminalInfo record);
	
	List<TerminalInfo> SelectTermList(TerminalInfo record);
	
}
