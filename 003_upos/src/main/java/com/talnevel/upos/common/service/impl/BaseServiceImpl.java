/*
 * Gives a subclass all of BaseService once it supplies a DAO. Each method calls getBaseDao()
 * afresh and returns the DAO's result unchanged, adding no checks, transactions or caching of its
 * own.
 */
package com.talnevel.upos.common.service.impl;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.service.BaseService;

import java.util.List;

/**
 * BaseService implemented by handing each call to the subclass's DAO.
 */
public abstract class BaseServiceImpl<T> implements BaseService<T> {

	/**
	 * Called on every operation, so it must return a ready DAO from the first call onward; a null
	 * makes every method throw NullPointerException.
	 */
	protected abstract BaseDao<T> getBaseDao();

	@Override
	public void insert(T entity) {
		getBaseDao().insert(entity);
	}

	@Override
	public int updateById(T entity) {
		return getBaseDao().updateById(entity);
	}

	@Override
	public int updateByIdSelective(T entity) {
		return getBaseDao().updateByIdSelective(entity);
	}

	@Override
	public int delete(T entity) {
		return getBaseDao().delete(entity);
	}

	@Override
	public int deleteById(String id) {
		return getBaseDao().deleteById(id);
	}

	/**
	 * The element type V is fixed by the caller's assignment and passed straight through from the
	 * DAO.
	 */
	@Override
	public <V extends T> List<V> selectList(T entity) {
		return getBaseDao().selectList(entity);
	}

	@Override
	public <V extends T> V selectById(String id) {
		return getBaseDao().selectById(id);
	}
}
