package com.talnevel.upos.Stock.dao;

import com.talnevel.upos.Stock.domain.Siminfo;
import com.talnevel.upos.Stock.domain.Simlist;

import java.util.List;
import java.util.Map;

/**
 * AddSimlist, AddSiminfo, UpdatePay1 and UpdatePay2 return nothing, so callers get no row count
 * from them. AddSimCheckSimcrdNo returns an int for checking a simcrdNo before adding.
 */
public interface SimDao {
	/**
	 * 添加简档主表
	 * @param simlist
	 */
	public void AddSimlist(Simlist simlist);
	/**
	 * 添加简档信息
	 * @param siminfo
	 */
	public void AddSiminfo(Siminfo siminfo);
	/**
	 * 查询简档信息
	 * @return
	 */
	public List<Siminfo> SelectSimInfo(Siminfo siminfo);
	/**
	 * 查询简档信息至Map
	 * @param siminfo 
	 * @return
	 */
	public List<Map<String, String>> selectSimMap(Siminfo siminfo);
	/**
	 * 查询简档表记录数
	 */
	public int SelectSimInfoCount(Siminfo siminfo);
	/**
	 * 删除个简档信息
	 */	
	public int DeleteSim(String id);
	/**
	 * 修改简档主表回滚表
	 */	
	public void UpdatePay1(String simid);	
	/**
	 * 修改简档信息
	 */	
	public void UpdatePay2(String simid);
	/**
	 * 新增验证te_sim信息
	 */
	public int AddSimCheckSimcrdNo(String simcrdNo);
}
