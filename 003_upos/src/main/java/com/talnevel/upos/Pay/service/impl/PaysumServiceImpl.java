/*
 * Implements the Paysum service over PaysumDao without a base class, so every method, selectList
 * included, is declared here. Most methods pass the entity straight to the DAO. updateData is the
 * one method with logic: it writes a pay record and a sum row in one transaction.
 */
package com.talnevel.upos.Pay.service.impl;

import com.talnevel.upos.Pay.dao.PaysumDao;
import com.talnevel.upos.Pay.domain.Paysum;
import com.talnevel.upos.Pay.service.IPaysumService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PaysumServiceImpl implements IPaysumService {

    @Autowired
    private PaysumDao sPaysumDao;


    @Override
    public int selectTotal(Paysum entity) {
        return sPaysumDao.selectTotal(entity);
    }


    @Override
    public double selectSum(Paysum entity) {
        return sPaysumDao.selectSum(entity);
    }

    /**
     * 保存或更新付款记录并插入清算记录，失败时抛出异常以回滚事务
     *
     * @param paysum
     */
    @Override
    @Transactional
    public void updateData(Paysum paysum) {
        try {

            // The pay record is saved before the sum row is inserted, and both calls share this
            // transaction. The sumid is set before the insert, so the sum row is stored with it.
            sPaysumDao.saveOrUpdatePayRecord(paysum);
            // The sumid depends only on txndate and payid, so repeating updateData for the same
            // pair produces the same sumid again.
            paysum.setSumid(paysum.getTxndate()+paysum.getPayid());
            sPaysumDao.insert(paysum);
        } catch (Exception e) {
            // A failure in either DAO call ends up here and is rethrown as an unchecked exception.
            // Spring rolls back a @Transactional method on an unchecked exception, so the pay
            // record write is undone along with the sum insert.
            System.out.print(e.getMessage());
            throw new RuntimeException();
        }
    }

    @Override
    public int updateStatus(Paysum entity) {

        return 0;
    }

    @Override
    public Paysum selectByIdV1(Paysum entity) {
        return sPaysumDao.selectByIdV1(entity);
    }

    @Override
    public int updateByIdV1(Paysum paysum) {
        return sPaysumDao.updateByIdV1(paysum);
    }

    @Override
    public List<Map<String, String>> getPaysumMap(Paysum paysum) {
        return sPaysumDao.getPaysumMap(paysum);
    }

    @Override
    public List<Paysum> selectList(Paysum entity) {
        return sPaysumDao.selectList(entity);
    }


}
