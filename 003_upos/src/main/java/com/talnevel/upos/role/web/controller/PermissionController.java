/*
 * Spring MVC controller under /permission that lists, looks up, deletes, loads for editing, adds
 * and updates Permission records, each handler returning a String body built mostly with fastjson.
 * The list and edit-load handlers read through PermissionDao directly, while lookup, delete,
 * insert and update go through PermissionService. Add and update take one URL-encoded JSON string
 * in the data parameter, decode it, pass it through StringUtils.format and parse it into a
 * Permission before calling the service. Write results come back as a ResponeMsg whose rspcode is
 * "00" for a positive row count, "01" for zero or less and "99" when the service throws.
 */
package com.talnevel.upos.role.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.role.dao.PermissionDao;
import com.talnevel.upos.role.domain.Permission;
import com.talnevel.upos.role.service.PermissionService;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/***
 * 说明 ： 权限管理
 */
@RequestMapping(value = "/permission")
@Controller
public class PermissionController {
    /**
     * Used by the lookup, delete, insert and update handlers.
     */
    @Autowired
    private PermissionService permissionService;
    /**
     * Used directly by the list and edit-load handlers, so those two reads do not pass through
     * PermissionService.
     */
    @Autowired
    private PermissionDao permissionDao;
    /**
     * Shared static logger taken from LogUtils.ReceiveLog for every handler in this class.
     */
    private static final Logger LOGGER  = LogUtils.ReceiveLog();

    /**
     * 说明：获取所有权限代码
     * @param
     * @return
     * @throws Exception
     */

    @RequestMapping(value = "/permissionList")
    @ResponseBody
    public String getAllPermissions() throws Exception {
        LOGGER.info("获取所有权限代码..");
        String rs = "";
        try {
            // Returns every permission row the DAO yields; an empty result serialises as an empty
            // JSON array.
            List<Permission> list = permissionDao.permissionList();
            rs = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-DD HH:mm:ss");
            return rs;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            // On failure the body is the bare exception message, not JSON, so callers must cope
            // with a non-JSON reply.
            return e.getMessage();
        }
    }
    /**
     * 说明：根据权限代码获取相应权限
     * @param permissionCode
     * @return
     * @throws Exception
     */

    @RequestMapping(value ="/findPermissionByCode" )
    @ResponseBody
    public String LookPermission(String permissionCode) throws Exception {
        LOGGER.info("获取权限..");
        String rs = "";
        try {
            // The single result is wrapped in a list so the reply has the same array shape as
            // permissionList; when nothing is found the list still holds one entry, which is null.
            List<Permission>list = new ArrayList<Permission>();
            Permission per = permissionService.findPermissionByCode(permissionCode);
            list.add(per);
            rs = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-DD HH:mm:ss");
            return rs;
        }catch (Exception e){
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }

    /**
     * 说明 ：删除根据权限代码权限
     * @param permissionCode
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/deletePermission")
    @ResponseBody
    public String deletePermision (String permissionCode) throws Exception{
        LOGGER.info("删除权限代码..");
        String rs = "";
        try {
            // The service result is read as a count of deleted rows, and only a value above zero
            // counts as success.
            int result = permissionService.deletePermission(permissionCode);
            ResponeMsg rspMsg = new ResponeMsg();
            if (result > 0) {
                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("删除成功!");
            } else {
                rspMsg.setRspcode("01");
                rspMsg.setRspmsg("删除失败!");
            }
            rs = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-DD HH:mm:ss");
            return rs;
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }
    /**
     * 说明：编辑根据权限代码，与开启单条数据
     * @param permissionCode
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/goPermissionEdit")
    @ResponseBody
    public String goPerEdit (String permissionCode) throws Exception{
        LOGGER.info("获取权限代码..");
        String rs = "";
        try {
           // Unlike findPermissionByCode, this returns the single object rather than a one-element
           // array, and it reads through the DAO.
           Permission permission = permissionDao.findPermissionByCode(permissionCode);
            rs = JSON.toJSONStringWithDateFormat(permission,"yyyy-MM-DD HH:mm:ss");
            return rs;
        }catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }
    /**
     * 说明：添加权限代码
     * @param data
     * @return
     * @throws Exception
     */


    @RequestMapping(value = "/addPermission")
    @ResponseBody
    public String addPermission(String data) throws Exception {
        String rspRelt = "";
        Permission record = null;
        try {
            // A null data parameter makes URLDecoder throw, so a missing parameter ends in the
            // same plain-text format error as bad JSON.
            data = URLDecoder.decode(data, "UTF-8");
            data = StringUtils.format(data);
            LOGGER.info("添加权限代码接收报文: " + data);
            System.out.print(data);
            record = JSONObject.parseObject(data, Permission.class);
        }catch (Exception e){
            LOGGER.error("JSON格式错误:"+e.getMessage());
            return "JSON格式错误。";
        }
        // The response object is created only after parsing succeeds, so parse failures return
        // plain text while service failures still produce a JSON ResponeMsg.
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            // Any exception from the insert is caught below and turned into rspcode "99" instead
            // of escaping the handler.
            if (permissionService.insertPermission(record) > 0) {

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
        LOGGER.info("添加权限代码响应报文: " + rspRelt);
        return rspRelt;
    }

    /**
     * 说明：修改权限代码
     * @param data
     * @return
     * @throws Exception
     */

    @RequestMapping(value = "/updatePermission")
    @ResponseBody
    public String updatePermission(String data) throws Exception {
        String rspRelt = "";
        Permission record = null;
        try {
            // Same decode, format and parse steps as addPermission, and a parse failure also
            // returns the plain-text message.
            data = URLDecoder.decode(data, "UTF-8");
            data = StringUtils.format(data);
            LOGGER.info("修改权限代码接收报文: " + data);
            System.out.print(data);
            record = JSONObject.parseObject(data, Permission.class);
        }catch (Exception e){
            LOGGER.error("JSON格式错误:"+e.getMessage());
            return "JSON格式错误。";
        }
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            // A positive row count from the update gives rspcode "00"; zero gives "01"; an
            // exception gives "99".
            if (permissionService.updatePermission(record) > 0) {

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
        LOGGER.info("修改权限代码响应报文: " + rspRelt);
        return rspRelt;
    }
}
