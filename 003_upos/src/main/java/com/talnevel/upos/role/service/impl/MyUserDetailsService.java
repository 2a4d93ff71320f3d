/*
 * Loads a login user for Spring Security by user name and turns the stored permission string into
 * a list of permission codes. The user record comes from UserService. When that record holds no
 * permissions, only role 2 falls back to the permission string stored on role 2 through
 * RoleService. Every other user with no permissions is refused. Any failure inside the build step
 * surfaces as UsernameNotFoundException.
 */
package com.talnevel.upos.role.service.impl;

import com.lamfire.utils.Lists;
import com.lamfire.utils.StringUtils;
import com.talnevel.upos.role.domain.MyUserDetails;
import com.talnevel.upos.role.domain.Role;
import com.talnevel.upos.role.service.RoleService;
import com.talnevel.upos.users.domain.Pmusrinf;
import com.talnevel.upos.users.service.UserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class MyUserDetailsService implements UserDetailsService {
    @Autowired
    private UserService userService;
    @Autowired
    private RoleService roleService;

    @Override
    public UserDetails loadUserByUsername(String username)
            throws UsernameNotFoundException {
    	// A missing user is rejected before the try block, so it keeps its own "no user found"
    	// message.
    	Pmusrinf user = userService.selectOneUserByUserName(username);
        if (user == null)
            throw new UsernameNotFoundException("no user found");
        try {
        	// 登录用户时只更新过权限名且并未给角色设置过权限，只对系统默认的代理员角色进行查询赋予权限，其他角色无权限
            String permissionStr = user.getRolePermission();
            MyUserDetails userDetails = new MyUserDetails();
            userDetails.setUsername(user.getUserNam());
            userDetails.setPassword(user.getUserPwd());
            // A blank permission string is only allowed for role 2. For example, role 5 with an
            // empty string is rejected here, while role 2 goes on to the fallback below.
            if(StringUtils.isBlank(permissionStr) && 
            		(StringUtils.isNotBlank(String.valueOf(user.getRoleId()))
            		) && user.getRoleId() != 2){
            	throw new UsernameNotFoundException("user not have any permission");
            }
            // For role 2 with no permissions of its own, the permissions configured on role 2 are
            // used instead.
            if(user.getRoleId() ==2 && StringUtils.isBlank(permissionStr)){
            	Role role = roleService.getRoleById(2L);
            	permissionStr = role.getRolePermission();
            }
            // Codes are split on commas, so "a,b,c" becomes ["a", "b", "c"]. The list is exactly
            // what later appears as the user's granted authorities.
            userDetails.setPermissions(Lists.newArrayList(StringUtils.split(permissionStr, ','))); 
            return userDetails;
        }catch (Exception e){
            throw new UsernameNotFoundException("user permission select fail");
        }
    }
}
