/*
 * Handles version records. SelectVersion loads the filtered page, calls SelectEdition once per row
 * to set versionnum, and takes the total from a separate count query that uses the same filter.
 * VersionUpdate stamps each version's tmsdate and then runs two DAO updates on it, in order.
 */
package com.talnevel.upos.Stock.service.impl;

import com.talnevel.upos.Stock.dao.VersionDao;
import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.Stock.service.VersionService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.LogUtils;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VersionServiceImpl implements VersionService {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	
	@Autowired
	private VersionDao versionDao;

	@Override
	public ResponeData<Version> SelectVersion(Version version) {
		LOGGER.info("SelectVersion方法");
		ResponeData<Version> list = new ResponeData<Version>();
		List<Version> verlist = versionDao.SelectVersion(version);
		// One extra query per row: a page of 20 versions costs 20 SelectEdition calls on top of
		// the page and count queries.
		for(Version ver : verlist){
			int num = versionDao.SelectEdition(ver);
			ver.setVersionnum(num);
		}
		list.setData(verlist);
		list.setTotal(versionDao.SelectVersionCount(version));
		return list;
	}

	@Override
	public int AddVersion(Version version) {
		LOGGER.info("AddVersion方法");
		return versionDao.AddVersion(version);
	}

	@Override
	public int DeleteVersion(String id) {
		LOGGER.info("DeleteVersion方法");
		return versionDao.DeleteVersion(id);
	}

	@Override
	public List<Version> SelectTrmmodnoVersion(String id) {
		LOGGER.info("SelectTrmmodnoVersion方法");
		return versionDao.SelectTrmmodnoVersion(id);
	}

	@Override
	public void VersionUpdate(List<Version> list) {
		LOGGER.info("VersionUpdate方法");
		for(Version ver: list){
			// The time is taken anew for each version rather than once for the whole list.
			ver.setTmsdate(DateUtils.formatTimeLong(new Date()));
			versionDao.VersionUpdate(ver);
			// Both updates receive the same stamped version; an empty list makes no DAO calls.
			versionDao.VersionUpdate2(ver);
		}
	}

}
