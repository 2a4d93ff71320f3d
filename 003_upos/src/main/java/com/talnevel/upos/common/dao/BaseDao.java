/*
 * Generic data-access contract for an entity type T addressed by a String id; the select methods
 * return T or a subtype V inferred at the call site.
 */
package com.talnevel.upos.common.dao;

import java.util.List;

public interface BaseDao<T> {

	public void insert(T entity);
	
	public int updateById(T entity);
	
	/**
	 * 选择更新
	 */
	public int updateByIdSelective(T entity);
	
	public int delete(T entity);
	
	public int deleteById(String id);
	
	public <V extends T> List<V> selectList(T entity);
	
	public <V extends T> V selectById(String id);
	
}
