/*
 * Spring service that registers, queries and updates merchants. Most methods pass the request
 * straight to a DAO, and listing methods pair a page of rows with a total count. InsertMerchant
 * and MercUpload do the real work, each inside one transaction. For every merchant they write the
 * merchant row, five per-card-type limit rows and a branch ("Dot") row, and they may bind a
 * terminal and update its keys. MercUpload also screens each spreadsheet row against blacklist
 * lookups, agent rate checks and bank-name lookups before inserting it.
 */
package com.talnevel.upos.Merchant.service.impl;

import com.alibaba.fastjson.JSON;
import com.talnevel.upos.Agent.dao.AgentDao;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Merchant.dao.MerchantDao;
import com.talnevel.upos.Merchant.dao.MerinflimitamtDao;
import com.talnevel.upos.Merchant.dao.OutblackDao;
import com.talnevel.upos.Merchant.domain.Aliclass;
import com.talnevel.upos.Merchant.domain.City;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Merchant.domain.Merinflimitamt;
import com.talnevel.upos.Merchant.domain.Mermcc;
import com.talnevel.upos.Merchant.domain.Province;
import com.talnevel.upos.Merchant.service.MerchantService;
import com.talnevel.upos.Terminal.dao.DotDao;
import com.talnevel.upos.Terminal.dao.TermDao;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.FtpUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.sysparm.dao.SysparmDao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MerchantServiceImpl implements MerchantService {

    private final static Logger LOGGER = LogUtils.ReceiveLog();

    @Autowired
    private SysparmDao sysparmDao;

    @Autowired
    private MerchantDao merchantdao;

    /**
     * Receives five default limit rows for every merchant created here.
     */
    @Autowired
	private MerinflimitamtDao merinflimitamtDao;

    @Autowired
    private TermDao termDao;

    @Autowired
    private AgentDao agentDao;

    @Autowired
    private DotDao dotDao;
    /**
     * Queried only by MercUpload; each Check call returns a count, and any count above zero blocks
     * the row.
     */
    @Autowired
    OutblackDao outblackDao;

    /**
     * Fills the paging wrapper with two separate queries on the same filter, the matching rows and
     * their total, so both must share one where-clause.
     */
    @Override
    public ResponeData<Merchant> selectMerchant(Merchant merchant) {
        LOGGER.info("selectMerchant方法，参数" + merchant.toString());
        ResponeData<Merchant> list = new ResponeData<Merchant>();
        list.setData(merchantdao.SelectMerchant(merchant));
        list.setTotal(merchantdao.SelectMerchantCount(merchant));

        return list;
    }

    @Override
    public ResponeData<Merchant> selectBackList(Merchant merchant) {
        LOGGER.info("selectBackList方法，参数" + merchant.toString());
        ResponeData<Merchant> list = new ResponeData<Merchant>();
        list.setData(merchantdao.selectBackList(merchant));
        list.setTotal(merchantdao.selectBackListCount(merchant));
        return list;
    }

    @Override
    public Merchant selectOneMerchant(String id) {
        LOGGER.info("selectOneMerchant方法，参数" + id);
        return merchantdao.SelectOneMerchant(id);
    }

    /**
     * The caller's applydat is always overwritten with the current time before the update, so a
     * submitted value never reaches the database.
     */
    @Transactional
    @Override
    public int merchantUpdate(Merchant merchant) {
        LOGGER.info("Merchant方法，参数" + merchant.toString());
        merchant.setApplydat(DateUtils.formatTimeLong(new Date()));
        return merchantdao.MerchantUpdate2(merchant);
    }

    /**
     * Wraps the class code in a Mermcc so the DAO can filter MCC entries by mercls.
     */
    @Override
    public List<Mermcc> SelectMcc(String mercls) {
        LOGGER.info("SelectMcc方法，参数" + mercls);
        Mermcc mer = new Mermcc();
        mer.setMercls(mercls);
        return merchantdao.SelectMcc(mer);
    }

	/**
	 * Builds one limit row stamped with the current time and datastatus "0". Both create paths
	 * call it for the same five card-type pairs: (0,0), (0,1), (1,0), (1,1) and (2,2).
	 */
	private Merinflimitamt getMerinflimitamt(String mercid,String cardtype1,String cardtype2,String limitamtsingle,String limitamtday) {
		Merinflimitamt limit = new Merinflimitamt();
		limit.setMercid(mercid);
		limit.setCardtype1(cardtype1);
		limit.setCardtype2(cardtype2);
		limit.setLimitamtsingle(limitamtsingle);
		limit.setLimitamtday(limitamtday);
		limit.setCreatedate(DateUtils.formatTimeLong(new Date()));
		limit.setDatastatus("0");
		return limit;
	}

	/**
	 * The caller supplies mercid here, unlike MercUpload, which generates it. Any runtime
	 * exception, such as a short mercid or a missing terminal model, rolls back the merchant,
	 * limit, branch and terminal writes together under Spring's default rollback rule.
	 */
	@Transactional
	@Override
	public String InsertMerchant(Merchant merchant) {
		LOGGER.info("InsertMerchant方法,参数：" + merchant.toString());
		// agentid is resolved from agentno through the terminal DAO. merchannelid is replaced by
		// the DAO lookup keyed on its own incoming value.
		merchant.setAgentid(termDao.SelectAgentid(merchant.getAgentno()));
		merchant.setApplydat(DateUtils.formatTimeLong(new Date()));
		merchant.setOpendate((DateUtils.formatTimeLong(new Date())));
		merchant.setMerchannelid(merchantdao.GetMerchannelid(merchant.getMerchannelid()));

		merchant.setLimitamtsingletake(StringUtils.getCTxnAtV1("50000"));//单笔交易金额限制
        merchant.setLimitamtdaytake(StringUtils.getCTxnAtV1("500000"));

        String mercid = merchant.getMercid();
        // pmmerid is the 8 characters at indexes 7 to 14 of mercid, so mercid must be at least 15
        // characters and those characters must be digits. For example, "ABCDEFG12345678" gives
        // 12345678.
        merchant.setPmmerid(Long.parseLong(mercid.substring(7, 15)));
		LOGGER.info("添加商户：" + merchant.toString());
		merchantdao.InsertOneMerchant(merchant);

		List<Merinflimitamt> list = new ArrayList<>();

		list.add(getMerinflimitamt(mercid, "0", "0", StringUtils.getCTxnAtV1("30000"), StringUtils.getCTxnAtV1("100000")));
		list.add(getMerinflimitamt(mercid, "0", "1", StringUtils.getCTxnAtV1("10000"), StringUtils.getCTxnAtV1("50000")));
		list.add(getMerinflimitamt(mercid, "1", "0", StringUtils.getCTxnAtV1("50000"), StringUtils.getCTxnAtV1("200000")));
		list.add(getMerinflimitamt(mercid, "1", "1", StringUtils.getCTxnAtV1("50000"), StringUtils.getCTxnAtV1("200000")));
		list.add(getMerinflimitamt(mercid, "2", "2", StringUtils.getCTxnAtV1("10000"), StringUtils.getCTxnAtV1("50000")));
		merinflimitamtDao.insertBatch(list);

		// The branch id comes back as a string. It is parsed into a long for the Dot and also
		// reused as a string in the terminal-binding map below.
		String braid = dotDao.FictitiousBraId();
		Dot dot = new Dot();
		dot.setBraid(Long.parseLong(braid));
		dot.setMercid(mercid);
		dot.setBankname(merchant.getOutletname());
		dot.setBranam(merchant.getMercnam());
		dot.setBraconter(merchant.getContper());
		dot.setContertel(merchant.getTel());
		dot.setBraaddress(merchant.getAddress());
		dot.setBraactno(merchant.getActno());
		dot.setBankpeo(merchant.getActnam());
		dot.setTbankno(merchant.getBankcode());
		dot.setObankno(merchant.getOutletcode());
		dot.setBanktype("2");
		LOGGER.info("添加网点：" + dot.toString());
		dotDao.InsertDot(dot);

		// A null or empty term skips both binding and key update. The merchant, limits and branch
		// are still kept.
		if(merchant.getTerm()==null || "".equals(merchant.getTerm())) {
			LOGGER.info("没有选择终端，跳过绑定");
		}else {
		    System.out.println(merchant.getTerm());
			// The model is looked up by the terminal's physical number and trimmed before
			// comparison. A null result would throw here and roll back the whole insert.
			String trmmodno = termDao.getTermInfoByTermphyno(merchant.getTerm()).trim();
			LOGGER.info("终端型号:"+trmmodno);
			TerminalInfo ter = new TerminalInfo();
			// Only the exact model "H80" takes the first key set; every other model gets the
			// second set, which differs in its key fields and check value.
			if("H80".equals(trmmodno)) {
				LOGGER.info("H80密钥");
				ter.setCom1("11111111111111110123456789ABCDEF");
				ter.setCom2("00000000000000000000000000000000");
				ter.setLzmkkey("H80_LZMK_KEY_PLACEHOLDER");
				ter.setLtmkkey("H80_LTMK_KEY_PLACEHOLDER");//传输密钥
				ter.setTtmkkey("H80_TTMK_KEY_PLACEHOLDER");//传输密钥
				ter.setTmkkeym("H80_TMK_KEY_PLACEHOLDER");//主密钥
				ter.setCom("11111111111111110123456789ABCDEF");
				ter.setTmkckv("AD21C0EACA806420");
			}else {
				LOGGER.info("非H80密钥");
				ter.setCom1("11111111111111110123456789ABCDEF");
				ter.setCom2("00000000000000000000000000000000");
				ter.setLzmkkey("DEFAULT_LZMK_KEY_PLACEHOLDER");
				ter.setLtmkkey("DEFAULT_LTMK_KEY_PLACEHOLDER");
				ter.setTtmkkey("DEFAULT_TTMK_KEY_PLACEHOLDER");
				ter.setTmkkeym("DEFAULT_TMK_KEY_PLACEHOLDER");
				ter.setCom("11111111111111110123456789ABCDEF");
				ter.setTmkckv("610B3F76E8CA8139");
			}
			Map<String, String> map = new HashMap<>();
			map.put("mercid", mercid);
			map.put("term", merchant.getTerm());
			map.put("braid", braid);
			map.put("extdat", DateUtils.formatTimeLong(new Date()));
			LOGGER.info("绑定终端：" + map.toString());
			// Binding runs before the key update, and both are keyed by the terminal number and
			// mercid.
			termDao.MercTermbinding(map);

			ter.setTermphyno(map.get("term"));
			ter.setMercid(mercid);
			LOGGER.info("密钥更新：" + mercid + "--" + map.get("term"));
			termDao.TermKeyUpdate(ter);
		}
		return mercid;
	}

	@Transactional
	@Override
	public String MercUpload(List<Map<String, String>> list,String agentno) {
		LOGGER.info("MercUpload ,导入添加商户：");
		StringBuilder sb = new StringBuilder("以下商户信息有误:</br>");
		// Counts rejected rows plus rows whose terminal could not be bound; it decides which
		// return string is used.
		int i=0;

		for (Map<String, String> map : list) {
			// Each row map is turned into JSON by ExcelUtils and then parsed by fastjson, so
			// column keys must match Merchant property names.
			Merchant merchant = JSON.parseObject(ExcelUtils.JSONUtils(map), Merchant.class);

			LOGGER.info(merchant.toString());
			// The parent agent is fetched for each row with the same agentno. Its rates feed
			// MercRateCheck, and its paytype and enable flags are copied onto the merchant.
			Agent fatheragent = agentDao.getAgentRate(agentno);
			// agentno is stripped of "AGT" to form agentid; for example, "AGT1001" becomes "1001".
			merchant.setAgentid(agentno.replace("AGT", ""));
			//初始化把费率填写上
			merchant.setFeerat(StringUtils.RateToDouble(merchant.getFeerat()));
			merchant.setFeeratt1(StringUtils.RateToDouble(merchant.getFeeratt1()));

			merchant.setCrefeerat(StringUtils.RateToDouble(merchant.getCrefeerat()));
			merchant.setCrefeeratt1(StringUtils.RateToDouble(merchant.getCrefeeratt1()));

			merchant.setNocardrate(StringUtils.RateToDouble(merchant.getNocardrate()));
			merchant.setAlinocardrate(StringUtils.RateToDouble(merchant.getAlinocardrate()));
			//黑名单拦截
			if(outblackDao.CheckIdcard(merchant.getCorporateidentity())>0){
				i++;
				sb.append(" 商户名称'"+merchant.getMercnam()+"'" +"该商户的法人身份证信息存在风险，不予注册，请仔细核实</br>");
				continue;
			}else if(outblackDao.CheckTelno(merchant.getTelno())>0 || outblackDao.CheckTelno(merchant.getLegalphone())>0 || outblackDao.CheckTelno(merchant.getLegaltel())>0){
                i++;
                sb.append(" 商户名称'"+merchant.getMercnam()+"'" +"该商户的电话信息存在风险，不予注册，请仔细核实</br>");
                continue;
			}else if(outblackDao.CheckIncomecardno(merchant.getActno())>0){
                i++;
                sb.append(" 商户名称'"+merchant.getMercnam()+"'" +"该商户的入账卡信息存在风险，不予注册，请仔细核实</br>");
                continue;
			}else if(outblackDao.CheckLicenseno(merchant.getBuslicnum())>0){
                i++;
                sb.append(" 商户名称'"+merchant.getMercnam()+"'" +"该商户的营业执照信息存在风险，不予注册，请仔细核实</br>");
                continue;
			}

			// A positive rspcount means the merchant's rates failed the check against the parent
			// agent; rspmsg carries the reason appended to the report.
			ResponeMsg resp = StringUtils.MercRateCheck(merchant, fatheragent);
			if(resp.getRspcount()>0) {
				i++;
				sb.append(" 商户名称'"+merchant.getMercnam()+"'"+resp.getRspmsg()+"</br>");
				LOGGER.info(resp.getRspmsg());
				continue;
			}
			// Both the bank name and the branch name are resolved through the same name-to-code
			// lookup. A null or empty code rejects the row before anything is written.
			String bankcode = merchantdao.SelectCodeByName(merchant.getOpnbnk());
			if(bankcode==null || "".equals(bankcode) ) {
				i++;
				sb.append(" 商户名称'"+merchant.getMercnam()+"'开户行名称不合法："+"'"+merchant.getOpnbnk()+"'</br>");
				continue;
			}
			String outletcode = merchantdao.SelectCodeByName(merchant.getOutletname());
			if(outletcode==null || "".equals(outletcode) ) {
				i++;
				sb.append(" 商户名称'"+merchant.getMercnam()+"'开户支行名称不合法："+"'"+merchant.getOutletname()+"'</br>");
				continue;
			}
			merchant.setBankcode(bankcode);
			merchant.setOutletcode(outletcode);
			merchant.setTtype(fatheragent.getPaytype());//交易类型
			merchant.setEnable1(fatheragent.getEnable1());
			merchant.setEnable2(fatheragent.getEnable2());
			merchant.setEnable3(fatheragent.getEnable3());
			merchant.setEnablevalue1(fatheragent.getEnablevalue1());
			merchant.setEnablevalue2(fatheragent.getEnablevalue2());
			merchant.setEnablevalue3(fatheragent.getEnablevalue3());
			merchant.setApplydat(DateUtils.formatTimeLong(new Date()));
			merchant.setOpendate((DateUtils.formatTimeLong(new Date())));


			//商户单笔交易金额
			merchant.setLimitamtsingletake(StringUtils.getCTxnAtV1("50000"));

            //商户每日累计交易金额(默认50W)
			merchant.setLimitamtdaytake(StringUtils.getCTxnAtV1("500000"));

			// Amount fields read from the sheet go through the same getCTxnAtV1 conversion as the
			// fixed limits, so sheet values use the same unit as the literal defaults.
			merchant.setUplmt(StringUtils.getCTxnAtV1(merchant.getUplmt()));
			merchant.setCostsinglet0(StringUtils.getCTxnAtV1(merchant.getCostsinglet0()));//单笔手续费初始化
			merchant.setNocardwitrate(StringUtils.getCTxnAtV1(merchant.getNocardwitrate()));

			merchant.setUplmtt0(StringUtils.getCTxnAtV1(merchant.getUplmtt0()));
			merchant.setAlinocardwitrate(StringUtils.getCTxnAtV1(merchant.getAlinocardwitrate()));


			// "省" and "市" are removed before the code lookup; for example, "湖北省" is looked up as
			// "湖北". A missing province column would throw a NullPointerException and roll back the
			// whole upload.
			merchant.setProvince(merchantdao.SelectProvinceCodeByProvinceName(merchant.getProvince().replace("省", "").replace("市", "")));

			// Ids come from the DAO's generator, the same one exposed by FictitiousMercId. The
			// substring rule for pmmerid is the same as in InsertMerchant.
			String mercid = merchantdao.FictitiousMercId();
			merchant.setMercid(mercid);
			merchant.setPmmerid(Long.parseLong(mercid.substring(7, 15)));
			LOGGER.info("添加商户：" + merchant.toString());
			merchantdao.InsertMerchant(merchant);

			String braid = dotDao.FictitiousBraId();
			Dot dot = new Dot();
			dot.setBraid(Long.parseLong(braid));
			dot.setMercid(mercid);
			dot.setBankname(merchant.getOutletname());
			dot.setBranam(merchant.getMercnam());
			dot.setBraconter(merchant.getContper());
			dot.setContertel(merchant.getTel());
			dot.setBraaddress(merchant.getAddress());
			dot.setBraactno(merchant.getActno());
			dot.setBankpeo(merchant.getActnam());
			dot.setTbankno(merchant.getBankcode());
			dot.setObankno(merchant.getOutletcode());
			dot.setBanktype("2");
			LOGGER.info("添加网点：" + dot.toString());
			dotDao.InsertDot(dot);

			String termphyno = merchant.getTermphyno();
			// A blank or absent terminal number skips binding and adds no error.
			if(termphyno!=null && !"".equals(termphyno)) {
				LOGGER.info("绑定机具：" + termphyno);
				Map<String, String> terms = new HashMap<>();

				terms.put("TERMPHYNO", termphyno);
				terms.put("oldagentno", merchant.getAgentid());
				// The transfer check must return exactly 1. Otherwise the row counts as failed in
				// the report, although its merchant and branch rows are already inserted and its
				// limit rows are still written below.
				if (termDao.TranChick(terms) != 1) {
					i++;
					sb.append(" 商户'" + merchant.getMercnam() + "'无法绑定终端" + termphyno + "</br>");
				} else {
					// The TerminalInfo here carries only mercid, braid, terminal number and bind
					// time. TermBD runs before TermKeyUpdate.
					TerminalInfo ter = new TerminalInfo();
					ter.setMercid(mercid);
					ter.setBraid(braid);
					ter.setTermphyno(termphyno);
					ter.setExtdat(DateUtils.formatTimeLong(new Date()));
					termDao.TermBD(ter);
					termDao.TermKeyUpdate(ter);
					LOGGER.info("绑定成功");
				}
			}
			// Limit rows are inserted for every merchant that reached insertion, whether or not
			// terminal binding succeeded.
			List<Merinflimitamt> list1 = new ArrayList<>();

				list1.add(getMerinflimitamt(mercid, "0", "0", StringUtils.getCTxnAtV1("30000"), StringUtils.getCTxnAtV1("100000")));
				list1.add(getMerinflimitamt(mercid, "0", "1", StringUtils.getCTxnAtV1("10000"), StringUtils.getCTxnAtV1("50000")));
				list1.add(getMerinflimitamt(mercid, "1", "0", StringUtils.getCTxnAtV1("50000"), StringUtils.getCTxnAtV1("200000")));
				list1.add(getMerinflimitamt(mercid, "1", "1", StringUtils.getCTxnAtV1("50000"), StringUtils.getCTxnAtV1("200000")));
				list1.add(getMerinflimitamt(mercid, "2", "2", StringUtils.getCTxnAtV1("10000"), StringUtils.getCTxnAtV1("50000")));

			merinflimitamtDao.insertBatch(list1);
		}
		sb.append("其余商户以申请成功");
		// With no failures the detailed message built in sb is discarded.
		if(i==0) {
			return "申请成功";
		}
		LOGGER.info(sb.toString());
		return sb.toString();
	}

    @Override
    public List<Map<String, String>> selectMerchantMap(Merchant merchant) {
        LOGGER.info("selectMerchantMap方法，参数" + merchant.toString());
        return merchantdao.selectMerchantMap(merchant);
    }

    @Override
    public int MerchantUpdateByAgentId(Merchant merchant) {
        LOGGER.info("MerchantUpdateByAgentId方法，参数" + merchant.toString());
        return merchantdao.MerchantUpdateByAgentId(merchant);
    }

    @Override
    public Merchant SelectByMercId(String mercId) {
        LOGGER.info("SelectByMercId方法，参数" + mercId);
        return merchantdao.SelectByMercId(mercId);
    }

    /**
     * Each input row becomes one DAO lookup result, so the output keeps input order and size; a
     * row with no match adds whatever ExportResult returns for it.
     */
    @Override
    public List<Merchant> ImportCondition(List<Map<String, ?>> list) {
        List<Merchant> li = new ArrayList<>();
        for (Map<String, ?> map : list) {
            Merchant mer = JSON.parseObject(ExcelUtils.JSONUtils(map), Merchant.class);
            li.add(merchantdao.ExportResult(mer));
        }
        return li;
    }

    /**
     * Same row-by-row lookup as ImportCondition, but results come back as column maps.
     */
    @Override
    public List<Map<String, String>> ImportCondition2(List<Map<String, ?>> list) {
        List<Map<String, String>> li = new ArrayList<>();
        for (Map<String, ?> map : list) {
            Merchant mer = JSON.parseObject(ExcelUtils.JSONUtils(map), Merchant.class);
            li.add(merchantdao.ExportResult2(mer));
        }
        return li;
    }

    @Override
    public List<String> getImglistById(String id) {
        // Listing, upload and delete all use the "pub" FTP configuration and the directory
        // "/Merchant/" plus the merchant id, so they always see the same files.
        return FtpUtils.getFileList("pub", "/Merchant/" + id);
    }

    @Override
    public boolean sendimgtoftp(String id, String filename, InputStream inputStream) {
        return FtpUtils.uploadFile("pub", "/Merchant/" + id, filename, inputStream);
    }

    @Override
    public void InsertMercUpdate(Merchant merchant) {
        merchantdao.InsertMercUpdate(merchant);
    }

    /**
     * Same rows-plus-count paging pattern as selectMerchant, applied to pending data-update
     * records.
     */
    @Override
    public ResponeData<Merchant> SelectDataUpdataExam(Merchant merchant) {
        ResponeData<Merchant> list = new ResponeData<Merchant>();
        list.setData(merchantdao.SelectDataUpdataExam(merchant));
        list.setTotal(merchantdao.SelectDataUpdataExamCount(merchant));

        return list;
    }

    @Override
    public List<Province> SelectProvince() {
        return merchantdao.SelectProvince();
    }

    @Override
    public boolean delFile(String id, String fileName) {
        return FtpUtils.delFile("pub", "/Merchant/" + id, fileName);
    }

    /**
     * Returns the DAO's count for the name; callers can treat a positive result as an existing
     * name.
     */
    @Override
    public int CheckMercNam(String mercnam) {
        LOGGER.info("CheckMercNam方法，参数" + mercnam);
        return merchantdao.CheckMercNam(mercnam);
    }

    /**
     * Exposes the id generator MercUpload uses, so a caller can obtain an id before calling
     * InsertMerchant.
     */
    @Override
    public String FictitiousMercId() {
        LOGGER.info("FictitiousMercId方法");
        return merchantdao.FictitiousMercId();

    }

    @Override
    public List<Aliclass> getAliClass() {
        return merchantdao.getAliClass();
    }

    @Override
    public List<City> getCity(String provinceId) {
        return merchantdao.getCity(provinceId);
    }

    @Override
    public Merchant selectOneMerchantExa(String id) {
        return merchantdao.SelectOneMerchantExa(id);
    }

}
