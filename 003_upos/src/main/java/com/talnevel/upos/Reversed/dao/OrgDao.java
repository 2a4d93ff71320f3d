/*
 * DAO for Org records that adds a filtered count to BaseDao's inherited operations.
 */
package com.talnevel.upos.Reversed.dao;

import com.talnevel.upos.Reversed.domain.Org;
import com.talnevel.upos.common.dao.BaseDao;

public interface OrgDao extends BaseDao<Org> {
    public int selectOrgTotal(Org record);
}
