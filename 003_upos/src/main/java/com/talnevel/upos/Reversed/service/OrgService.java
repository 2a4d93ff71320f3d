/*
 * Service contract for Org records that adds a filtered count to the operations inherited from
 * BaseService.
 */
package com.talnevel.upos.Reversed.service;

import com.talnevel.upos.Reversed.domain.Org;
import com.talnevel.upos.common.service.BaseService;

public interface OrgService extends BaseService<Org>{
   public int selectOrgTotal(Org record);
}
