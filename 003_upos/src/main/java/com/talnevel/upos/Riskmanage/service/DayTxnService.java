/*
 * Declares the Txnjnl operations behind the DayTxn controller: a paged query that also carries
 * totals, a row-map export for Excel, and four calls keyed by record identifiers that each return
 * an int.
 */
package com.talnevel.upos.Riskmanage.service;

import com.talnevel.upos.Riskmanage.domain.Txnjnl;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.BaseService;

import java.util.List;
import java.util.Map;

public interface DayTxnService extends BaseService<Txnjnl>{

	//查询交易列表
    ResponeData<Txnjnl> selectTxnjnl(Txnjnl record);
    //Excel导出交易列表
	List<Map<String, String>> ExportExcelTxnjnl(Txnjnl record);
  //正常
    int TxnjnlNormal(String seqno);
  //待处理
    int TxnjnlHandle(String seqno);
  //可疑
    int TxnjnlDoubt(String seqno);
  //短款
    int TxnjnlMakeup(String logid, String srefno);
}
