/*
 * Reads Unionfit card BIN rows: a count for a filter, the whole list, or the rows for one card
 * number length.
 */
package com.talnevel.upos.unionfit.dao;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.unionfit.domain.Unionfit;

import java.util.List;

public interface UnionfitDao extends BaseDao<Unionfit> {
	
	int selectTotal(Unionfit unionfit);
	
	public List<Unionfit> selectUnionfitList();
	
	public List<Unionfit> selectUnionfitByCardLen(Integer cardLen);

}
