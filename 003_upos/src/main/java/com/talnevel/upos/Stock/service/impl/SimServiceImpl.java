/*
 * Imports SIM cards from spreadsheet rows, queries them with an optional expiry cutoff, and
 * updates a card through one of two DAO calls chosen by an action code. AddSim turns each row map
 * into JSON through ExcelUtils and then into a Siminfo with fastjson. It skips rows without a card
 * number, reports numbers already stored, and inserts the rest stamped with the batch's values.
 */
package com.talnevel.upos.Stock.service.impl;

import com.alibaba.fastjson.JSON;
import com.talnevel.upos.Stock.dao.SimDao;
import com.talnevel.upos.Stock.domain.Siminfo;
import com.talnevel.upos.Stock.domain.Simlist;
import com.talnevel.upos.Stock.service.SimService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.LogUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SimServiceImpl implements SimService {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	
	@Autowired
	private SimDao simDao;

	/**
	 * Runs in one Spring transaction, so a runtime exception on any row rolls back every insert
	 * made for the batch, including the batch record.
	 */
	@Override
	@Transactional
	public Map<String, String> AddSim(List<Map<String, ?>> list,Simlist simlist) {
		LOGGER.info("SelectStock方法,参数" + simlist.toString());
		StringBuffer sb = new StringBuffer("以下SIM卡已存在,无法导入：");
		int i=0;
		for(Map<String, ?> map: list){
			String json = ExcelUtils.JSONUtils(map);
			Siminfo siminfo = JSON.parseObject(json, Siminfo.class);
			if(siminfo.getSimcrdno() == null || "".equals(siminfo.getSimcrdno())){
				continue;
			}
			// Only a result of exactly 1 counts as already stored; such numbers are appended with
			// a space and counted in i, which becomes the num entry.
			if(simDao.AddSimCheckSimcrdNo(siminfo.getSimcrdno()) == 1){
				sb.append(siminfo.getSimcrdno()).append(" ");
				i++;
			}else{
				siminfo.setEntdat(simlist.getEntdat());
				siminfo.setState(simlist.getStatus());
				siminfo.setBatno(simlist.getBatno());
				siminfo.setMatdate(simlist.getMatdate());
				LOGGER.info("SIM入库信息" + siminfo.toString());
				simDao.AddSiminfo(siminfo);
			}
		}
		// Runs even when every row was skipped or already present, so a batch record is stored for
		// an import that added no cards.
		simDao.AddSimlist(simlist);
		Map<String, String> resp = new HashMap<String, String>();
		resp.put("rspRelt", sb.toString());
		resp.put("num", String.valueOf(i));
		return resp;
	}

	@Override
	public ResponeData<Siminfo> SelectSim(Siminfo siminfo) {
		LOGGER.info("SelectSim方法,参数" + siminfo.toString());
		String daoqi = siminfo.getDaoqi();
		// A daoqi of 1 sets nowdate to 30 days after the current moment and 2 sets it to the
		// current moment; any other value leaves nowdate as the caller set it.
		if("1".equals(daoqi)){
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, 30);
			siminfo.setNowdate(DateUtils.formatTimeLong(c.getTime()));
		}else if("2".equals(daoqi)){
			siminfo.setNowdate(DateUtils.formatTimeLong(new Date()));
		}
		ResponeData<Siminfo> list = new ResponeData<Siminfo>();
		list.setData(simDao.SelectSimInfo(siminfo));
		list.setTotal(simDao.SelectSimInfoCount(siminfo));
		return list;
	}

	@Override
	public List<Map<String, String>> selectSimMap(Siminfo siminfo) {
		LOGGER.info("selectSimMap方法,参数" + siminfo.toString());
		return simDao.selectSimMap(siminfo);
	}

	@Override
	public int DeleteSim(String id) {
		LOGGER.info("DeleteSim方法,参数" + id);
		return simDao.DeleteSim(id);
	}
	
	@Override
	public void UpdatePay(String id,String action){
		LOGGER.info("UpdatePay方法,参数" + id + "--操作" + action);
		// Action 1 calls UpdatePay1 and action 2 calls UpdatePay2; any other action is logged and
		// does nothing.
		if("1".equals(action)){
			simDao.UpdatePay1(id);
		}else if("2".equals(action)){
			simDao.UpdatePay2(id);
		}
	}
}
