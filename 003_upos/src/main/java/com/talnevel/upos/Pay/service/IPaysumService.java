/*
 * Declares the Paysum service used by the paysum controller: count, sum and list queries for paged
 * results, a map-row query for export, a combined pay-and-sum save, and reads and writes by id.
 */
package com.talnevel.upos.Pay.service;

import com.talnevel.upos.Pay.domain.Paysum;

import java.util.List;
import java.util.Map;

public interface IPaysumService {
    int selectTotal(Paysum entity);

    double selectSum(Paysum entity);

    void updateData(Paysum paysum);

    int updateStatus(Paysum entity);

    Paysum selectByIdV1(Paysum entity);

    int updateByIdV1(Paysum paysum);

    List<Map<String, String>> getPaysumMap(Paysum paysum);

    List<Paysum> selectList(Paysum paysum);
}
