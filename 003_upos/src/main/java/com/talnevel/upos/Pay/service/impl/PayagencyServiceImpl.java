/*
 * Implements the Payagency service by passing calls to the injected PayagencyDao. getBaseDao hands
 * BaseServiceImpl the same DAO, so the inherited methods and the declared ones work against one
 * DAO. The only added logic is in insertV1, which stamps a logno onto the entity before inserting
 * it. The controller calls count and sum here with the same filter record that it passes to the
 * inherited list query.
 */
package com.talnevel.upos.Pay.service.impl;

import com.talnevel.upos.Pay.dao.PayagencyDao;
import com.talnevel.upos.Pay.domain.Payagency;
import com.talnevel.upos.Pay.service.IPayagencyService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;
import com.talnevel.upos.common.util.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayagencyServiceImpl extends BaseServiceImpl<Payagency> implements IPayagencyService {
    @Autowired
    private PayagencyDao sPayagencyDao;

    @Override
    protected BaseDao<Payagency> getBaseDao() {
        return sPayagencyDao;
    }

    @Override
    public int selectTotal(Payagency entity) {
        return sPayagencyDao.selectTotal(entity);
    }


    @Override
    public double selectSum(Payagency entity) {
        return sPayagencyDao.selectSum(entity);
    }

    @Override
    public void insertV1(Payagency entity) {
        // Set before the insert, so the row is stored under the logno the caller reads back,
        // built from transdate and payagencyid.
        entity.setLogno(StringUtils.getLogno(entity.getTransdate(),entity.getPayagencyid()));
        sPayagencyDao.insert(entity);

    }

    @Override
    public void updateBylogNo(Payagency entity) {
    sPayagencyDao.updateBylogNo(entity);
    }
}
