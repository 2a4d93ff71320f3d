/*
 * Declares the same Txnjnl operations as DayTxnService, this time for the HisTxn controller.
 * HisTxnServiceImpl backs them with HisTxnDao instead of DayTxnDao.
 */
package com.talnevel.upos.Riskmanage.service;

import com.talnevel.upos.Riskmanage.domain.Txnjnl;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.BaseService;

import java.util.List;
import java.util.Map;

public interface HisTxnService extends BaseService<Txnjnl>{

    ResponeData<Txnjnl> selectTxnjnl(Txnjnl record);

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
