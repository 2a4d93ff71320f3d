/*
 * Caches agent menus by privilege code in a static map, filled once when the class loads from the
 * AgentMenuService bean in the Spring context, with no reload afterwards.
 */
package com.talnevel.upos.role.domain;

import com.lamfire.utils.Maps;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.role.service.AgentMenuService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 菜单权限缓存，按权限标识索引菜单
 */
public class MenuUtils {
	
	private static Map<String, Menu>  map= Maps.newHashMap();
	
	private static final Logger LOGGER = LogUtils.getAllLog();
	
	static{
		// Any failure, such as no Spring context yet, is only logged, leaving the map empty or
		// partly filled from then on.
		try {
			AgentMenuService agentMenuService = SpringContextUtil.getApplicationContext().getBean(AgentMenuService.class);
			List<AgentMenu> list = agentMenuService.getAgentMenus();
			if(list!=null && list.size()>0){
				for (AgentMenu am : list){
					Menu menu = new Menu();
					menu.setId(am.getId());
					menu.setText(am.getText());
					menu.setPid(am.getPid());
					menu.setIconCls(am.getIconcls());
					map.put(am.getPrivilege(), menu);
				}
			}
		} catch (Exception e) {
			LOGGER.info("系统初始化菜单权限出错.."+e.getMessage());
		}
	}
	
	public static Menu getMenu(String permission){
		return map.get(permission);
	}
	
	public static Map<String, Menu> getNodes(){
		// Returns the shared map itself, so changes by callers affect every later getMenu.
		return map;
	}
}
