/*
 * Adapts a login user to Spring Security's UserDetails: each permission code becomes a
 * SimpleGrantedAuthority, and the expiry, lock, credential and enabled checks all report true, so
 * none of them blocks a login.
 */
package com.talnevel.upos.role.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 登录用户：用户名、密码(MD5)与权限码
 */
public class MyUserDetails implements UserDetails {

	private static final long serialVersionUID = 1L;

	private String username;
	private String password;
	/**
	 * Starts as an empty list so getAuthorities works before setPermissions is called; setting
	 * null makes getAuthorities throw.
	 */
	private List<String> permissions = new ArrayList<String>();

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPermissions(List<String> permissions) {
		this.permissions = permissions;
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		// Builds a new list on each call, so a caller changing it leaves permissions alone;
		// duplicate codes give duplicate authorities.
		List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
		for (String permission : permissions) {
			authorities.add(new SimpleGrantedAuthority(permission));
		}
		return authorities;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		return true;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
