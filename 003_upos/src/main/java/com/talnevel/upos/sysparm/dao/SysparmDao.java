package com.talnevel.upos.sysparm.dao;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.sysparm.domain.Sysparm;

/**
 * 
 * 说明： 系统参数表dao层继承类 
 */
public interface SysparmDao extends BaseDao<Sysparm> {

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
	* @Title: selectByParamId 
	* @Description TODO 根据Id查询参数记录 
	* @param @param id
	* @param @return    
	* @return Sysparm   
	* @throws
	 */
	Sysparm selectByParamId(String id);
	
	/**
	 * 
	* @Title: updateByParamId 
	* @Description TODO 根据Id更新参数记录 
	* @param @param record
	* @param @return    
	* @return int   
	* @throws
	 */
	int updateByParamId(Sysparm record);
	
	/**
	 * 
	* @Title: selectParamByCode 
	* @Description TODO 根据唯一标识selectParamCode 
	* @param @param fieldCode
	* @param @return    
	* @return Sysparm   
	* @throws
	 */
	Sysparm selectParamByCode(String fieldCode);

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
