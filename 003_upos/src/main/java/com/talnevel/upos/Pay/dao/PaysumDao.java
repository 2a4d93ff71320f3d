package com.talnevel.upos.Pay.dao;

import com.talnevel.upos.Pay.domain.Paysum;

import java.util.List;
import java.util.Map;

/**
 * 代付汇总表查询(paysum)数据库接口
 * 
 */
public interface PaysumDao {
	
	/**
	 * 根据汇总表paysum查询信息
	 * @param param 查询参数模型
	 * 
	 * @return
	 */
	List<Paysum> selectList(Paysum param);

	/**
	 * 根据条件查询总数
	 * @param param 查询参数模型
	 * @return 总数
	 */
	int selectTotal(Paysum param);

	/**
	 * 根据条件查询合计
	 * @param param 查询参数模型
	 * @return 合计
	 */
	double selectSum(Paysum param);

	/**
	 * 新增或更新的代付记录
	 * @param param
	 */
	void saveOrUpdatePayRecord(Paysum param);
	
	/**
	 * 更新状态
	 * @param param
	 * @return 被更改的记录数
	 */
	int updateStatus(Paysum param);

	/**
	 * 根据ID更新
	 * @param param 查询参数模型
	 * @return int
	 */
	int updateByIdV1(Paysum param);
	
	/**
	 * 根据ID查询一个
	 * @param param 查询参数模型
	 * @return
	 */
	Paysum selectByIdV1(Paysum param);

	/**
	 * 查询提款的金额总计
	 * @param param
	 * @return
	 */
	String selectTakeAmtByMercid(Paysum param);

	/**
	 * 查询代付记录
	 * @param param
	 * @return
	 */
	List<Map<String, String>> getPaysumMap(Paysum param);

	/**
	 * 插入一条代付数据
	 * @param param
	 */
	void insert(Paysum param);
}
