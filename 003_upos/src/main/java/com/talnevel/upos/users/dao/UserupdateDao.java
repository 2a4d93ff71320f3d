package com.talnevel.upos.users.dao;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.users.domain.Pmusrinf;

import java.util.List;
import java.util.Map;

/**
 * UserupdateDao 用户接口
 */
public interface UserupdateDao<T> extends BaseDao<T> {
	/**
	 * 增加用户
	 * 
	 * @param pmusrinf
	 * @return
	 */
	int UserAdd(Pmusrinf pmusrinf);

	/**
	 * 分页查询用户信息
	 * 
	 * @param pmusrinf
	 * @return
	 */
	List<Pmusrinf> UserQuery(Pmusrinf pmusrinf);

	/**
	 * 查询单个用户
	 * 
	 * @param userId
	 * @return
	 */
	Pmusrinf selectOneUser(String userId);

	/**
	 * 更新单个用户
	 * 
	 * @param pmusrinf
	 * @return
	 */
	int UpdateOneUser(Pmusrinf pmusrinf);

	/**
	 * 删除用户
	 * 
	 * @param userId
	 * @return
	 */
	int DeleteOneUser(String userId);

	/**
	 * 密码重置
	 * 
	 * @param map
	 * @return
	 */
	int PassWordcz(Map<String, String> map);

	/**
	 * 根据用户名查询用户信息
	 * 
	 * @param userName
	 * @return
	 */
	Pmusrinf selectOneUserByUserName(String userName);

	/**
	 * 根据角色编号查询
	 * 
	 * @param roleId
	 * @return
	 */
	Pmusrinf selectOneUserByRoleId(long roleId);

	/**
	 * 查询分页数据
	 * 
	 * @param pmusrinf
	 * @return
	 */
	int QueryCount(Pmusrinf pmusrinf);

	/**
	 * 查询用户是否登录成功
	 * 
	 * @param map
	 * @return
	 */
	Pmusrinf selectOneUserByUserName2(Map<String, String> map);

	/**
	 * 修改信息
	 * 
	 * @param map
	 */
	void PwdUpdate(Map<String, String> map);

	/**
	 * 查询用户所属代理
	 * 
	 * @param agentno
	 * @return
	 */
	String GetAgentName(String agentno);

	/**
	 * 商户登录状态
	 * 
	 * @param agentno
	 * @return
	 */
	String selectAgentStatusByLogin(String agentno);
	
	int updateCode(Pmusrinf pmusrinf);
}
