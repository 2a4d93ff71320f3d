/*
 * Serves /Unionfit/getbankname and returns the issuer name for a card number as plain response
 * text. It loads the rows for the card's length, matches the prefix with UnionfitTools and trims
 * the issuer name. Any exception on the way gives an empty string.
 */
package com.talnevel.upos.unionfit.web.controller;

import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.unionfit.dao.UnionfitDao;
import com.talnevel.upos.unionfit.domain.Unionfit;
import com.talnevel.upos.unionfit.utils.UnionfitTools;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * UnionfitController 银联卡信息查询
 */
@Controller
@RequestMapping("/Unionfit")
public class UnionfitController {

	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private UnionfitDao unionfitDao;

	/**
	 * 获取银行名称
	 * @param id
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getbankname")
	public String getBankName( String id) {
		LOGGER.info("获取银行名称，卡号" + (id != null && id.length() > 7 ? StringUtils.CardShow(id) : id));
		String rspRelt = "";
		try {
			// Length is checked before spaces are removed, so "1234 567" passes with 8 characters
			// and is then looked up as a 7-digit number. A null id throws here and is caught like
			// every other failure.
			if (id.length() > 7) {
				id = id.replace(" ", "");
				List<Unionfit> list = unionfitDao.selectUnionfitByCardLen(id.length());
				Unionfit unionfit = UnionfitTools.getUnionfit(id, list);
				// When no row matches, getUnionfit returns null and this call throws, which the
				// catch turns into the empty response.
				rspRelt = unionfit.getIssnam().trim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rspRelt;
	}
}
