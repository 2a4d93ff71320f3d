/*
 * Handles the /org/getorgs request, which returns one page of Org records as a JSON string. The
 * optional key parameter is URL-decoded, passed through StringUtils.format and parsed into an Org
 * filter. Page bounds come from pageIndex and pageSize, and the session's agentno is added to the
 * filter. The count and the list are both run with that same filter, their time fields are
 * reformatted, and the whole ResponeData is serialized with fastjson.
 */
package com.talnevel.upos.Reversed.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Reversed.domain.Org;
import com.talnevel.upos.Reversed.service.OrgService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/org")
public class OrgController {
    private static final Logger LOGGER = LogUtils.ReceiveLog();
    @Autowired
    private OrgService orgService;

    /**
     * 获取反接结构机构信息
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping("/getorgs")
    @ResponseBody
    public String getOrgs(HttpServletRequest request) throws Exception{
        LOGGER.info("===获取反接结构===");
        String rspRelt = "";
        try {
            Org record = new Org();

            String key = request.getParameter("key");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            // 搜索控件内容的转义
            if (key != null) {
                key = URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
                // Parsing replaces the empty Org created above, so without a key the filter
                // carries only the paging and agent fields.
                record = JSONObject.parseObject(key, Org.class);
            }

            // 设置查询分页
            record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
            record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));

            // 构建ResponeData返回数据
            record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
            // Just before this, String.valueOf copies agentno from the session, so a session
            // without that attribute filters on the text "null".
            ResponeData<Org> list = new ResponeData<Org>();
            list.setTotal(orgService.selectOrgTotal(record));
            list.setData(orgService.selectList(record));
            //转化时间格式
            for(Org o:list.getData()) {
                // Each returned row's start and end times are rewritten in place before
                // serialization.
                o.setStarttime(DateUtils.longFormatTime(o.getStarttime()));
                o.setEndtime(DateUtils.longFormatTime(o.getEndtime()));
            }

            rspRelt = JSON.toJSONString(list);
        } catch (Exception e) {
            // On any failure, the exception message itself becomes the response body, so callers
            // get plain text rather than JSON.
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
        return rspRelt;
    }
}
