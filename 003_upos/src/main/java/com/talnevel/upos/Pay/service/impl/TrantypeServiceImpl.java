/*
 * Implements the Trantype service by delegating to the injected TrantypeDao. getBaseDao hands the
 * same DAO to BaseServiceImpl, which supplies the list, insert and update-by-id calls that the
 * Trantype controller uses.
 */
package com.talnevel.upos.Pay.service.impl;

import com.talnevel.upos.Pay.dao.TrantypeDao;
import com.talnevel.upos.Pay.domain.Trantype;
import com.talnevel.upos.Pay.service.ITrantypeService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TrantypeServiceImpl extends BaseServiceImpl<Trantype> implements ITrantypeService {
    @Autowired
    private TrantypeDao sTrantypeDao;

    @Override
    protected BaseDao<Trantype> getBaseDao() {
        return sTrantypeDao;
    }

    @Override
    public int selectTotal(Trantype entity) {
        return sTrantypeDao.selectTotal(entity);
    }
}
