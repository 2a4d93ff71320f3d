/*
 * Extends the generic BaseDao for limit records with a filtered count, a batch insert and a lookup
 * by merchant.
 */
package com.talnevel.upos.Merchant.dao;

import com.talnevel.upos.Merchant.domain.Merinflimitamt;
import com.talnevel.upos.common.dao.BaseDao;

import java.util.List;

public interface MerinflimitamtDao extends BaseDao<Merinflimitamt>{
	int selectTotal(Merinflimitamt merinflimitamt);
	int insertBatch(List<Merinflimitamt> merinflimitamts);
	Merinflimitamt selectByMerCId(Merinflimitamt merinflimitamt);
}
