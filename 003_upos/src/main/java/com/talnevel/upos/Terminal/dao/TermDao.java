package com.talnevel.upos.Terminal.dao;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Allocation;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TermActivity;
import com.talnevel.upos.Terminal.domain.TermApply;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.Terminal.domain.Termkeyinf;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Map arguments are read by key. The keys callers put must match the names the mapper statements
 * use, and a misspelt key arrives as null rather than failing.
 */
public interface TermDao {
	
	//绑定商户终端Map<String, String> map (m :mercid  id:ids[i])
	void MercTermbinding(Map<String, String> map);
	//根据代理商编号查找代理商ID
	String SelectAgentid(String agentno);
	//统计需要绑定的代理商
	List<Agent> SelectAgentNameList(Agent agent);
	//统计需要绑定的商户
	List<Merchant> SelectMercNameList(Merchant merchant);
	//统计终端
	List<TerminalInfo> SelectTermphynoList(TerminalInfo info);
	//统计网点
	List<Dot> SelectBraNameList(Dot dot);
	//终端转移
	int TermTran(TerminalInfo info);
	//状态不为规则更新，为形式更新
	void TermKeyUpdate(TerminalInfo info);
	//终端调拨新增
	void InsertTerm (Allocation alloc);
	//终端分配时的代理商
	List<Agent> SelectBDAgentList(Agent agent);
	//终端分配时的商户
	List<Merchant> SelectBDMercList(Merchant merchant);
	//终端分配修改
	void TermBD(TerminalInfo info);
	//终端申请
	int TermApply(TermApply termApply);
	//终端申请查询
	List<TermApply> getTermApply(TermApply termapply);
	//终端申请查询  合计
	int getTermApplyCount(TermApply termapply);
		//Map<String, String>(oldmercid newmercid ids[i])
	int TranChick(Map<String, String> map);
	//Map<String, String>("braid", braid[i]), ("tid", id[i]), ("mercid", newmercid));
	void TermTran2(Map<String, String> map);
	//转网点列表
	List<TerminalInfo> SelectTermphynoTheAdddot(TerminalInfo info);
	//活动返利查询
	List<Map<String, String>> selectTermActivityMap(TermActivity termact);
	//活动返利查询合计
	double SelectcreditTermAmt(TermActivity termact);
	/**
	 * These sums return a primitive double, which cannot hold null. An aggregate with no rows has
	 * no "no value" result to return through these methods.
	 */
	double SelectdebitcardTermAmt(TermActivity termact);
	double SelectcreditTermAmtMap(Map<String, String> map);
	double SelectdebitcardTermAmtMap(Map<String, String> map);
	//活动配置查询
	List<TermActivity> selectTermActivity(TermActivity termact);
	//查询规则、返利配置的总条数
	int selectTermActivityCount(TermActivity termact);
	
	String GetAgentIdByTermphyno(String termphyno);
	//查询该终端是什么商户
	String getTermInfoByTermphyno(String termphyno);
	//查询该终端商户的全部终端
	List<String> SelectMercids(String mercid);
	//恢复原设备号
	int updateTermFlag(TerminalInfo term);
	/**
	 * This takes the terminal id as a Long, while terminalinfo holds it as a String. Callers must
	 * convert, so a non-numeric terminal id cannot be passed.
	 */
	Termkeyinf getTermkeyinfByTermId(Long termid);
	
	/**
	 * The annotation names this single String "termphynos" for the mapper. Renaming the annotation
	 * value breaks the binding, but the Java parameter can be renamed freely.
	 */
	List<TerminalInfo> selectAllTermphynos(@Param("termphynos")String termphynos);
}
