/*
 * Spring service for permission records that passes each create, update, list, lookup and delete
 * call to PermissionDao. It returns the DAO's result directly, with no checks or changes.
 */
package com.talnevel.upos.role.service.impl;

import com.talnevel.upos.role.dao.PermissionDao;
import com.talnevel.upos.role.domain.Permission;
import com.talnevel.upos.role.service.PermissionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PermissionServiceImpl implements PermissionService {

	@Autowired
	private PermissionDao permissionDao;

	@Override
	public int insertPermission(Permission per) {
		return permissionDao.insertPermission(per);
	}

	@Override
	public int updatePermission(Permission per) {
		return permissionDao.updatePermission(per);
	}

	@Override
	public List<Permission> permissionList() {
		return permissionDao.permissionList();
	}

	/**
	 * 通过权限编码查询权限
	 * @param permissionCode
	 * @return
	 */
	@Override
	public Permission findPermissionByCode(String permissionCode) {
		return permissionDao.findPermissionByCode(permissionCode);
	}

	@Override
	public int deletePermission(String permissionCode) {
		return permissionDao.deletePermission(permissionCode);
	}
}
