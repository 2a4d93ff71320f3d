/*
 * Spring service that answers Org queries through the injected OrgDao. Inherited BaseServiceImpl
 * operations reach the DAO through getBaseDao, and the count query is passed straight through to
 * it.
 */
package com.talnevel.upos.Reversed.service.impl;

import com.talnevel.upos.Reversed.dao.OrgDao;
import com.talnevel.upos.Reversed.domain.Org;
import com.talnevel.upos.Reversed.service.OrgService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrgServiceImpl extends BaseServiceImpl<Org> implements OrgService{

    /**
     * Inherited BaseServiceImpl operations such as selectList run through this DAO via
     * getBaseDao.
     */
    @Autowired
    private OrgDao orgDao;

    @Override
    protected BaseDao<Org> getBaseDao() {
        return orgDao;
    }

    @Override
    public int selectOrgTotal(Org entity){
        return orgDao.selectOrgTotal(entity);
    }
}
