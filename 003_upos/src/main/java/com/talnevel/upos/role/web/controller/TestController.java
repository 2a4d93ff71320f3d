/*
 * Spring MVC controller that returns view names for the index, home, login and role test pages and
 * serves JSON for menus and permission checks. Each JSON handler reads the caller's granted
 * authorities from the request principal, which it casts to UsernamePasswordAuthenticationToken,
 * so a request without that kind of principal fails. menuInit starts from the "root" menu and adds
 * the menu for each authority through addMenu, which puts parent menus in first and skips
 * duplicates. menu collects menus and their direct parents into a set, and hasPermission compares
 * names.
 */
package com.talnevel.upos.role.web.controller;

import com.lamfire.json.JSON;
import com.lamfire.utils.Lists;
import com.lamfire.utils.Sets;
import com.lamfire.utils.StringUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.role.domain.Menu;
import com.talnevel.upos.role.domain.MenuUtils;
import com.talnevel.upos.role.service.RoleService;
import com.talnevel.upos.users.service.UserService;

import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class TestController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	
	@Autowired private UserService userService;
	@Autowired private RoleService roleService;

	@RequestMapping(value = "/")
	public String index(){
		// Returns the view name "index", not a response body.
		return "index";
	}


	@RequestMapping(value="/menuInit")
	@ResponseBody
	public String menuShow(HttpServletRequest request){

		UsernamePasswordAuthenticationToken token=(UsernamePasswordAuthenticationToken) request.getUserPrincipal();
		Collection<GrantedAuthority> authorities = token.getAuthorities();

		List<Menu> menus = Lists.newArrayList();

		// root goes first, so it always heads the list ahead of any authority menu.
		menus.add(MenuUtils.getMenu("root"));
		for (GrantedAuthority g : authorities) {
			String name = g.getAuthority();
			// Authorities with no menu entry add nothing.
			addMenu(name, menus);
		}
		JSON json = new JSON();
		json.put("menus", menus);
		// Only the value stored under menus is serialised, so the reply is a bare array.
		return json.getJSONArray("menus").toJSONString();

	}
	/**
	 * Adds the menu found under name, after first recursing on the key pid + "ParentMenu" when the
	 * menu has a non-blank pid, so parents come before children: a menu with pid "sys" causes
	 * "sysParentMenu" to be tried first. A key equal to the menu's own id adds nothing, and this
	 * holds for parent keys too.
	 */
	void addMenu(String name,List<Menu> menus){
		Menu menu = MenuUtils.getMenu(name);
		if(menu == null){
			return;
		}
		if(name.equals(menu.getId())){
			return;
		}
		if(StringUtils.isNotBlank(menu.getPid())){
			String parentMenu = menu.getPid() + "ParentMenu";
			Menu pmenu = MenuUtils.getMenu(parentMenu);
			if(pmenu != null){
				addMenu(parentMenu, menus);
			}
		}
		// contains relies on Menu equality, which keeps one entry per menu when several
		// authorities share a parent.
		if(!menus.contains(menu)){
			menus.add(menu);
		}
	}


	/**
	 * Same parent-first insertion as addMenu, but without the own-id check for the starting name;
	 * the parent recursion still goes through addMenu.
	 */
	void menuAssignAdd(String name,List<Menu> menus){
		Menu menu = MenuUtils.getMenu(name);
		if(menu == null){
			return;
		}

		if(StringUtils.isNotBlank(menu.getPid())){
			String parentMenu = menu.getPid()+"ParentMenu";
			Menu pmenu = MenuUtils.getMenu(parentMenu);
			if(pmenu != null){
				addMenu(parentMenu, menus);
			}
		}
		if(!menus.contains(menu)){
			menus.add(menu);
		}
	}
	@RequestMapping("/home")
	public ModelAndView home(HttpServletRequest request,HttpSession session){
		// Sets a session attribute and then prints every authority and session attribute to
		// standard output.
		session.setAttribute("message", "this is a test message in HttpSession");

		UsernamePasswordAuthenticationToken token=(UsernamePasswordAuthenticationToken) request.getUserPrincipal();
		Collection<GrantedAuthority> authorities = token.getAuthorities();
		for (GrantedAuthority g : authorities) {
			System.out.println("GrantedAuthority - " +g.getAuthority());
		}


		Enumeration<String> names = session.getAttributeNames();
		while(names.hasMoreElements()){
			String name = names.nextElement();
			Object v = session.getAttribute(name);
			System.out.println("[SESSION] : "+ name + " = " + v);
		}

		ModelAndView m = new ModelAndView("home");
		m.addObject("welcome", "this is a test message in ModelAndView");
		return m;
	}

	@RequestMapping(value="/logintest",method=RequestMethod.GET)
	public String login(){
		return "login";
	}

	@RequestMapping(value="/roletest",method=RequestMethod.GET)
	public String testro(){
		return "roletest";
	}



	@RequestMapping(value="/menu",method=RequestMethod.POST)
	@ResponseBody
	public String menu(HttpServletRequest request){
		UsernamePasswordAuthenticationToken token=(UsernamePasswordAuthenticationToken) request.getUserPrincipal();
		Collection<GrantedAuthority> authorities = token.getAuthorities();

		// A HashSet removes repeated menus but keeps no order.
		Set<Menu> menus = Sets.newHashSet();

		for (GrantedAuthority g : authorities) {
			String name = g.getAuthority();

			Menu menu = MenuUtils.getMenu(name);
			if(menu == null){
				continue;
			}
			menus.add(menu);
			// The parent is looked up by the raw pid, without the "ParentMenu" suffix used by
			// addMenu, and whatever the lookup returns is added.
			menu = MenuUtils.getMenu(menu.getPid());
			menus.add(menu);
		}

		JSON json = new JSON();
		json.put("menus", menus);
		return json.toJSONString();
	}


	@RequestMapping(value="/hasPermission")
	@ResponseBody
	public String hasPermission(HttpServletRequest request,String permission){
		UsernamePasswordAuthenticationToken token=(UsernamePasswordAuthenticationToken) request.getUserPrincipal();
		Collection<GrantedAuthority> authorities = token.getAuthorities();

		System.out.println("----------------------------->>>>>" + permission);
		// compare by authority name, the collection holds GrantedAuthority objects
		boolean hasPermission = false;
		for (GrantedAuthority g : authorities) {
			// A null permission parameter never matches, so the result is false.
			if (permission != null && permission.equals(g.getAuthority())) {
				hasPermission = true;
				break;
			}
		}

		JSON json = new JSON();
		json.put("result", hasPermission);
		return json.toJSONString();
	}


	@RequestMapping(value="/test")
	@ResponseBody
	public String test(String param , String a){
		// Echoes param back under "result"; a is not read.
		System.out.println("----------------------------->>>>>" + param);

		JSON json = new JSON();
		json.put("result", param);
		return json.toJSONString();
	}
}
