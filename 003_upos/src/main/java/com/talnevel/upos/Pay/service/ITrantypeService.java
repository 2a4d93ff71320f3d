/*
 * Declares the Trantype service: the inherited base operations plus a row count.
 */
package com.talnevel.upos.Pay.service;

import com.talnevel.upos.Pay.domain.Trantype;
import com.talnevel.upos.common.service.BaseService;

public interface ITrantypeService extends BaseService<Trantype> {
    int selectTotal(Trantype entity);
}
