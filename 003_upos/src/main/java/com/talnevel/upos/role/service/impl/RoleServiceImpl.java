/*
 * Spring service for roles. All methods but one pass straight to RoleDao. getRoles makes two DAO
 * calls with the same criteria and packs the page of rows and the total count into one ResponeData
 * for paged listings.
 */
package com.talnevel.upos.role.service.impl;

import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.role.dao.RoleDao;
import com.talnevel.upos.role.domain.Role;
import com.talnevel.upos.role.service.RoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleServiceImpl implements RoleService {

	@Autowired
	private RoleDao roleDao;

	@Override
	public int insertRole(Role role) {
		return roleDao.insertRole(role);
	}

	@Override
	public int updateRole(Role role) {
		return roleDao.updateRole(role);
	}

	@Override
	public int deleteRole(long roleId) {
		return roleDao.deleteRole(roleId);
	}

	@Override
	public Role getRoleById(long id) {
		return roleDao.getRoleById(id);
	}

	@Override
	public ResponeData<Role> getRoles(Role role) {
		// The rows and the total come from separate queries with the same Role criteria. The total
		// is therefore the full count matching those criteria, which can be larger than the number
		// of rows returned.
		ResponeData<Role> list = new ResponeData<>();
		List<Role> roles = roleDao.getRoles(role);
		int total = roleDao.getRolesCount(role);
		list.setData(roles);
		list.setTotal(total);
		return list;
	}

	@Override
	public List<Role> SelectRoleName() {
		return roleDao.SelectRoleName();
	}

	@Override
	public List<Role> getRoleByName(String roleName) {
		return roleDao.getRoleByName(roleName);
	}
}
