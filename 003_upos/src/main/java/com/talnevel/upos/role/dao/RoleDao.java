/*
 * Declares data access for roles: listing and counting both take a Role as criteria, lookup and
 * delete use a long id, and name queries return lists.
 */
package com.talnevel.upos.role.dao;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.role.domain.Role;

import java.util.List;

public interface RoleDao extends BaseDao<Role>{


    int insertRole(Role role);

    int updateRole(Role role);

    List<Role> getRoles(Role role);

    int getRolesCount(Role role);

    Role getRoleById(long id);

    int deleteRole(long id);

    List<Role> SelectRoleName();

    List<Role> getRoleByName(String name);

}
