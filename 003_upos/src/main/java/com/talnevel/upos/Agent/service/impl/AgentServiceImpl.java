/*
 * Spring service for agents that mostly delegates to AgentDao, and to FtpUtils under the pub key.
 * Its one multi-step operation, insertV1, runs in a transaction. It walks up the parent chain to
 * the level-1 agent to copy that agent's channel and id, inserts the new agent, then creates a
 * login user with an unused generated account name. List methods pair a data query with a count
 * query in one ResponeData.
 */
package com.talnevel.upos.Agent.service.impl;

import com.lamfire.code.MD5;
import com.talnevel.upos.Agent.dao.AgentDao;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Agent.service.IAgentService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.FtpUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.users.domain.Pmusrinf;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AgentServiceImpl extends BaseServiceImpl<Agent> implements IAgentService {

    private static final Logger LOGGER = LogUtils.ReceiveLog();

    @Autowired
    private AgentDao sAgentDao;

    @Override
    protected BaseDao<Agent> getBaseDao() {
        return sAgentDao;
    }

    @Override
    public int selectTotal(Agent entity) {
        return sAgentDao.selectTotal(entity);
    }

    /**
     * Fills the response from two separate DAO calls that use the same filter: an unpaged list and
     * its count.
     */
    @Override
    public ResponeData<Agent> selectAgentTreeList(Agent entity) {
        ResponeData<Agent> list = new ResponeData<Agent>();
        list.setData(sAgentDao.selectListNoPage(entity));
        list.setTotal(sAgentDao.selectListNoPageCount(entity));
        return list;
    }

    /**
     * Image folders use the agent number as given, e.g. /Agent/AGT105. The upload and delete
     * methods below use the same folder.
     */
    @Override
    public List<String> getImglistById(String agentNo) {
        return FtpUtils.getFileList("pub", "/Agent/" + agentNo);
    }

    @Override
    public boolean sendimgtoftp(String agentNo, String imgName, InputStream inputStream) {
        return FtpUtils.uploadFile("pub", "/Agent/" + agentNo, imgName, inputStream);
    }

    @Override
    public boolean delFile(String agentNo, String fileNmae) {
        return FtpUtils.delFile("pub", "/Agent/" + agentNo, fileNmae);
    }

    @Override
    public Agent selectAgentById(String agentid) {
        return sAgentDao.selectAgentById(agentid);
    }

    /**
     * Precondition: agentno is the creator's number in AGT form, and entity already carries its
     * agentid, from which the new number and account name are built.
     */
    @Override
    @Transactional
    public String insertV1(Agent entity, String agentno) {//新增代理商
        LOGGER.info("insertV1方法，参数" + entity.toString());
        // Strips AGT to get the numeric parent id, so AGT105 becomes 105. Any remainder that is
        // not a number throws NumberFormatException.
        entity.setParenttaskid(Long.parseLong(agentno.replace("AGT", "")));//赋值属于哪级代理商
        Agent agent = sAgentDao.SelectTopId(agentno);
        // Each step loads the parent by rebuilding AGT plus parenttaskid, until it reaches an
        // agent with level 1. Every lookup must return a row whose level parses as an int.
        while (Integer.parseInt(agent.getAgentlevel()) != 1) {//循环查找顶级代理商
            agent = sAgentDao.SelectTopId("AGT" + agent.getParenttaskid());
        }
        entity.setChannelid(agent.getChannelid());//添加顶级代理商通道
        entity.setToplevelid(String.valueOf(agent.getAgentid()));//添加顶级代理商ID
        LOGGER.info("顶级代理商通道主键：" + agent.getChannelid() + "--顶级代理商ID:" + agent.getAgentid());
        // The new number is AGT plus the entity's own agentid, so it is fixed before the insert.
        entity.setAgentno("AGT" + entity.getAgentid());//设定代理商编号
        sAgentDao.insert(entity);//将数据插入agent表

        Pmusrinf pm = new Pmusrinf();
        // Takes characters 4 to 7 of agentid and appends four random digits. For example, agentid
        // 1000567890 gives 5678, and a random 0042 makes 56780042, which StringUtils.getAgentNo
        // turns into the account name. The agentid must have at least 8 digits.
        String accountNo = StringUtils.getAgentNo(String.valueOf(entity.getAgentid()).substring(4, 8) + getFourRandom());//随机生成4位数校验
        // Draws new random digits until no user already has this account name.
        while (sAgentDao.getUserNamCount(accountNo) > 0) {//判断该随机数是否存在，若存在，则重新随机生成
            accountNo = StringUtils.getAgentNo(String.valueOf(entity.getAgentid()).substring(4, 8) + getFourRandom());
        }
        pm.setUserNam(accountNo);//设定账号
        pm.setAgentno(entity.getAgentno());//代理商编号
        pm.setUserCrer(agentno);//操作人账号
        try {
            // The initial password is the MD5 hash of the agent's lpphone value.
            pm.setUserPwd(MD5.hash(entity.getLpphone()));//默认密码为负责人手机号
            pm.setUserUpdat(DateUtils.formatTimeLong(new Date()));
            sAgentDao.InsertAgentUser(pm);//将数据插入用户表
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing as an unchecked exception makes the transaction roll back, so the agent
            // row inserted above is undone too.
            throw new IllegalStateException("代理商用户添加失败", e);
        }
        // Returns the number set on the new agent, which is AGT plus its agentid.
        return pm.getAgentno();
    }


    @Override
    public Agent getAgentByAgentId(String agentid) {
        return sAgentDao.getAgentByAgentId(agentid);
    }

    @Override
    public List<Agent> getAgentListByTopLevelId(String toplevelid) {
        return sAgentDao.getAgentListByTopLevelId(toplevelid);
    }

    @Override
    public ResponeData<Agent> selectExamAgentTreeList(Agent entity) {
        ResponeData<Agent> list = new ResponeData<Agent>();
        list.setData(sAgentDao.selecExamtListNoPage(entity));
        list.setTotal(sAgentDao.selecExamtListNoPageCount(entity));
        return list;
    }

    @Override
    public Agent selectExamAgentById(String agentid) {
        return sAgentDao.selectExamAgentById(agentid);
    }

    @Override
    public Agent selectExamAgentDetailInfoById(Agent entity) {
        return sAgentDao.selectExamAgentDetailInfoById(entity);
    }

    @Override
    public void againExam(Agent agent) {
        sAgentDao.againExam(agent);
    }

    @Override
    public List<Map<String, String>> AgentExportExcel(Agent agent) {
        return sAgentDao.AgentExportExcel(agent);
    }

    @Override
    public List<String> getlogoImglistById(String agentNo) {
        // Logo folders use the bare number: every AGT in the input is removed, so AGT105 reads
        // /Logo/105.
        agentNo = agentNo.replace("AGT", "");
        return FtpUtils.getFileList("pub", "/Logo/" + agentNo);
    }

    @Override
    public String FictitiousAgentId() {
        return sAgentDao.FictitiousAgentId();
    }

    @Override
    public Agent getAgentRate(String agentno) {
        return sAgentDao.getAgentRate(agentno);
    }

    @Override
    public Agent getIsDispalyTopImp(String agentno) {
        return sAgentDao.getIsDispalyTopImp(agentno);
    }

    @Override
    @Transactional
    public void dispalyTopImp(String agentid, String isdispalytopimp) {
        // The keys must match the parameter names the DAO mapping reads.
        Map<String, String> map = new HashMap<>();
        map.put("agentid", agentid);
        map.put("isdispalytopimp", isdispalytopimp);
        sAgentDao.dispalyTopImp(map);
    }

    @Override
    public String getTopAgentTel(String agentno) {
        return sAgentDao.getTopAgentTel(agentno);
    }

    /**
     * Returns a random value from 0 to 9999, left-padded with zeros to four digits, so 42 becomes
     * 0042. A new Random is created on each call.
     */
    public static String getFourRandom() {
        Random random = new Random();
        String fourRandom = random.nextInt(10000) + "";
        int randLength = fourRandom.length();
        if (randLength < 4) {
            for (int i = 1; i <= 4 - randLength; i++)
                fourRandom = "0" + fourRandom;
            return fourRandom;
        }
        return fourRandom;
    }
}
