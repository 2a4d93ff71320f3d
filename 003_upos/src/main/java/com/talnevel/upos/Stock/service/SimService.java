package com.talnevel.upos.Stock.service;

import com.talnevel.upos.Stock.domain.Siminfo;
import com.talnevel.upos.Stock.domain.Simlist;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;
import java.util.Map;

/**
 * SIM card service. AddSim returns a map holding a message of duplicate card numbers and their
 * count. UpdatePay acts only for actions "1" and "2".
 */
public interface SimService {

    /**
     * sim卡入库方法
     * @Title:AddSim
     * @param list,simlist
     * @return Map<String ,String>
     */
    public Map<String ,String> AddSim(List<Map<String, ?>> list,Simlist simlist);

  /**
   * sim卡查询方法
   * @Title:SelectSim
   * @param siminfo
   * @return ResponeData<Siminfo>
   */
    public ResponeData<Siminfo> SelectSim(Siminfo siminfo);

    /**
	 * sim卡查询方法
	 * @Title:selectSimMap
	 * @param siminfo
	 * @return List<Map<String, String>>
	 */
    public List<Map<String, String>> selectSimMap(Siminfo siminfo);

    /**
   * sim卡删除方法
   * @Title:DeleteSim
   * @param id
   * @return int
   */
    public int DeleteSim(String id);

    /**
	 * sim卡绑定商户方法
	 * @Title:UpdatePay
	 * @param id,action
	 * @return void
	 */
    public void UpdatePay(String id,String action);
}
