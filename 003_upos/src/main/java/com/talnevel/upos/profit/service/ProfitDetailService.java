/*
 * Contract for profit detail lookups driven by a ProfitStatistics filter: match counts, raw map
 * rows, row lists bundled with a total, and summary Count objects. Each comes in a plain form and
 * a form ending in 2, and the implementation sends the two forms to separate DAO queries.
 */
package com.talnevel.upos.profit.service;

import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.profit.domain.Count;
import com.talnevel.upos.profit.domain.ProfitStatistics;

import java.util.List;
import java.util.Map;

public interface ProfitDetailService{

	int selectTotal(ProfitStatistics entity);

	List<Map<String, String>> getProfitDetailMap(ProfitStatistics entity);
	List<Map<String, String>> getProfitDetailMap2(ProfitStatistics entity);
	//交易佣金明细
	ResponeData<ProfitStatistics>  selectList(ProfitStatistics entity);
	
	Count queryProfitCountTotal(ProfitStatistics entity);
	
	//交易佣金明细
	ResponeData<ProfitStatistics>  selectList2(ProfitStatistics entity);
	
	Count queryProfitCountTotal2(ProfitStatistics entity);

}
