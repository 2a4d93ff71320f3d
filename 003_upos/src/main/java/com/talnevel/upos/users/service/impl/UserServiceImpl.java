/*
 * Spring service that passes each user operation to UserupdateDao and logs most calls. Methods
 * with several arguments pack them into a HashMap whose keys are the names the DAO method
 * receives, so a key here and the DAO query that reads it must change together. Only password
 * hashes its input; selectOneUserByUserName2 and PwdUpdate pass the password string as given.
 */
package com.talnevel.upos.users.service.impl;

import com.lamfire.code.MD5;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.users.dao.UserupdateDao;
import com.talnevel.upos.users.domain.Pmusrinf;
import com.talnevel.upos.users.service.UserService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * UserServiceImpl 用户接口实现
 */

@Service
public class UserServiceImpl implements UserService {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	@Autowired
	private UserupdateDao<?> userupdatedao;

	@Override
	public int adduser(Pmusrinf pmusrinf) {
		return userupdatedao.UserAdd(pmusrinf);
	}

	// 查询分页
	@Override
	public ResponeData<Pmusrinf> queryuser(Pmusrinf pmusrinf) {
		LOGGER.info("queryuser方法，参数" + pmusrinf);

		ResponeData<Pmusrinf> list = new ResponeData<>();
		// Page rows and total come from two separate queries on the same filter object, so rows
		// that change between the calls can make the total disagree with the page.
		list.setData(this.userupdatedao.UserQuery(pmusrinf));
		list.setTotal(this.userupdatedao.QueryCount(pmusrinf));
		return list;
	}

	// 用户信息查询
	@Override
	public Pmusrinf selectoneuser(String userId) {
		LOGGER.info("selectoneuser方法，参数" + userId);
		return this.userupdatedao.selectOneUser(userId);
	}

	// 用户信息更新
	@Override
	public int updateuser(Pmusrinf pmusrinf) {
		LOGGER.info("updateuser方法");
		return this.userupdatedao.UpdateOneUser(pmusrinf);
	}

	// 用户信息删除
	@Override
	public int deleteoneuser(String userId) {
		LOGGER.info("updateuser方法，参数" + userId);
		return this.userupdatedao.DeleteOneUser(userId);
	}

	// 密码重置
	@Override
	public int password(String userId, String userPwd) {
		LOGGER.info("password方法，参数" + userId);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		try {
			// The stored value is the result of MD5.hash, not the plain text. If hashing throws,
			// the exception is only printed, userPwd is missing from the map, and the reset call
			// still runs.
			map.put("userPwd", MD5.hash(userPwd));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userupdatedao.PassWordcz(map);
	}

	// 根据用户名查询用户信息
	@Override
	public Pmusrinf selectOneUserByUserName(String userName) {
		LOGGER.info("selectOneUserByUserName方法，参数" + userName);
		return userupdatedao.selectOneUserByUserName(userName);
	}

	// 根据角色编号查询用户信息
	@Override
	public Pmusrinf selectOneUserByRoleId(long roleId) {
		LOGGER.info("selectOneUserByRoleId方法，参数" + roleId);
		return userupdatedao.selectOneUserByRoleId(roleId);
	}

	// 根据用户名查询信息
	@Override
	public Pmusrinf selectOneUserByUserName2(String userNam, String userPwd) {
		LOGGER.info("selectOneUserByUserName2方法，参数" + userNam);
		Map<String, String> map = new HashMap<String, String>();
		// Unlike password, this method does not hash userPwd, so the DAO receives the password in
		// whatever form the caller passes.
		map.put("userNam", userNam);
		map.put("userPwd", userPwd);
		return userupdatedao.selectOneUserByUserName2(map);
	}

	// 密码修改
	@Override
	public void PwdUpdate(String username, String password) {
		LOGGER.info("PwdUpdate方法，参数" + username);
		Map<String, String> map = new HashMap<String, String>();
		// These keys are the lower-case username and userpwd, unlike the userId and userPwd keys
		// used by password, so each map fits only its own DAO method.
		map.put("username", username);
		map.put("userpwd", password);
		userupdatedao.PwdUpdate(map);
	}

	// 查询当前用户所属代理
	@Override
	public String GetAgentName(String agentno) {
		LOGGER.info("GetAgentName方法，参数" + agentno);
		return userupdatedao.GetAgentName(agentno);
	}

	// 查询登录状态
	@Override
	public String selectAgentStatusByLogin(String agentno) {
		// Unlike the other lookups, this call is not logged.
		return userupdatedao.selectAgentStatusByLogin(agentno);
	}

	@Override
	public int updateCode(Pmusrinf pmusrinf) {
		return this.userupdatedao.updateCode(pmusrinf);
	}
}
