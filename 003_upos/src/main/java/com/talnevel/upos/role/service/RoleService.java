/*
 * Service contract for roles matching RoleDao, except that listing returns a ResponeData wrapper
 * and no separate count method is declared.
 */
package com.talnevel.upos.role.service;

import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.role.domain.Role;

import java.util.List;

public interface RoleService {

    int insertRole(Role role);

    int updateRole(Role role);

    ResponeData<Role> getRoles(Role role);

    Role getRoleById(long id);

    int deleteRole(long id);

    List<Role> SelectRoleName();

    List<Role> getRoleByName(String name);
}
