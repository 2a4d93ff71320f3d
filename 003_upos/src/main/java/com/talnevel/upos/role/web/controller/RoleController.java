/*
 * Spring MVC controller under /role for listing roles a page at a time, finding, deleting, loading
 * for edit, adding and updating roles, and listing role names for a select box. Every handler goes
 * through RoleService and serialises its result with fastjson. The paged list reads form filters
 * and paging values from request parameters and turns a zero-based page number into an inclusive
 * start and end row index on the Role it passes to the service. Add and update take a URL-encoded
 * JSON string in data; add also rejects a name already present and fills in creation fields. Write
 * replies use ResponeMsg codes "00" success, "01" failure or duplicate, "99" exception.
 */
package com.talnevel.upos.role.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.role.domain.Role;
import com.talnevel.upos.role.service.RoleService;
import com.talnevel.upos.users.service.UserService;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 说明 ： 角色管理响应管理层
 */
@RequestMapping(value = "/role")
@Controller
public class RoleController {
    @Autowired
    private RoleService roleService;
    @Autowired
    private UserService userService;

    private static final Logger LOGGER = LogUtils.ReceiveLog();

    /**
     * 说明： 获取所有角色
     *
     * @param request
     * @return
     * @throws Exception
     */

    @RequestMapping(value = "/getRoles", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public String getAllRoles(HttpServletRequest request, HttpServletResponse response) throws Exception {
        LOGGER.info("获取角色..");
        String rs = "";
        // Starts as an empty Role so paging and sorting can still be set when no form data is
        // sent.
        Role record = new Role();
        try {
            // submitFormDate carries URL-encoded JSON filter fields that are parsed into the Role
            // used as the query.
            String key = request.getParameter("submitFormDate");//表单数据
            String pageIndex = request.getParameter("pageIndex");//第几页
            String pageSize = request.getParameter("pageSize");//页大小
            String sortField = request.getParameter("sortField");//表字段名
            String sortOrder = request.getParameter("sortOrder");//升序或降序

            if (key != null) {
                key = URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
                record = JSONObject.parseObject(key, Role.class);
            }
            // Indexes are 1-based and inclusive from a zero-based page: pageIndex 2 with pageSize
            // 10 gives start 21 and end 30, and pageIndex 0 gives 1 to 10. A missing or
            // non-numeric value makes parseInt throw, which lands in the catch below.
            record.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
            record.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));
            record.setSortfield(sortField);
            record.setSortorder(sortOrder);
            ResponeData<Role> list = roleService.getRoles(record);
            rs = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-DD HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error(e.getMessage());
            // Only this handler marks failures with HTTP 500; the others return the error text
            // with the default status.
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return e.getMessage();
        }
        return rs;
    }

    /**
     * 说明：获取 相应的权限
     *
     * @return
     * @throws Exception
     */

    @RequestMapping(value = "/getPermissionByUserName", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public String getPermissionByUserName() throws Exception {
        // Logs and returns an empty body without reading any data.
        LOGGER.info("获取用户..");
        String rs = "";
        return rs;
    }

    /**
     * 说明： 根据RoleId获取角色
     *
     * @param roleId
     * @return
     * @throws Exception
     */

    @RequestMapping(
            value = "/findRole"
    )
    @ResponseBody
    public String findRole(long roleId) throws Exception {
        LOGGER.info("获取角色 ..");
        String rs = "";
        try {
            // Wrapped in a one-element list to give the same array shape as other list replies; a
            // missing role leaves a single null entry.
            List<Role> list = new ArrayList<Role>();
            Role role = roleService.getRoleById(roleId);
            list.add(role);
            rs = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-DD HH:mm:ss");
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
        return rs;
    }

    /**
     * 说明 ：删除根据RoleId角色
     *
     * @param roleId
     * @return
     * @throws Exception
     */

    @RequestMapping(value = "/delRole")
    @ResponseBody
    public String delRole(long roleId) throws Exception {
        LOGGER.info("删除角色..");
        String rs = "";
        try {
            // The service result is read as a count of deleted rows, and only a value above zero
            // counts as success.
            int result = roleService.deleteRole(roleId);
            ResponeMsg rspMsg = new ResponeMsg();
            if (result > 0) {
                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("删除成功!");
            } else {
                rspMsg.setRspcode("01");
                rspMsg.setRspmsg("删除失败!");
            }
            rs = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-DD HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
        return rs;
    }

    /**
     * 说明：编辑根据RoleId，与开启单条数据
     *
     * @param roleId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/goEdit")
    @ResponseBody
    public String goEdit(long roleId) throws Exception {
        LOGGER.info("获取角色..");
        String rs = "";
        try {
            // Returns the single role object, not an array, for filling an edit form.
            Role role = roleService.getRoleById(roleId);
            rs = JSON.toJSONStringWithDateFormat(role, "yyyy-MM-DD HH:mm:ss");
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
        return rs;
    }

    /**
     * 说明：添加角色
     *
     * @param data
     * @return
     * @throws Exception
     */


    @RequestMapping(value = "/addRole")
    @ResponseBody
    public String addRole(String data) throws Exception {
        String rspRelt = "";
        Role record = null;
        // Created before parsing because the duplicate-name branch needs it to build an early
        // reply.
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            data = URLDecoder.decode(data, "UTF-8");
            data = StringUtils.format(data);
            LOGGER.info("添加角色接收报文: " + data);
            System.out.print(data);
            record = JSONObject.parseObject(data, Role.class);

            //判断是否重名
            if (com.lamfire.utils.StringUtils.isNotBlank(record.getRoleName())) {
                List<Role> roleList = roleService.getRoleByName(record.getRoleName());
                // Any matching row, whatever its state, blocks the insert with rspcode "01".
                if (roleList.size() > 0) {
                    rspMsg.setRspcode("01");
                    rspMsg.setRspmsg("名称存在或已删除,请重试!");
                    rspRelt = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");

                    return rspRelt;
                }
            }


            // Creation time, creator and an empty permission string are set on the server,
            // overwriting whatever the client sent for those fields.
            record.setRoleCreateTime(DateUtils.formatTimeLong(new Date()));
            record.setRoleCreator("系统管理员");
            record.setRolePermission("");


        } catch (Exception e) {
            // This catch covers the whole block above, so a failure in the name lookup or in
            // setting fields is also reported as a JSON format error.
            LOGGER.error("JSON格式错误:" + e.getMessage());
            return "JSON格式错误。";
        }


        try {
            // Exceptions from the insert become rspcode "99" rather than plain text.
            if (roleService.insertRole(record) > 0) {

                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("添加成功!");
            } else {
                rspMsg.setRspcode("01");
                rspMsg.setRspmsg("添加失败!");
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            rspMsg.setRspcode("99");
            rspMsg.setRspmsg("系统异常!");
        }
        rspRelt = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
        LOGGER.info("添加角色响应报文: " + rspRelt);
        return rspRelt;
    }

    /**
     * 说明：修改角色
     *
     * @param data
     * @return
     * @throws Exception
     */

    @RequestMapping(value = "/updateRole")
    @ResponseBody
    public String updateRole(String data) throws Exception {
        String rspRelt = "";
        Role record = null;
        try {
            data = URLDecoder.decode(data, "UTF-8");
            data = StringUtils.format(data);
            LOGGER.info("修改角色接收报文: " + data);
            System.out.print(data);
            record = JSONObject.parseObject(data, Role.class);
            record.setRoleCreateTime(null); // 修改不改变创建时间
        } catch (Exception e) {
            LOGGER.error("JSON格式错误:" + e.getMessage());
            return "JSON格式错误。";
        }
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            // A positive row count from the update gives rspcode "00"; zero gives "01"; an
            // exception gives "99".
            if (roleService.updateRole(record) > 0) {

                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("修改成功!");
            } else {
                rspMsg.setRspcode("01");
                rspMsg.setRspmsg("修改失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error(e.getMessage());
            rspMsg.setRspcode("99");
            rspMsg.setRspmsg("系统异常!");
        }
        rspRelt = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
        LOGGER.info("修改角色响应报文: " + rspRelt);
        return rspRelt;
    }

    /**
     * 说明 ：渲染用户角色列表
     *
     * @return
     */

    @RequestMapping(value = "/getRoleSelect")
    @ResponseBody
    public String getRoleSelect() {
        String rspRelt = "";
        // No try block here, so a service exception goes up to Spring rather than being turned
        // into a reply.
        List<Role> list = roleService.SelectRoleName();
        rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
        return rspRelt;
    }
}
