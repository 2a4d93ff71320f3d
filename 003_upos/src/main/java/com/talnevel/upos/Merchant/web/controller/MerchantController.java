/*
 * Handles the merchant pages under /merchant: registering a merchant, re-submitting an
 * application, requesting data changes, bulk import from Excel, paged lists, detail views, image
 * upload and removal, and lookups for provinces, cities and categories. Write requests parse a
 * JSON Merchant from submitData and pass it through several checks before MerchantService stores
 * it. The checks are blacklist counts from OutblackService, a count of existing merchant names, an
 * optional name, ID and card authentication, and floors taken from the parent agent's rates. The
 * session attribute agentno scopes the parent-rate lookup, the ownership check, bulk import and
 * the change-review list. Most handlers return a JSON string whose ResponeMsg code is 00 on
 * success, 01 on a rejected input and 99 on a failure.
 */
package com.talnevel.upos.Merchant.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Agent.service.AgttermtelService;
import com.talnevel.upos.Agent.service.IAgentService;
import com.talnevel.upos.Merchant.domain.Aliclass;
import com.talnevel.upos.Merchant.domain.City;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Merchant.domain.Province;
import com.talnevel.upos.Merchant.service.MerchantService;
import com.talnevel.upos.Merchant.service.OutblackService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.AuthenticationUtils;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelConstants;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.ReadExcelUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import org.springframework.web.util.HtmlUtils;

/**
 * Stateless apart from the injected services, so one instance serves all requests; every
 * per-request value lives in locals or the HTTP session.
 */
