package com.talnevel.upos.sysparm.service;

import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.BaseService;
import com.talnevel.upos.sysparm.domain.Sysparm;

/**
 * 
 * 说明：系统参数接口类 
 */
public interface ISysparmService extends BaseService<Sysparm> {
	
	/**
	 * 
	* @Title: selectTotal 
	* @Description TODO 查询系统参数总条数 
	* @param @param record
	* @param @return    
	* @return int   
	* @throws
	 */
	int selectTotal(Sysparm record);

	/**
	 * 
	* @Title: getSysParms 
	* @Description TODO  查询系统参数列表
	* @param @param record
	* @param @return    应答结果
	* @return ResponeData<Sysparm>   
	* @throws
	 */
	ResponeData<Sysparm> getSysParms(Sysparm record);

	/**
	 * 
	* @Title: selectByParamId 
	* @Description TODO 根据ID查询系统参数值 
	* @param @param id
	* @param @return    
	* @return Sysparm 
	 */
	Sysparm selectByParamId(String id);

	/**
	 * 
	* @Title: updateByParamId 
	* @Description TODO 根据ID 修改参数值 
	* @param @param record
	* @param @return    
	* @return int   
	* @throws
	 */
	int updateByParamId(Sysparm record);

	/**
	 * 
	* @Title: selectParmByCode 
	* @Description TODO 根据唯一标识查询参数记录
	* @param @param fieldCode
	* @param @return    
	* @return Sysparm   
	* @throws
	 */
	Sysparm selectParmByCode(String fieldCode);

	/**
	 * 
	* @Title: insertRecord 
	* @Description TODO 新增参数记录
	* @param @param parm
	* @param @return    
	* @return int   
	* @throws
	 */
	int insertRecord(Sysparm parm);

}
