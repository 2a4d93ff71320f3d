/*
 * Service contract for Permission records with the same five operations as PermissionDao, keyed by
 * the code pnum for lookup and deletion.
 */
package com.talnevel.upos.role.service;

import com.talnevel.upos.role.domain.Permission;

import java.util.List;

public interface PermissionService {
    List<Permission> permissionList();

    int insertPermission(Permission permission);

    int updatePermission(Permission permission);

    Permission findPermissionByCode(String pnum);

    int deletePermission(String pnum);
}