@Controller
@RequestMapping(value = "/merchant")
public class MerchantController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();

	/**
	 * Supplies the parent agent whose rates and fixed amounts act as the lower bounds for a
	 * merchant's own settings.
	 */
	@Autowired
	IAgentService agentServiceImpl;

	/**
	 * Each Check method returns a count of blacklist matches, and any count above zero rejects the
	 * merchant before anything is stored.
	 */
	@Autowired
	OutblackService outblackService;

	/**
	 * Used only by insertmerchant, where a count of zero means the target agent is not the
	 * session's agent or one below it.
	 */
	@Autowired
	AgttermtelService agttermtelService;

	@Autowired
	private MerchantService merchantservice;

	/**
	 *
	 * MercApplyAgain(商户再次申请).
	 *
	 * @param submitData
	 * @param request
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "/MercApplyAgain")
	@ResponseBody
	public String MercApplyAgain(String submitData, HttpServletRequest request) throws IOException {

		ResponeMsg rspMsg = new ResponeMsg();
		try {
			// The container decoded the parameter as ISO-8859-1; taking those bytes back and
			// decoding them as UTF-8 restores Chinese text sent as UTF-8. A null submitData throws
			// here and ends in the 99 reply from the catch below.
			String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");
			LOGGER.info("再次申请：" + str);
			Merchant merchant = JSON.parseObject(str, Merchant.class);
			// 进行黑名单校验
			if (outblackService.CheckIdcard(merchant.getCorporateidentity()) > 0) {

				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该商户的法人身份证信息存在风险，不予注册，请仔细核实");
				return JSON.toJSONString(rspMsg);
			}
			// The three phone fields are tried in order, and || stops at the first with a match,
			// so one blacklisted number is enough to reject.
			if (outblackService.CheckTelno(merchant.getTelno()) > 0
					|| outblackService.CheckTelno(merchant.getLegalphone()) > 0
					|| outblackService.CheckTelno(merchant.getLegaltel()) > 0) {

				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该商户的电话信息存在风险，不予注册，请仔细核实");
				return JSON.toJSONString(rspMsg);
			}
			if (outblackService.CheckIncomecardno(merchant.getActno()) > 0) {

				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该商户的入账卡信息存在风险，不予注册，请仔细核实");
				return JSON.toJSONString(rspMsg);
			}
			if (outblackService.CheckLicenseno(merchant.getBuslicnum()) > 0) {

				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该商户的营业执照信息存在风险，不予注册，请仔细核实");
				return JSON.toJSONString(rspMsg);
			}
			// A non-zero count means the name is already taken, so a re-application must still
			// carry a name that no stored record holds.
			int i = merchantservice.CheckMercNam(merchant.getMercnam());

			if (i != 0) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该商户名已存在:" + merchant.getMercnam());
				LOGGER.info("商户名已存在：" + merchant.getMercnam());
				return JSON.toJSONString(rspMsg);
			}

			// Only when publicorprivate is "1" are the account name, ID number and card number
			// sent for authentication. Any reply code other than "00" is passed back to the caller
			// unchanged as rspcode, rather than being mapped to 01.
			if ("1".equals(merchant.getPublicorprivate())) {
				Map<String, Object> map = AuthenticationUtils.Authentication(merchant.getActnam(),
						merchant.getCorporateidentity(), merchant.getActno());
				if (!"00".equals(map.get("rspcode"))) {
					rspMsg.setRspcode(String.valueOf(map.get("rspcode")));
					rspMsg.setRspmsg("姓名,身份证,银行卡不一致");
					return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
				}

			}
			// Rates are converted to their stored form before the floor checks, because the checks
			// below compare them directly against the parent agent's stored rates.
			merchant.setFeerat(StringUtils.RateToDouble(merchant.getFeerat()));
			merchant.setFeeratt1(StringUtils.RateToDouble(merchant.getFeeratt1()));
			merchant.setCrefeerat(StringUtils.RateToDouble(merchant.getCrefeerat()));
			merchant.setCrefeeratt1(StringUtils.RateToDouble(merchant.getCrefeeratt1()));
			merchant.setNocardrate(StringUtils.RateToDouble(merchant.getNocardrate()));
			merchant.setAlinocardrate(StringUtils.RateToDouble(merchant.getAlinocardrate()));

			// The parent here is the agent in the session, not one named in the submitted data; a
			// missing attribute becomes the string "null" through String.valueOf.
			Agent fatheragent = agentServiceImpl.getAgentRate(String.valueOf(request.getSession().getAttribute("agentno")));
			// The submitted fixed amounts are still in display form at this point, while the
			// parent's stored values are divided by 100 to compare. For example, a parent value of
			// 300 gives a floor of 3.0, so a submitted 2.5 is rejected. Each check returns on the
			// first failure, so only one error is reported per request.
			if (Double.parseDouble(merchant.getAlinocardwitrate()) < Double
					.parseDouble(fatheragent.getAlinocardwitrate()) / 100) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝单笔提现手续费设置错误，应该不低于:"
						+ Double.parseDouble(fatheragent.getAlinocardwitrate()) / 100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getCostsinglet0()) < Double.parseDouble(fatheragent.getCostsinglet0())
					/ 100) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("单笔收费设置错误，应该不低于:" + Double.parseDouble(fatheragent.getCostsinglet0()) / 100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getUplmt()) < Double.parseDouble(fatheragent.getDebitfeetop()) / 100) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封顶T1设置错误，应该不低于:" + Double.parseDouble(fatheragent.getDebitfeetop()) / 100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getNocardwitrate()) < Double
					.parseDouble(fatheragent.getNocardwitrate()) / 100) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信单笔提现手续费设置错误，应该不低于:"
						+ Double.parseDouble(fatheragent.getNocardwitrate()) / 100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getUplmtt0()) < Double.parseDouble(fatheragent.getCreditfeetop()) / 100) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封顶T0设置错误，应该不低于:" + Double.parseDouble(fatheragent.getCreditfeetop()) / 100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			// The rate floors compare without scaling, since both sides are already in stored
			// form; the message turns the parent rate back to display form with DoubleToRate.
			if (Double.parseDouble(merchant.getFeerat()) < Double.parseDouble(fatheragent.getDebitfeerate())) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T0设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getDebitfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getFeeratt1()) < Double.parseDouble(fatheragent.getFeeratt1())) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T1设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getFeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getCrefeerat()) < Double.parseDouble(fatheragent.getCreditfeerate())) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T0设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getCreditfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getCrefeeratt1()) < Double.parseDouble(fatheragent.getCrefeeratt1())) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T1设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getCrefeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getNocardrate()) < Double.parseDouble(fatheragent.getNocardrate())) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信交易费率设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getNocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if (Double.parseDouble(merchant.getAlinocardrate()) < Double.parseDouble(fatheragent.getAlinocardrate())) {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝交易费率设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getAlinocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}

			// Only dates that are present are normalised with GetminiDate; null or empty dates
			// pass through untouched.
			if (merchant.getCertdate() != null && !"".equals(merchant.getCertdate())) {
				merchant.setCertdate(DateUtils.GetminiDate(merchant.getCertdate()));
			}
			if (merchant.getEffedatestart() != null && !"".equals(merchant.getEffedatestart())) {
				merchant.setEffedatestart(DateUtils.GetminiDate(merchant.getEffedatestart()));
			}
			if (merchant.getEffedateend() != null && !"".equals(merchant.getEffedateend())) {
				merchant.setEffedateend(DateUtils.GetminiDate(merchant.getEffedateend()));
			}
			// The fixed amounts are converted to stored form only after every floor check has
			// passed, so the comparisons above saw the submitted values.
			merchant.setUplmt(StringUtils.getCTxnAtV1(merchant.getUplmt()));
			merchant.setCostsinglet0(StringUtils.getCTxnAtV1(merchant.getCostsinglet0()));
			merchant.setNocardwitrate(StringUtils.getCTxnAtV1(merchant.getNocardwitrate()));
			merchant.setUplmtt0(StringUtils.getCTxnAtV1(merchant.getUplmtt0()));
			merchant.setAlinocardwitrate(StringUtils.getCTxnAtV1(merchant.getAlinocardwitrate()));

			// A re-application updates the existing record through merchantUpdate rather than
			// inserting a new one, and it does not copy the parent's pay type or enable flags.
			merchantservice.merchantUpdate(merchant);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("申请成功");

		} catch (Exception e) {
			// Any failure, including a number that fails to parse or a null parent agent, is
			// reported only as code 99.
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");

		}
		return JSON.toJSONString(rspMsg);
	}

	@RequestMapping(value = "/InsertMercUpdate")
	@ResponseBody
	public String InsertMercUpdate(String submitData) {

		String rspRelt = "";
		try {
			// Same ISO-8859-1 to UTF-8 re-decoding as the other submit handlers; the reply is a
			// plain message string, not JSON.
			String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");
			LOGGER.info("申请修改资料：" + str);
			Merchant merchant = JSON.parseObject(str, Merchant.class);
			// The submit time is stamped here, on the server, before the change request is stored
			// for review.
			merchant.setSubmitdate(DateUtils.formatTimeLong(new Date()));
			if (merchant.getCertdate() != null && !"".equals(merchant.getCertdate())) {
				merchant.setCertdate(DateUtils.GetminiDate(merchant.getCertdate()));
			}
			if (merchant.getEffedatestart() != null && !"".equals(merchant.getEffedatestart())) {
				merchant.setEffedatestart(DateUtils.GetminiDate(merchant.getEffedatestart()));
			}
			if (merchant.getEffedateend() != null && !"".equals(merchant.getEffedateend())) {
				merchant.setEffedateend(DateUtils.GetminiDate(merchant.getEffedateend()));
			}
			merchantservice.InsertMercUpdate(merchant);

			rspRelt = "申请成功，等待审核结果";
		} catch (DuplicateKeyException e) {
			rspRelt = "正在审核中,请耐心等待";
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspRelt = "系统异常";
		}
		return rspRelt;

	}

	@RequestMapping("/uploadmerc")
	@ResponseBody
	public String uploadmerc(HttpServletRequest request) throws Exception {
		// Imported merchants are attached to the session's agent, which is passed to MercUpload
		// below.
		String agentno = String.valueOf(request.getSession().getAttribute("agentno"));
		LOGGER.info("批量导入：" + agentno);
		String rspRelt = "";
		// The cast only works when Spring has already resolved the upload as multipart; otherwise
		// it throws ClassCastException out of the handler.
		MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;
		// 从页面取文件
		MultipartFile file = mRequest.getFile("file");

		String filename = file.getOriginalFilename();

		// Only the text after the last dot is checked, so "list.xlsx" passes and "list.csv" is
		// refused. A name with no dot is compared whole and is refused as well.
		String[] parts = filename.split("[.]");
		if (!(parts[parts.length - 1].equals("xls") || parts[parts.length - 1].equals("xlsx"))) {
			rspRelt = "文件格式错误,仅支持Ecxel 2003文件";
			return rspRelt;
		}
		ReadExcelUtils excelUtil = new ReadExcelUtils(filename, file);
		List<String> titles = excelUtil.readExcelTitle();
		LOGGER.info(titles.toString());
		// An empty title row prints as "[]", which is two characters long, so any file whose title
		// row yields no titles is refused.
		if (titles.toString().length() < 3) {
			return "文件缺失列";
		}
		// Each row becomes a map keyed by the names in ExcelConstants.merchant; the code below
		// reads the merchant name under the key "mercnam".
		List<Map<String, String>> list = excelUtil.readExcelContent2(ExcelConstants.merchant);
		int j = 0;
		// All names are checked before anything is stored, and the first duplicate ends the
		// request, so a file containing one taken name imports no rows.
		for (Map<String, String> map : list) {
			j = merchantservice.CheckMercNam(map.get("mercnam"));
			if (j != 0) {
				LOGGER.info("商户名已存在:" + map.get("mercnam"));
				rspRelt = "商户名已存在:" + map.get("mercnam");
				return rspRelt;
			}
		}
		try {
			// Row contents are validated inside MercUpload; any exception it throws is reported as
			// a content format error, and its returned text is otherwise passed straight back.
			rspRelt = merchantservice.MercUpload(list, agentno);
		} catch (Exception e) {
			rspRelt = "文件内容格式错误!";
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}

	/**
	 * 添加商户
	 * 
	 * @param submitData
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/insertmerchant")
	public String insertmerchant(String submitData, HttpServletRequest request) throws Exception {
		// Unlike MercApplyAgain, this decoding and the checks that follow sit outside any try
		// block, so a null submitData or a bad number propagates out of the handler instead of
		// producing a 99 reply.
		String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");
		LOGGER.info("申请商户：" + str);
		ResponeMsg rspMsg = new ResponeMsg();

		Merchant merchant = JSON.parseObject(str, Merchant.class);

		// 进行黑名单校验
		if (outblackService.CheckIdcard(merchant.getCorporateidentity()) > 0) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("该商户的法人身份证信息存在风险，不予注册，请仔细核实");
			return JSON.toJSONString(rspMsg);
		}
		if (outblackService.CheckTelno(merchant.getTelno()) > 0
				|| outblackService.CheckTelno(merchant.getLegalphone()) > 0
				|| outblackService.CheckTelno(merchant.getLegaltel()) > 0) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("该商户的电话信息存在风险，不予注册，请仔细核实");
			return JSON.toJSONString(rspMsg);
		}
		if (outblackService.CheckIncomecardno(merchant.getActno()) > 0) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("该商户的入账卡信息存在风险，不予注册，请仔细核实");
			return JSON.toJSONString(rspMsg);
		}
		if (outblackService.CheckLicenseno(merchant.getBuslicnum()) > 0) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("该商户的营业执照信息存在风险，不予注册，请仔细核实");
			return JSON.toJSONString(rspMsg);
		}
		int i = merchantservice.CheckMercNam(merchant.getMercnam());
		if (i != 0) {

			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("该商户名已存在:" + merchant.getMercnam());
			LOGGER.info("商户名已存在：" + merchant.getMercnam());
			return JSON.toJSONString(rspMsg);
		}
		// The authentication rule matches MercApplyAgain: it applies only when publicorprivate is
		// "1", and any non-"00" result code is returned as is.
		if ("1".equals(merchant.getPublicorprivate())) {
			Map<String, Object> map = AuthenticationUtils.Authentication(merchant.getActnam(),
					merchant.getCorporateidentity(), merchant.getActno());
			if (!"00".equals(map.get("rspcode"))) {
				rspMsg.setRspcode(String.valueOf(map.get("rspcode")));
				rspMsg.setRspmsg("姓名,身份证,银行卡不一致");
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}

		}
		// The target agent number is built by prefixing "AGT" to the submitted agent id. For
		// example, an agentid of 1024 becomes AGT1024.
		String agentno = "AGT" + merchant.getAgentid();
		// 只能为本代理商及其下级代理商申请商户
		if (agttermtelService.CheckAgentNoToAgent(agentno, String.valueOf(request.getSession().getAttribute("agentno"))) == 0) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("该代理商编号不存在");
			return JSON.toJSONString(rspMsg);
		}

		merchant.setFeerat(StringUtils.RateToDouble(merchant.getFeerat()));
		merchant.setFeeratt1(StringUtils.RateToDouble(merchant.getFeeratt1()));
		merchant.setCrefeerat(StringUtils.RateToDouble(merchant.getCrefeerat()));
		merchant.setCrefeeratt1(StringUtils.RateToDouble(merchant.getCrefeeratt1()));
		merchant.setNocardrate(StringUtils.RateToDouble(merchant.getNocardrate()));

		merchant.setAlinocardrate(StringUtils.RateToDouble(merchant.getAlinocardrate()));

		// Here the parent whose floors apply is the target agent, not the session agent as in
		// MercApplyAgain.
		Agent fatheragent = agentServiceImpl.getAgentRate(agentno);
		LOGGER.info("父级费率" + fatheragent.toString());
		// The same floor rules as in MercApplyAgain apply: fixed amounts are compared in display
		// form against the parent's stored value divided by 100, and each failure returns at once.
		if (Double.parseDouble(merchant.getAlinocardwitrate()) < Double
				.parseDouble(fatheragent.getAlinocardwitrate()) / 100) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg(
					"支付宝单笔提现手续费设置错误，应该不低于:" + Double.parseDouble(fatheragent.getAlinocardwitrate()) / 100);
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getCostsinglet0()) < Double.parseDouble(fatheragent.getCostsinglet0()) / 100) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("单笔收费设置错误，应该不低于:" + Double.parseDouble(fatheragent.getCostsinglet0()) / 100);
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getUplmt()) < Double.parseDouble(fatheragent.getDebitfeetop()) / 100) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("借记卡封顶T1设置错误，应该不低于:" + Double.parseDouble(fatheragent.getDebitfeetop()) / 100);
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getNocardwitrate()) < Double.parseDouble(fatheragent.getNocardwitrate()) / 100) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("微信单笔提现手续费设置错误，应该不低于:" + Double.parseDouble(fatheragent.getNocardwitrate()) / 100);
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getUplmtt0()) < Double.parseDouble(fatheragent.getCreditfeetop()) / 100) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("借记卡封顶T0设置错误，应该不低于:" + Double.parseDouble(fatheragent.getCreditfeetop()) / 100);
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getFeerat()) < Double.parseDouble(fatheragent.getDebitfeerate())) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("借记卡费率T0设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getDebitfeerate()));
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getFeeratt1()) < Double.parseDouble(fatheragent.getFeeratt1())) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("借记卡费率T1设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getFeeratt1()));
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getCrefeerat()) < Double.parseDouble(fatheragent.getCreditfeerate())) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("贷记卡费率T0设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getCreditfeerate()));
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getCrefeeratt1()) < Double.parseDouble(fatheragent.getCrefeeratt1())) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("贷记卡费率T1设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getCrefeeratt1()));
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getNocardrate()) < Double.parseDouble(fatheragent.getNocardrate())) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("微信交易费率设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getNocardrate()));
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		if (Double.parseDouble(merchant.getAlinocardrate()) < Double.parseDouble(fatheragent.getAlinocardrate())) {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("支付宝交易费率设置错误，应该不低于:" + StringUtils.DoubleToRate(fatheragent.getAlinocardrate()));
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}

		LOGGER.info(fatheragent.getEnable1());
		LOGGER.info(fatheragent.getEnable2());
		LOGGER.info(fatheragent.getEnable3());
		LOGGER.info(fatheragent.getEnablevalue1());
		LOGGER.info(fatheragent.getEnablevalue2());
		LOGGER.info(fatheragent.getEnablevalue3());
		// The pay type and the three enable flag and value pairs are inherited from the parent
		// agent, not taken from the submitted JSON, so anything the client sent in them is
		// overwritten.
		merchant.setTtype(fatheragent.getPaytype());

		merchant.setEnable1(fatheragent.getEnable1());
		merchant.setEnable2(fatheragent.getEnable2());
		merchant.setEnable3(fatheragent.getEnable3());
		merchant.setEnablevalue1(fatheragent.getEnablevalue1());
		merchant.setEnablevalue2(fatheragent.getEnablevalue2());
		merchant.setEnablevalue3(fatheragent.getEnablevalue3());

		// The amount conversion must stay after the floor checks; moving it earlier would compare
		// stored amounts against display-scale floors.
		merchant.setUplmt(StringUtils.getCTxnAtV1(merchant.getUplmt()));
		merchant.setCostsinglet0(StringUtils.getCTxnAtV1(merchant.getCostsinglet0()));
		merchant.setNocardwitrate(StringUtils.getCTxnAtV1(merchant.getNocardwitrate()));
		merchant.setUplmtt0(StringUtils.getCTxnAtV1(merchant.getUplmtt0()));
		merchant.setAlinocardwitrate(StringUtils.getCTxnAtV1(merchant.getAlinocardwitrate()));

		merchant.setAgentno(agentno);
		if (merchant.getCertdate() != null && !"".equals(merchant.getCertdate())) {
			merchant.setCertdate(DateUtils.GetminiDate(merchant.getCertdate()));
		}
		if (merchant.getEffedatestart() != null && !"".equals(merchant.getEffedatestart())) {
			merchant.setEffedatestart(DateUtils.GetminiDate(merchant.getEffedatestart()));
		}
		if (merchant.getEffedateend() != null && !"".equals(merchant.getEffedateend())) {
			merchant.setEffedateend(DateUtils.GetminiDate(merchant.getEffedateend()));
		}
		LOGGER.info("添加商户：" + merchant.toString());

		try {
			// The service returns the new merchant id, which the reply carries in its id field;
			// only this storage step is guarded, and any failure here gives code 99.
			String mercid = merchantservice.InsertMerchant(merchant);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("添加成功");
			rspMsg.setId(mercid);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("失败");
		}
		return JSON.toJSONString(rspMsg);
	}

	/**
	 * 查询商户列表
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/selectmerchant")
	public String merchantselect(HttpServletRequest request) {
		LOGGER.info("获取商户信息-: ");
		String rspRelt = "";
		Merchant merchant = new Merchant();
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			String sortField = request.getParameter("sortField");
			String sortOrder = request.getParameter("sortOrder");

			if (submitData != null) {
				// The filter JSON arrives URL-encoded and is cleaned by StringUtils.format before
				// parsing; without submitData, an empty Merchant is used, so no filter applies.
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				merchant = JSONObject.parseObject(submitData, Merchant.class);

				// The start date is widened with GetminiDate and the end date with GetmaxDate, so
				// that a range covers both boundary days.
				if (merchant.getSdate() != null && !"".equals(merchant.getSdate()))
					merchant.setSdate(DateUtils.GetminiDate(merchant.getSdate()));
				if (merchant.getEdate() != null && !"".equals(merchant.getEdate())) {
					merchant.setEdate(DateUtils.GetmaxDate(merchant.getEdate()));
				}

			}
			// pageIndex is zero-based and the range is one-based and inclusive. For example,
			// pageIndex 2 and pageSize 10 give rows 21 to 30. A missing or non-numeric value makes
			// parseInt throw, and the caller then receives the exception message as the body.
			merchant.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
			merchant.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));
			merchant.setSortfield(sortField);
			merchant.setSortorder(sortOrder);
			ResponeData<Merchant> list = merchantservice.selectMerchant(merchant);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			LOGGER.info(rspRelt);
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}

		return rspRelt;
	}

	/**
	 * 查询商户详情
	 * 
	 * @param id
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/selectonemerchante")
	public String SelectOneMerchant(String id) {
		LOGGER.info("获取信息-: " + id);
		String rspRelt = "";
		try {
			// The record is changed in place to display form before serialising: rates go through
			// DoubleToRate and the fixed amounts through TxnamtShow. If no merchant is found, the
			// first setter throws and the exception message is returned as the body.
			Merchant merchant = merchantservice.selectOneMerchant(id);
			merchant.setFeerat(StringUtils.DoubleToRate(merchant.getFeerat()));
			merchant.setFeeratt1(StringUtils.DoubleToRate(merchant.getFeeratt1()));
			merchant.setCrefeerat(StringUtils.DoubleToRate(merchant.getCrefeerat()));
			merchant.setCrefeeratt1(StringUtils.DoubleToRate(merchant.getCrefeeratt1()));
			merchant.setNocardrate(StringUtils.DoubleToRate(merchant.getNocardrate()));
			merchant.setAlinocardrate(StringUtils.DoubleToRate(merchant.getAlinocardrate()));

			merchant.setUplmt(StringUtils.TxnamtShow(merchant.getUplmt()));
			merchant.setCostsinglet0(StringUtils.TxnamtShow(merchant.getCostsinglet0()));
			merchant.setNocardwitrate(StringUtils.TxnamtShow(merchant.getNocardwitrate()));
			merchant.setUplmtt0(StringUtils.TxnamtShow(merchant.getUplmtt0()));
			merchant.setAlinocardwitrate(StringUtils.TxnamtShow(merchant.getAlinocardwitrate()));
			// Stored dates are reformatted for display only when present, which mirrors the
			// GetminiDate handling on the write side.
			if (merchant.getCertdate() != null && !"".equals(merchant.getCertdate())) {
				merchant.setCertdate(StringUtils.formatDate(merchant.getCertdate()));
			}
			if (merchant.getEffedatestart() != null && !"".equals(merchant.getEffedatestart())) {
				merchant.setEffedatestart(StringUtils.formatDate(merchant.getEffedatestart()));
			}
			if (merchant.getEffedateend() != null && !"".equals(merchant.getEffedateend())) {
				merchant.setEffedateend(StringUtils.formatDate(merchant.getEffedateend()));
			}
			rspRelt = JSON.toJSONStringWithDateFormat(merchant, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}

		return rspRelt;
	}

	/**
	 * 查询商户信息(审核用)
	 * 
	 * @param id
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/selectonemerchanteExa")
	public String selectonemerchanteExa(String id) {
		LOGGER.info("获取信息-: " + id);
		String rspRelt = "";
		try {
			// The record comes from the review-side query selectOneMerchantExa, but is formatted
			// exactly like the detail view above, so the two views show values in the same form.
			Merchant merchant = merchantservice.selectOneMerchantExa(id);
			merchant.setFeerat(StringUtils.DoubleToRate(merchant.getFeerat()));
			merchant.setFeeratt1(StringUtils.DoubleToRate(merchant.getFeeratt1()));
			merchant.setCrefeerat(StringUtils.DoubleToRate(merchant.getCrefeerat()));
			merchant.setCrefeeratt1(StringUtils.DoubleToRate(merchant.getCrefeeratt1()));
			merchant.setNocardrate(StringUtils.DoubleToRate(merchant.getNocardrate()));
			merchant.setAlinocardrate(StringUtils.DoubleToRate(merchant.getAlinocardrate()));

			merchant.setUplmt(StringUtils.TxnamtShow(merchant.getUplmt()));
			merchant.setCostsinglet0(StringUtils.TxnamtShow(merchant.getCostsinglet0()));
			merchant.setNocardwitrate(StringUtils.TxnamtShow(merchant.getNocardwitrate()));
			merchant.setUplmtt0(StringUtils.TxnamtShow(merchant.getUplmtt0()));
			merchant.setAlinocardwitrate(StringUtils.TxnamtShow(merchant.getAlinocardwitrate()));
			if (merchant.getCertdate() != null && !"".equals(merchant.getCertdate())) {
				merchant.setCertdate(StringUtils.formatDate(merchant.getCertdate()));
			}
			if (merchant.getEffedatestart() != null && !"".equals(merchant.getEffedatestart())) {
				merchant.setEffedatestart(StringUtils.formatDate(merchant.getEffedatestart()));
			}
			if (merchant.getEffedateend() != null && !"".equals(merchant.getEffedateend())) {
				merchant.setEffedateend(StringUtils.formatDate(merchant.getEffedateend()));
			}
			rspRelt = JSON.toJSONStringWithDateFormat(merchant, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}

		return rspRelt;
	}

	/**
	 * 获取图片地址
	 * 
	 * @param id
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/getimglistbyid")
	@ResponseBody
	public String getImglistById(String id) throws Exception {
		String rspRelt = "";
		try {
			// The id is passed straight through to the service; on failure, the exception message
			// itself is returned instead of a JSON array.
			List<String> list = merchantservice.getImglistById(id);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}

	}

	/**
	 * 上传图片至FTP服务器
	 * 
	 * @param request
	 * @param response
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	@RequestMapping(value = "/sendimgtoftp")
	public void addFile(HttpServletRequest request, HttpServletResponse response)
			throws IllegalStateException, IOException {

		request.getParameter("uid");

		// The files are stored under the merchant given by pid. The reply has no body, so callers
		// read success only from the HTTP status.
		String pid = request.getParameter("pid");

		LOGGER.info("商户：" + pid + "上传");
		try {
			// A resolver is built per request only to test for multipart content. A request that
			// is not multipart does nothing and answers 200.
			CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(
					request.getSession().getServletContext());
			if (multipartResolver.isMultipart(request)) {
				MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
				Iterator<String> iter = multiRequest.getFileNames();
				while (iter.hasNext()) {
					MultipartFile file = multiRequest.getFile(iter.next());
					if (file != null) {
						String myFileName = file.getOriginalFilename();

						// Parts with an empty file name are skipped. A failed upload sets status
						// 500 but the loop carries on, so later files are still sent.
						if (!"".equals(myFileName.trim())) {

							if (!merchantservice.sendimgtoftp(pid, myFileName, file.getInputStream())) {
								response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
							}
						}
					}

				}
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

	/**
	 * 结果导出
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "ExportResult")
	public String ExportResult(HttpServletRequest request) {
		String rspRelt = "";
		String submitData = request.getParameter("submitData");
		// When submitData is present it is HTML-escaped and echoed back, and no query runs.
		// Otherwise an unfiltered page is fetched, using the same zero-based paging formula as
		// merchantselect.
		if (submitData != null && !"".equals(submitData)) {

			rspRelt = HtmlUtils.htmlEscape(submitData);
		} else {
			Merchant merchant = new Merchant();
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			// These parseInt calls are not wrapped in a try block, so a missing pageIndex or
			// pageSize escapes the handler as an exception.
			merchant.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
			merchant.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));

			ResponeData<Merchant> list = merchantservice.selectMerchant(merchant);

			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		}
		return rspRelt;
	}

	/**
	 * 查询资料修改审核列表
	 */
	@ResponseBody
	@RequestMapping(value = "SelectDataUpdataExam")
	public String SelectDataUpdataExam(HttpServletRequest request) {
		String rspRelt = "";
		LOGGER.info("获取资料修改审核列表");
		Merchant merchant = new Merchant();
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				merchant = JSONObject.parseObject(submitData, Merchant.class);

			}
			// The session's agentno is set after any submitted filter is parsed, so it always
			// overrides an agentno sent by the client.
			merchant.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			// Same paging rule as merchantselect: for example, pageIndex 0 and pageSize 20 give
			// rows 1 to 20.
			merchant.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
			merchant.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));
			ResponeData<Merchant> list = merchantservice.SelectDataUpdataExam(merchant);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}

		return rspRelt;

	}

	@ResponseBody
	@RequestMapping(value = "GetProvice")
	public String GetProvice() {
		LOGGER.info("获取省份: ");
		String rspRelt = "";
		try {

			// On any failure the error is logged and an empty string is returned instead of a JSON
			// array.
			List<Province> list = merchantservice.SelectProvince();
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}

		return rspRelt;
	}

	@ResponseBody
	@RequestMapping(value = "GetCity")
	public String GetCity(String provinceId) {
		LOGGER.info("获取城市:");
		String rspRelt = "";
		try {

			// provinceId is passed unchecked to the service, and an error again yields an empty
			// string rather than an empty array.
			List<City> list = merchantservice.getCity(provinceId);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}

		return rspRelt;
	}

	/**
	 * 删除文件
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/delFile")
	@ResponseBody
	public String delFile(HttpServletRequest request) throws Exception {
		ResponeMsg rspMsg = new ResponeMsg();

		LOGGER.info("删除图片: ");
		try {
			String id = request.getParameter("id");
			String filename = request.getParameter("filename");
			// The file name arrives URL-encoded and is decoded before the service deletes it from
			// the record identified by id. A missing name makes decode throw, which is reported
			// here.
			filename = URLDecoder.decode(filename, "UTF-8");
			merchantservice.delFile(id, filename);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("操作成功");

		} catch (Exception e) {
			LOGGER.error("JSON格式错误:" + e.getMessage());
			// On failure this handler sets an empty response code instead of 99, so callers must
			// treat any code other than 00 as an error.
			rspMsg.setRspcode("");
			rspMsg.setRspmsg("系统异常");

		}
		return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");

	}

	/**
	 * 生成商户号
	 * 
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/FictitiousMercId")
	@ResponseBody
	public String FictitiousMerc() throws Exception {
		LOGGER.info("生成虚拟商户号");
		ResponeMsg rspMsg = new ResponeMsg();

		try {
			// The merchant number is produced by the service; the reply carries it in id with code
			// 00, and any exception gives 99 and no id.
			rspMsg.setId(merchantservice.FictitiousMercId());
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("创建成功");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("创建失败");

		}

		return JSON.toJSONString(rspMsg);
	}

	@RequestMapping(value = "/getAliClass")
	@ResponseBody
	public String getAliClass() throws UnsupportedEncodingException {

		// There is no try block here, so an exception from the service escapes to the framework; a
		// normal result is serialised without a date format.
		List<Aliclass> list = merchantservice.getAliClass();

		return JSON.toJSONString(list);
	}
}
