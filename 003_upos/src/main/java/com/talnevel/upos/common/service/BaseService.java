/*
 * Service-layer contract with the same generic methods and signatures as BaseDao, so an
 * implementation can hand each call straight to a DAO.
 */
package com.talnevel.upos.common.service;

import java.util.List;

public interface BaseService<T> {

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
