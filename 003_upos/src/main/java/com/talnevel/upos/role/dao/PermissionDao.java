/*
 * Declares data access for Permission records on top of BaseDao; lookup and deletion take the
 * permission code pnum rather than a numeric id.
 */
package com.talnevel.upos.role.dao;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.role.domain.Permission;

import java.util.List;

public interface PermissionDao extends BaseDao<Permission>{

    List<Permission> permissionList();

    int insertPermission(Permission permission);

    int updatePermission(Permission permission);

    /**
     * Looks up by permission code.
     */
    Permission findPermissionByCode(String pnum);

    int deletePermission(String pnum);

}
