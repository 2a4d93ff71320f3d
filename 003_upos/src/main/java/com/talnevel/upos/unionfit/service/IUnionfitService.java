/*
 * Service contract for Unionfit rows that adds a filtered count to the base operations.
 */
package com.talnevel.upos.unionfit.service;

import com.talnevel.upos.common.service.BaseService;
import com.talnevel.upos.unionfit.domain.Unionfit;

public interface IUnionfitService extends BaseService<Unionfit> {
	
	int selectTotal(Unionfit unionfit);

}
