package com.talnevel.upos.Terminal.service;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TermActivity;
import com.talnevel.upos.Terminal.domain.TermApply;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;
import java.util.Map;

/**
 * 终端服务
 */
public interface TermService {

	//终端迁移(termphyno 可为逗号分隔的多个设备号),返回迁移的终端数
	int TermTran(TerminalInfo info);

	//代理商下终端列表
	List<TerminalInfo> SelectTermphynoList(String termphyno, String agentno);

	//所属子代理商列表
	List<Agent> SelectAgentNameList(String agentname, String agentno);

	//子代理商下商户列表
	List<Merchant> SelectMercNameList(String mercnam, String agentid);

	//商户下网点列表
	List<Dot> SelectBraNameList(String branam, String mercid);

	//终端分配时的代理商
	List<Agent> SelectBDAgentList(String agentname, String agentid);

	//终端分配时的商户
	List<Merchant> SelectBDMercList(String mercnam, String agentid);

	//未绑定且合作状态的终端列表
	List<TerminalInfo> SelectTermphynoTheAdddot(TerminalInfo info);

	//根据商户ID和网点名称获取网点列表
	List<Dot> SelectBDBraList(String branam, String mercid);

	//终端绑定(termphyno 可为逗号分隔的多个设备号)
	void TermBD(TerminalInfo info);

	//增机申请
	int TermApply(TermApply termApply);

	//增机申请查询
	ResponeData<TermApply> getTermApply(TermApply termApply);

	//批量迁移,返回处理结果说明
	String BatchTransfra(List<Map<String, String>> list, String oldagentno, String agentno, String username);

	//机具活动信息查询
	ResponeData<TermActivity> selectTermActivity(TermActivity termActivity);

	//机具活动信息导出
	List<Map<String, String>> selectTermActivityMap(TermActivity termActivity);
}
