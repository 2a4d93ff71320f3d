/*
 * Declares Version data access: a filtered list and a count that take the same Version criteria,
 * an insert, lookup and delete by String id, and updates.
 */
package com.talnevel.upos.Stock.dao;

import com.talnevel.upos.Stock.domain.Version;

import java.util.List;

public interface VersionDao {
	/**
	 * 查询版本号信息
	 * @return
	 */
	public List<Version> SelectVersion(Version version);
	/**
	 * 查询版本号记录数
	 */
	public int SelectVersionCount(Version version);
	/**
	 *注册版本号信息
	 * @param version 待添加版本号信息
	 * @return 添加状态
	 */
	public int AddVersion(Version version);	
	/**
	 * 查询版本信息
	 */	
	public List<Version> SelectTrmmodnoVersion(String id);
	
	/**
	 * 删除一个版本类别记录信息
	 */	
	public int DeleteVersion(String id);
	/**
	 * 判断是注册还是新增
	 */
	public int SelectEdition(Version version);
	
	/**
	 * Both updates return void, so callers get no affected-row count.
	 */
	public void VersionUpdate(Version version);
	public void VersionUpdate2(Version version);

}
