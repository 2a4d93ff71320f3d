package com.talnevel.upos.External.service;

import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;
import java.util.Map;

public interface MercService {
	
	/**
	 * 获取商户信息
	 * @param record
	 * @return
	 */
	ResponeData<Merchant> selectMerchant(Merchant record);

	/**
	 * 获取终端信息
	 * @param record
	 * @return
	 */
	ResponeData<TerminalInfo> SelectTerm(TerminalInfo record);
	
	/**
	 * 获取商户下网点信息
	 * 
	 * @param record
	 * @return
	 */
	ResponeData<Dot> selectDot(Dot record);
	/**
	 * 获取商户信息
	 * @param record
	 * @return
	 */
	List<Map<String,String>> selectMerchantMap(Merchant record);
	/**
	 * 获取终端信息
	 * @param record
	 * @return
	 */
	List<Map<String,String>> SelectTermMap(TerminalInfo record);
	/**
	 * 根据代理商获取终端信息
	 * @param agentno
	 * @param termphyno
	 * @return
	 */
	List<TerminalInfo> SelectTermList(String agentno, String termphyno);
	
}
