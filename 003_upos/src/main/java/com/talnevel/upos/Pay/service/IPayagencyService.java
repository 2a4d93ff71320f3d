/*
 * Declares the Payagency service: the inherited base operations plus a row count, a sum, an insert
 * that assigns a logno, and an update by logno.
 */
package com.talnevel.upos.Pay.service;

import com.talnevel.upos.Pay.domain.Payagency;
import com.talnevel.upos.common.service.BaseService;

public interface IPayagencyService extends BaseService<Payagency> {
    int selectTotal(Payagency entity);

    double selectSum(Payagency entity);

    void insertV1(Payagency entity);

    void updateBylogNo(Payagency entity);
}
