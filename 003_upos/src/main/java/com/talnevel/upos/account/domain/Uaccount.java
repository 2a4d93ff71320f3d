/*
 * Account record holding an account number, the transfer-in account, its branch and head bank, a
 * creation date kept as a string, a numeric status and the account holder, plus a numeric id.
 * Paging and sorting fields such as the start and end index come from BaseMode, and the list
 * controller fills them in. The record is serializable through BaseMode, which is why it declares
 * a serialVersionUID.
 */
package com.talnevel.upos.account.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 账户表
 */
public class Uaccount extends BaseMode {
	
	/**
	 * Fixed serialization version, so serialized instances stay compatible as long as this value
	 * is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * 账户号
     */
    private String accountid;

    /**
     * 转入账号
     */
    private String inaccount;

    /**
     * 转入支行
     */
    private String inbranch;

    /**
     * 转入银行(总行)
     */
    private String inbank;

    /**
     * 创建日期
     */
    private String createtime;

    /**
     * 账户状态
     */
    private Integer accountstatus;

    /**
     * 开户人
     */
    private String inperson;


    /**
     * A primitive long, so an unset id reads as 0 rather than null, unlike the other fields.
     */
    private long id;
 
    public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}



    /**
     * 账户号
     */
    public String getAccountid() {
        return accountid;
    }

    /**
     * 账户号
     */
    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    /**
     * 转入账号
     */
    public String getInaccount() {
        return inaccount;
    }

    /**
     * 转入账号
     */
    public void setInaccount(String inaccount) {
        this.inaccount = inaccount;
    }

    /**
     * 转入支行
     */
    public String getInbranch() {
        return inbranch;
    }

    /**
     * 转入支行
     */
    public void setInbranch(String inbranch) {
        this.inbranch = inbranch;
    }

    /**
     * 转入银行(总行)
     */
    public String getInbank() {
        return inbank;
    }

    /**
     * 转入银行(总行)
     */
    public void setInbank(String inbank) {
        this.inbank = inbank;
    }

    /**
     * 创建日期
     */
    public String getCreatetime() {
        return createtime;
    }

    /**
     * 创建日期
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * 账户状态
     */
    public Integer getAccountstatus() {
        return accountstatus;
    }

    /**
     * 账户状态
     */
    public void setAccountstatus(Integer accountstatus) {
        this.accountstatus = accountstatus;
    }

    /**
     * 开户人
     */
    public String getInperson() {
        return inperson;
    }

    /**
     * 开户人
     */
    public void setInperson(String inperson) {
        this.inperson = inperson;
    }

    /**
     * Writes the class name followed by "; name=value" for the seven account fields and prints
     * unset fields as "null". The id and the BaseMode paging fields are left out. For example,
     * with only accountid set to A1 the output starts "...Uaccount; accountid=A1; inaccount=null".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append("; accountid=" + (accountid == null ? "null" : accountid.toString()));
        sb.append("; inaccount=" + (inaccount == null ? "null" : inaccount.toString()));
        sb.append("; inbranch=" + (inbranch == null ? "null" : inbranch.toString()));
        sb.append("; inbank=" + (inbank == null ? "null" : inbank.toString()));
        sb.append("; createtime=" + (createtime == null ? "null" : createtime.toString()));
        sb.append("; accountstatus=" + (accountstatus == null ? "null" : accountstatus.toString()));
        sb.append("; inperson=" + (inperson == null ? "null" : inperson.toString()));
        return sb.toString();
    }

}
