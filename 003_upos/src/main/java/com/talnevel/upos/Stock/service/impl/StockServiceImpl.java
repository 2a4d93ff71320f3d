/*
 * Manages terminal stock: a paged query, model and version lookups, update, deletion of a terminal
 * together with its key record, and bulk import from spreadsheet rows. For each new row,
 * StockStorage copies batch-level fields from the template stock, inserts the row, then reads back
 * its terminal id to create a matching Termkeyinf. Deletion and import each run in one Spring
 * transaction.
 */
package com.talnevel.upos.Stock.service.impl;

import com.alibaba.fastjson.JSON;
import com.talnevel.upos.Stock.dao.StockDao;
import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.Stock.domain.Stock;
import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.Stock.service.StockService;
import com.talnevel.upos.Terminal.dao.TermDao;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.Terminal.domain.Termkeyinf;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StockServiceImpl implements StockService {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private StockDao stockDao;
	@Autowired
	private TermDao termDao;

	@Override
	public ResponeData<Stock> SelectStock(Stock stock) {
		LOGGER.info("SelectStock方法,参数" + stock.toString());
		ResponeData<Stock> list = new ResponeData<Stock>();
		list.setData(stockDao.SelectStock(stock));
		list.setTotal(stockDao.SelectStockCount(stock));
		return list;
	}
	
	/**
	 * 在同一事务中删除终端密钥信息和机具
	 */
	@Override
	@Transactional
	public int DeleteStock(String id) {
		LOGGER.info("DeleteStock方法,参数" + id);
		// The key record is removed before the stock row, and only DeleteStock's count is
		// returned; the count from the key deletion is discarded.
		stockDao.DeleteTermKeyInf(id);
		return stockDao.DeleteStock(id);
	}

	@Override
	public List<Pmfirm> selecttrmmodno() {
		LOGGER.info("selecttrmmodno方法");
		return stockDao.selecttrmmodno();
	}

	@Override
	public List<Version> selectversionno() {
		LOGGER.info("selectversionno方法");
		return stockDao.selectversionno();
	}

	@Override
	public Stock selectonestock(String id) {
		LOGGER.info("selectonestock方法,参数" + id);
		return stockDao.selectonestock(id);
	}

	@Override
	public int UpdateStock(Stock stock) {
		LOGGER.info("UpdateStock方法,参数" + stock.toString());
		return stockDao.UpdateStock(stock);
	}

	@Override
	@Transactional
	public Map<String, String> StockStorage(List<Map<String, ?>> list, Stock stock) {
		LOGGER.info("StockStorage方法");
		StringBuffer sb = new StringBuffer("以下机具已存在,无法导入：");
		int i = 0;
		for (Map<String, ?> map : list) {
			String json = ExcelUtils.JSONUtils(map);
			Stock sto = JSON.parseObject(json, Stock.class);
			// Rows with a null or empty termphyno are dropped silently and not counted.
			if (sto.getTermphyno() == null || "".equals(sto.getTermphyno())) {
				continue;
			}
			if (stockDao.StockStorageCheckTermphyno(sto.getTermphyno()) == 1) {
				// Existing numbers are separated by two spaces here, one space in the SIM import;
				// i counts them for the num entry.
				sb.append(sto.getTermphyno()).append("  ");
				i++;
			} else {
				// Batch-wide values from the template stock overwrite whatever the row carried for
				// these fields.
				sto.setTrmtxnsrc(stock.getTrmtxnsrc());
				sto.setTrmmodno(stock.getTrmmodno());
				sto.setSoftver(stock.getSoftver());
				sto.setEntdat(stock.getEntdat());
				sto.setPriinamt(stock.getPriinamt());
				sto.setTrmtyp(stock.getTrmtyp());
				// The institution name is looked up by the template's copid once for each inserted
				// row.
				sto.setCopnam(stockDao.SelectOneCopnams(stock.getCopid()));
				stockDao.StockStorage(sto);
				LOGGER.info("入库信息" + sto.toString());
				Termkeyinf tkf = new Termkeyinf();
			    // Reads the terminal id back by termphyno, so the StockStorage insert just before
			    // must come first; the mercid comes from the imported row.
			    tkf.setTermid(stockDao.getTermIdByTermphyno(sto.getTermphyno()));
			    tkf.setMercid(sto.getMercid());
				stockDao.saveTermkeyinf(tkf);
			}
		}
		// Unlike AddSim, no batch record is written; the result only reports duplicates.
		Map<String, String> resp = new HashMap<String, String>();
		resp.put("rspRelt", sb.toString());
		resp.put("num", String.valueOf(i));
		return resp;
	}

	@Override
	public List<Map<String, String>> selectTermMap(TerminalInfo ter) {
		LOGGER.info("selectTermMap方法,参数" + ter.toString());
		return stockDao.selectTermMap(ter);
	}

}
