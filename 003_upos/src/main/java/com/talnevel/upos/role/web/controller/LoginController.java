/*
 * Handles login and the permission menus of the web console. Login hashes the password,
 * authenticates through Spring Security, checks that the user's agent status is "0", then stores
 * the security context and user details in the HTTP session. The menu endpoints read the current
 * user's granted authorities from the request principal and map each authority name to a Menu
 * through MenuUtils. addMenu and menuAssignAdd put parent menus into the list ahead of their
 * children. menuAssign turns selected menu ids back into authority keys and saves them as the
 * target user's permission string, which MyUserDetailsService splits at the next login.
 */
package com.talnevel.upos.role.web.controller;

import com.alibaba.fastjson.JSONObject;
import com.lamfire.code.MD5;
import com.lamfire.json.JSON;
import com.lamfire.utils.Lists;
import com.lamfire.utils.StringUtils;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.role.domain.Menu;
import com.talnevel.upos.role.domain.MenuUtils;
import com.talnevel.upos.role.service.RoleService;
import com.talnevel.upos.users.domain.Pmusrinf;
import com.talnevel.upos.users.service.UserService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class LoginController {

	@Autowired
	private UserService userService;
	@Autowired
	private RoleService roleService;

	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private AuthenticationManager authenticationManager;

	/**
	 * 登录：① 登录用户判断是否存在，② 是否有权限操作平台
	 * 
	 * @param username
	 * @param password
	 * @return
	 */
	@RequestMapping("/login")
	public @ResponseBody
	String login(@RequestParam(value = "username", defaultValue = "") String username,
			@RequestParam(value = "password", defaultValue = "") String password,HttpServletRequest request) throws Exception {
		// The token carries the MD5 hash, not the typed text, so the authentication manager
		// compares this hash with the password that MyUserDetailsService returns for the user.
		password = MD5.hash(password);

		JSON json = new JSON();
		try {
			UsernamePasswordAuthenticationToken authRequest = new UsernamePasswordAuthenticationToken(
					username, password);
			// Bad credentials or a user without permissions throw here. The catch below turns that
			// into the generic failure reply.
			Authentication authentication = this.authenticationManager.authenticate(authRequest);
			Pmusrinf user = userService.selectOneUserByUserName(username);
			if (user == null) {
				json.put("msg", "用户名或密码错误!");
				json.put("success", false);
				return json.toString();
			}
			//查询代理商状态
			String agentstatus = userService.selectAgentStatusByLogin(user.getAgentno());
			// Only the exact status "0" passes, and a null status is refused. This check runs
			// before anything is stored in the session, so a refused agent leaves no login state
			// behind.
			if (!"0".equals(agentstatus)) {
				json.put("msg", "代理商未开通");
				json.put("success", false);
				return json.toString();
			}
			SecurityContextHolder.getContext().setAuthentication(authentication);
			HttpSession session = request.getSession();
			// Spring Security's session repository reads the context from this key, so later
			// requests in the session stay authenticated.
			session.setAttribute("SPRING_SECURITY_CONTEXT", SecurityContextHolder.getContext());
			session.setAttribute("UID", user.getUserId());
			session.setAttribute("USERNAME", username);
			session.setAttribute("agentno",user.getAgentno());
			session.setAttribute("MERCTEL",user.getMerctel());
			LOGGER.info(username + "," + "登录成功..");
			json.put("msg", "登录成功!");
			json.put("success", true);
		} catch (Exception e) {
			// Every failure in the try, whether thrown by authentication or by a lookup, gives the
			// same reply, and only the log holds the exception message.
			LOGGER.error("用户信息错误或没有权限,登录失败username:"+ username + e.getMessage());
			json.put("msg", "用户信息错误或没有权限,登录失败 !");
			json.put("success", false);
		}
		return json.toString();
	}
	
	@RequestMapping("/pwdValid")
	public  @ResponseBody String pwdValid(@RequestParam(value = "password", defaultValue = "") String password,HttpServletRequest request) throws Exception {
		// Both sides are compared as MD5 hashes, so success is true only when the submitted
		// password matches the fixed default password exactly.
		password = MD5.hash(password);

		JSON json = new JSON();
		try {
			String defaultPwd = MD5.hash("Qwer1234");
			if(defaultPwd.equals(password)){
				json.put("msg", "验证完成!");
				json.put("success", true);
			}else{
				json.put("msg", "验证失败!");
				json.put("success", false);
			}
		} catch (Exception e) {
			json.put("msg", "验证失败 !");
			json.put("success", false);
		}
		return json.toString();
	}

	/**
	 * The function recurses up through the parents first. For a menu whose pid is "P", it adds the
	 * node stored under "P_ParentMenu" before the menu itself, so parents come before children in
	 * the list. contains prevents duplicates when several authorities share a parent.
	 */
	void addMenu(String name, List<Menu> menus) {
		Menu menu = MenuUtils.getMenu(name);
		if (menu == null) {
			return;
		}
		if (StringUtils.isNotBlank(menu.getPid())) {
			String parentMenu = menu.getPid() + "_ParentMenu";
			Menu pmenu = MenuUtils.getMenu(parentMenu);
			if (pmenu != null) {
				addMenu(parentMenu, menus);
			}
		}
		// A menu whose id equals the key it was looked up by is not added itself, though its
		// parents already have been.
		if (name.equals(menu.getId())) {
			return;
		}
		if (!menus.contains(menu)) {
			menus.add(menu);
		}
	}
	
	/**
	 * Same walk as addMenu, but it also sets the checked flag. The flag is true only when the name
	 * appears exactly as an entry in the comma-separated rolePermission, with no trimming, so " b"
	 * does not match "b". Parents are added through addMenu and keep whatever checked state they
	 * already have.
	 */
	void menuAssignAdd(String name, List<Menu> menus, String rolePermission) {
		Menu menu = MenuUtils.getMenu(name);
		if (menu == null) {
			return;
		}
		menu.setChecked(false);
		if (StringUtils.isNotBlank(rolePermission)) {
			String[] roleArr = rolePermission.split(",");
			for (String code : roleArr) {
				if (code.equals(name)) {
					menu.setChecked(true);
				}
			}
		}
		if (StringUtils.isNotBlank(menu.getPid())) {
			String parentMenu = menu.getPid() + "_ParentMenu";
			Menu pmenu = MenuUtils.getMenu(parentMenu);
			if (pmenu != null) {
				addMenu(parentMenu, menus);
			}
		}
		if (!menus.contains(menu)) {
			menus.add(menu);
		}
	}

	/**
	 * 根据权限，生成对应的菜单树形图
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("/menuInits")
	public @ResponseBody
	String assignPermission(HttpServletRequest request) {
		// The cast happens outside the try, so a principal of another type fails with a
		// ClassCastException rather than the re-login message.
		UsernamePasswordAuthenticationToken token = (UsernamePasswordAuthenticationToken)request.getUserPrincipal();

		List<Menu> menus = Lists.newArrayList();
		try {
			Collection<GrantedAuthority> authorities = token.getAuthorities();
			for (GrantedAuthority g : authorities) {
				String name = g.getAuthority();
				addMenu(name, menus);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new UsernameNotFoundException("用户初始化失败,请重新登录!");
		}
		JSON json = new JSON();
		json.put("menus", menus);
		// Putting the list into a JSON object and reading it back out as an array makes the reply
		// a bare JSON array of menus.
		return json.getJSONArray("menus").toJSONString();
	}

	/**
	 * 权限分配菜单
	 */
	@RequestMapping("/assignPermissionMenu")
	public  @ResponseBody String assignPermissionMenu(HttpServletRequest request,String roleId,String userId) {
		UsernamePasswordAuthenticationToken token = (UsernamePasswordAuthenticationToken)request.getUserPrincipal();

		List<Menu> menus = Lists.newArrayList();
		try {
			Collection<GrantedAuthority> authorities = token.getAuthorities();
			String rolePermission = "";
			String userPermission = userService.selectoneuser(userId).getRolePermission();
			// The target user's own permissions win. Only when those are blank are the permissions
			// of the given role used to mark the checked menus.
			if(StringUtils.isBlank(userPermission)){
				rolePermission =  rolePermission +roleService.getRoleById(Long.valueOf(roleId)).getRolePermission();	
			}else{
				rolePermission =  rolePermission + userService.selectoneuser(userId).getRolePermission();	
			}
			
			// The tree offered is built from the current user's authorities, so an assigner can
			// only see and check menus they hold themselves.
			for (GrantedAuthority g : authorities) {
				String name = g.getAuthority();
				menuAssignAdd(name, menus,rolePermission);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new UsernameNotFoundException("用户初始化失败,请重新登录!");
		}
		JSON json = new JSON();
		json.put("menus", menus);
		return json.getJSONArray("menus").toJSONString();
	}
	
	
	/**
	 * 菜单分配权限
	 */
	@RequestMapping("/menuAssign")
	public @ResponseBody String menuAssign(String data,String dataRoleId,
			HttpServletRequest request) {
		UsernamePasswordAuthenticationToken token = (UsernamePasswordAuthenticationToken)request.getUserPrincipal();
		token.getAuthorities();
		Pmusrinf user = null;
		try {
			data = URLDecoder.decode(data, "UTF-8");
			dataRoleId = URLDecoder.decode(dataRoleId, "UTF-8");
			dataRoleId = com.talnevel.upos.common.util.StringUtils.format(dataRoleId);
			
			// Only the userId of the posted object is used, to reload the full user record that
			// will be updated.
			Pmusrinf posted=JSONObject.parseObject(dataRoleId, Pmusrinf.class);
			user = userService.selectoneuser(String.valueOf(posted.getUserId()));
			data = com.talnevel.upos.common.util.StringUtils.format(data);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String per = "";
		// Quotes are removed and the string is split on commas. For example, "\"101\",\"102\""
		// becomes the ids 101 and 102.
		data = data.replaceAll("\"", "");
		String[] menuIds=data.split(",");  
		Map<String, Menu> nmap = MenuUtils.getNodes();
		for (Object menuId : menuIds) {
			for(java.util.Map.Entry<String, Menu> entry:nmap.entrySet()){
				String name=entry.getValue().getId();
				String key = entry.getKey();
				// The first node key with an underscore, not a parent key, and a menu id equal to
				// the selected id is stored. So if key "sys_user" has id "101", then "sys_user" is
				// saved for 101. Ids with no such key are dropped.
				if(key.contains("_") && !key.contains("ParentMenu") && name.equals(menuId)){
					per+=entry.getKey()+",";
					break;
				}	
			}
		}
		// This trims the trailing comma. An empty selection stores a blank string, which
		// MyUserDetailsService then refuses at login for any role but 2.
		if(StringUtils.isNotBlank(per)){
			per = per.substring(0, per.length()-1);
		}
		user.setRolePermission(per);
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			int updated = userService.updateuser(user);
			if (updated > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("分配成功!");
			} else {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("分配失败!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常!");
		}
		String rspRelt="";
		// Only the message text is returned, so the codes 00, 01 and 99 set above never reach the
		// caller.
		rspRelt = rspMsg.getRspmsg();
		LOGGER.info("分配权限响应报文: "+rspRelt);
		return rspRelt;
	}

	/**
	 * 获取用户权限列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("/getUserPermissionCheckPageIfHidden")
	public @ResponseBody
	String getUserPermissionCheckPageIfHidden(HttpServletRequest request) {

		UsernamePasswordAuthenticationToken token = (UsernamePasswordAuthenticationToken)request.getUserPrincipal();

		List perCodelists = Lists.newArrayList();
		try {
			Collection<GrantedAuthority> authorities = token.getAuthorities();
			for (GrantedAuthority g : authorities) {
				String name = g.getAuthority();
				perCodelists.add(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new UsernameNotFoundException("用户初始化失败,请重新登录!");
		}
		// The list's toString is the reply. With authorities a and b, the caller receives "[a, b,
		// ,]".
		perCodelists.add(",");
		return perCodelists.toString();
	}
}
