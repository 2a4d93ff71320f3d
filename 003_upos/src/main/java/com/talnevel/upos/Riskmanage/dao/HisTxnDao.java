/*
 * DAO for historical rows of the Txnjnl journal, declaring the same queries as DayTxnDao except
 * the amount lookup by merchant id. Unlike DayTxnDao, it does not extend BaseDao, so it offers
 * only the methods declared here. The count and list queries take the same Txnjnl filter. Three
 * aggregate queries give the amount total, the successful count and the fee total. Status changes
 * and freeze changes each return an int.
 */
package com.talnevel.upos.Riskmanage.dao;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Riskmanage.domain.Txnjnl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HisTxnDao {
	  
	   ///////////////////////////////////////////////////////////////下面是历史交易流水模块的DAO///////////////////////////////////////////////////////////////////
	  //交易流水列表总条数
	  public int selectTxnjnlCount(Txnjnl record);
	  //交易流水列表
	  public List<Txnjnl> selectTxnjnlList(Txnjnl record);
	  
	  //交易总额
	  public  double selectsumtxnamt(Txnjnl record);
	   
	  //交易成功总笔数
	  public int  selecttxnamtcount(Txnjnl record);
	   
	  //交易手续费总额
	  public double selectcounterfee(Txnjnl record);
	   
	  //导出Excel
	  public List<Map<String,String>> ExportExcelTxnjnl(Txnjnl record);
	   
	  //交易置为正常
	  public int TxnjnlNormal(String id);
	   
	  //交易置为处理中
	  public int TxnjnlHandle(String id);
	   
	  //交易置为疑似
	  public int TxnjnlDoubt(String id);
	   
	  //获取交易 子商户所在代理商编号
	  public String getAgentid(String transactiontemplateno);
	   
	  //获取代理商自身 以及 所属上级
	  public Agent getAgentlevel(String agentno);

	  //冻结、解冻结(商户交易管理   列表点击  冻结、解冻结按钮)
	  public int TxnjnlMakeup(HashMap<String, String> map);
}
