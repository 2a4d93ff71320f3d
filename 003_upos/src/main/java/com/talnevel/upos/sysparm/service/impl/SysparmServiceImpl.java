/*
 * Spring service that forwards each system-parameter operation to the injected SysparmDao.
 * getBaseDao hands that same DAO to BaseServiceImpl, so inherited operations such as insert and
 * updateById, called by the controller, use it too.
 */
package com.talnevel.upos.sysparm.service.impl;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;
import com.talnevel.upos.sysparm.dao.SysparmDao;
import com.talnevel.upos.sysparm.domain.Sysparm;
import com.talnevel.upos.sysparm.service.ISysparmService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * 说明：系统参数服务类 
 */
@Service
public class SysparmServiceImpl extends BaseServiceImpl<Sysparm> implements ISysparmService{
	
	@Autowired
	private SysparmDao sSysparmDao;
	/**
	 * BaseServiceImpl's shared methods reach the database only through this return, so it must
	 * give back the injected DAO.
	 */
	@Override
	protected BaseDao<Sysparm> getBaseDao() {
		return sSysparmDao;
	}
	@Override
	public int selectTotal(Sysparm entity) {
		return sSysparmDao.selectTotal(entity);
	}
	@Override
	public ResponeData<Sysparm> getSysParms(Sysparm record) {
		// Fills one ResponeData from two DAO calls on the same record: selectList supplies the
		// rows and selectTotal the count.
		ResponeData<Sysparm> list = new ResponeData<Sysparm>();
		list.setData(sSysparmDao.selectList(record));
		list.setTotal(sSysparmDao.selectTotal(record));
		return list;
	}
	@Override
	public Sysparm selectByParamId(String Id) {
		return sSysparmDao.selectByParamId(Id);
	}
	@Override
	public int updateByParamId(Sysparm record) {
		return sSysparmDao.updateByParamId(record);
	}
	@Override
	public Sysparm selectParmByCode(String fieldCode) {
		return sSysparmDao.selectParamByCode(fieldCode);
	}
	@Override
	public int insertRecord(Sysparm parm) {
		return sSysparmDao.insertRecord(parm);
	}
}
