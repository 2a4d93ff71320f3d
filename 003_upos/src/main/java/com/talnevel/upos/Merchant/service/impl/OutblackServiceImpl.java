/*
 * Spring service that hands each of its four string checks straight to OutblackDao and returns the
 * DAO's int result unchanged, with no validation, state or extra logic beyond the injected DAO.
 */
package com.talnevel.upos.Merchant.service.impl;

import com.talnevel.upos.Merchant.dao.OutblackDao;
import com.talnevel.upos.Merchant.service.OutblackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OutblackServiceImpl implements OutblackService {
    /**
     * Spring injects this field, so an instance built with new has a null DAO and every method
     * would throw NullPointerException.
     */
    @Autowired
    private OutblackDao outblackDao;

    @Override
    public int CheckIdcard(String idcard) {
        return outblackDao.CheckIdcard(idcard);
    }

    @Override
    public int CheckTelno(String telno) {
        return outblackDao.CheckTelno(telno);
    }

    @Override
    public int CheckIncomecardno(String incomecardno) {
        return outblackDao.CheckIncomecardno(incomecardno);
    }

    @Override
    public int CheckLicenseno(String licenseno) {
        return outblackDao.CheckLicenseno(licenseno);
    }
}
