/*
 * Spring service that forwards each ProfitStatistics filter to ProfitDetailDao and assembles the
 * results. The list methods run a count query and then a row query, and pack both into a
 * ResponeData; these are two separate calls, so the total and the rows can disagree if the data
 * changes in between. The summary methods merge two Count results: the first supplies the base
 * object, the second supplies the two pool values, and their sum is stored as a two-decimal
 * string. Each method ending in 2 does the same work as its plain form against its own DAO
 * queries.
 */
package com.talnevel.upos.profit.service.impl;

import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.profit.dao.ProfitDetailDao;
import com.talnevel.upos.profit.domain.Count;
import com.talnevel.upos.profit.domain.ProfitStatistics;
import com.talnevel.upos.profit.service.ProfitDetailService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProfitDetailServiceImpl implements ProfitDetailService{
	/**
	 * Injected by Spring, and every method depends on it, so an instance created with new has
	 * nothing to query through.
	 */
	@Autowired
	private ProfitDetailDao profitDetailDao;


	@Override
	public int selectTotal(ProfitStatistics entity) {
		return profitDetailDao.selectTotal(entity);
	}
	@Override
	public List<Map<String, String>> getProfitDetailMap(ProfitStatistics entity) {
		return profitDetailDao.getProfitDetailMap(entity);
	}
	@Override
	public List<Map<String, String>> getProfitDetailMap2(ProfitStatistics entity) {
		return profitDetailDao.getProfitDetailMap2(entity);
	}

	@Override
	public ResponeData<ProfitStatistics>  selectList(ProfitStatistics entity){
		ResponeData<ProfitStatistics> list = new ResponeData<ProfitStatistics>();
		// The total is fetched before the rows with the same filter, so ResponeData holds the
		// count of all matches alongside whatever rows selectList returns.
		int total = profitDetailDao.selectTotal(entity);
		list.setTotal(total);
		List<ProfitStatistics> li =profitDetailDao.selectList(entity);
		list.setData(li);
		return list;
	}
	
	@Override
	public Count queryProfitCountTotal(ProfitStatistics entity){
		// c is dereferenced whenever c2 is non-null, so the base query must return an object in
		// that case. When c2 is null, the base Count comes back with its pool values and total
		// left as the DAO set them.
		Count c = profitDetailDao.queryProfitCountTotal(entity);
		Count c2 = profitDetailDao.queryProfitCountTotal_2(entity);
		// Example: pools "12.50" and "3.25" give "15.75", and two empty pools give "0.00"; the sum
		// is exact and kept to two decimals. Non-numeric pool text makes BigDecimal throw
		// NumberFormatException.
		if(c2!=null){
			// A null or empty pool becomes 0.00, which gives the BigDecimal sum below parseable
			// text for this side.
			if(c2.getTradeprofitpool()!=null&&!"".equals(c2.getTradeprofitpool())){
				c.setTradeprofitpool(c2.getTradeprofitpool());
			}else{
				c.setTradeprofitpool("0.00");
			}
			if(c2.getCashbackprofitpool()!=null&&!"".equals(c2.getCashbackprofitpool())){
				c.setCashbackprofitpool(c2.getCashbackprofitpool());
			}else{
				c.setCashbackprofitpool("0.00");
			}
			// sum the pool values after empty ones were defaulted to 0.00
			c.setProfittotalpool(new BigDecimal(c.getTradeprofitpool()).add(new BigDecimal(c.getCashbackprofitpool())).setScale(2, RoundingMode.HALF_UP).toPlainString());
		}
		return c;
	}
	
	@Override
	public ResponeData<ProfitStatistics>  selectList2(ProfitStatistics entity){
		ResponeData<ProfitStatistics> list = new ResponeData<ProfitStatistics>();
		// Uses selectTotal2 rather than selectTotal, so this total belongs to the same query
		// variant as the rows from selectList2.
		int total = profitDetailDao.selectTotal2(entity);
		list.setTotal(total);
		List<ProfitStatistics> li =profitDetailDao.selectList2(entity);
		list.setData(li);
		return list;
	}
	
	@Override
	public Count queryProfitCountTotal2(ProfitStatistics entity){
		// Same merge as queryProfitCountTotal, but against the second pair of DAO queries. For
		// example, a null trade pool and a cashback pool of 7.1 give 0.00 + 7.1 = 7.10.
		Count c = profitDetailDao.queryProfitCountTotal2(entity);
		Count c2 = profitDetailDao.queryProfitCountTotal2_2(entity);
		if(c2!=null){
			if(c2.getTradeprofitpool()!=null&&!"".equals(c2.getTradeprofitpool())){
				c.setTradeprofitpool(c2.getTradeprofitpool());
			}else{
				c.setTradeprofitpool("0.00");
			}
			if(c2.getCashbackprofitpool()!=null&&!"".equals(c2.getCashbackprofitpool())){
				c.setCashbackprofitpool(c2.getCashbackprofitpool());
			}else{
				c.setCashbackprofitpool("0.00");
			}
			// sum the pool values after empty ones were defaulted to 0.00
			c.setProfittotalpool(new BigDecimal(c.getTradeprofitpool()).add(new BigDecimal(c.getCashbackprofitpool())).setScale(2, RoundingMode.HALF_UP).toPlainString());
		}
		return c;
	}

}
