package com.talnevel.upos.users.service;

import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.users.domain.Pmusrinf;

/**
 * UserService 用户服务接口
 */
public interface UserService {
	/**
	 * 增加用户
	 * 
	 * @param pmusrinf
	 * @return
	 */
	int adduser(Pmusrinf pmusrinf);

	/**
	 * 分页查询
	 * 
	 * @param pmusrinf
	 * @return
	 */
	ResponeData<Pmusrinf> queryuser(Pmusrinf pmusrinf);

	/**
	 * 查询用户信息
	 * 
	 * @param userId
	 * @return
	 */
	Pmusrinf selectoneuser(String userId);

	/**
	 * 更新用户信息
	 * 
	 * @param pmusrinf
	 * @return
	 */
	int updateuser(Pmusrinf pmusrinf);

	/**
	 * 删除用户
	 * 
	 * @param userId
	 * @return
	 */
	int deleteoneuser(String userId);

	/**
	 * 重置密码
	 * 
	 * @param userId
	 * @param userPwd 新密码
	 * @return
	 */
	int password(String userId, String userPwd);

	/**
	 * 根据用户名查询用户信息
	 * 
	 * @param userName
	 * @return
	 */
	Pmusrinf selectOneUserByUserName(String userName);

	/**
	 * 查询商户登录状态
	 * 
	 * @param agentno
	 * @return
	 */
	String selectAgentStatusByLogin(String agentno);

	/**
	 * 根据角色编号查询用户信息
	 * 
	 * @param roleId
	 * @return
	 */
	Pmusrinf selectOneUserByRoleId(long roleId);

	/**
	 * 查询用户登录信息
	 * 
	 * @param userNam
	 * @param userPwd
	 * @return
	 */
	Pmusrinf selectOneUserByUserName2(String userNam, String userPwd);

	/**
	 * 修改用户密码
	 * 
	 * @param username
	 * @param password
	 */
	void PwdUpdate(String username, String password);

	/**
	 * 查询商户所属代理
	 * 
	 * @param agentno
	 * @return
	 */
	String GetAgentName(String agentno);

	/**
	 * 修改动态验证码
	 * @param pmusrinf
	 * @return
	 */
	int updateCode(Pmusrinf pmusrinf);

}
