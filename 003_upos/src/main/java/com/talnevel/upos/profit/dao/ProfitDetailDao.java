/*
 * Declares the profit queries, each taking a ProfitStatistics as its criteria. The queries come in
 * two parallel sets, plain and with the suffix 2, and each set has an int total, a list of
 * ProfitStatistics and two Count totals.
 */
package com.talnevel.upos.profit.dao;

import com.talnevel.upos.profit.domain.Count;
import com.talnevel.upos.profit.domain.ProfitStatistics;

import java.util.List;
import java.util.Map;

public interface ProfitDetailDao {
	/**
	 * Rows come back as string-to-string maps rather than typed objects.
	 */
	List<Map<String,String>> getProfitDetailMap(ProfitStatistics profitStatistics);
	List<Map<String,String>> getProfitDetailMap2(ProfitStatistics profitStatistics);
	
	int selectTotal(ProfitStatistics profitStatistics);
	List<ProfitStatistics> selectList(ProfitStatistics profitStatistics);
	Count queryProfitCountTotal(ProfitStatistics profitStatistics);
	Count queryProfitCountTotal_2(ProfitStatistics profitStatistics);
	
	int selectTotal2(ProfitStatistics profitStatistics);
	List<ProfitStatistics> selectList2(ProfitStatistics profitStatistics);
	Count queryProfitCountTotal2(ProfitStatistics profitStatistics);
	Count queryProfitCountTotal2_2(ProfitStatistics profitStatistics);

}
