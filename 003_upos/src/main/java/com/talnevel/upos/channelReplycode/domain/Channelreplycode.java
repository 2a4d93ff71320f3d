/*
 * Reply code record that ties a channel's reply code and message, for a given channel number, to a
 * numeric upos code id, together with the person who handled it and when. It also carries a
 * textual upos code and an error code, error message and error prompt, which have no comments of
 * their own. It extends BaseMode like the other domain records, and its ids are Long objects, so
 * they can be null until they are assigned.
 */
package com.talnevel.upos.channelReplycode.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 通道返回码
 */
public class Channelreplycode extends BaseMode {
	
	/**
	 * Fixed serialization version, so serialized records stay compatible while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * 主键
     */
    private Long channelcodid;

    /**
     * uposcodid
     */
    private Long uposcodid;

    /**
     * 通道商编号
     */
    private String channelno;

    /**
     * 通道返回码
     */
    private String channelreplycod;

    /**
     * 通道返回码信息
     */
    private String channelreplymsg;

    /**
     * 经办人
     */
    private String handlerper;

    /**
     * 经办时间
     */
    private String handlertime;

    /**
     * A text code kept separately from the numeric uposcodid, with its own getter and setter.
     */
    private String uposcod;

    /**
     * The error fields are plain strings set independently of the channel reply fields, and no
     * code here links them.
     */
    private String errorcode;

    private String errormsg;

    /**
     * Like errorcode and errormsg, this field is not part of toString.
     */
    private String errorpromsg;


    /**
     * 主键
     */
    public Long getChannelcodid() {
        return channelcodid;
    }

    /**
     * 主键
     */
    public void setChannelcodid(Long channelcodid) {
        this.channelcodid = channelcodid;
    }

    /**
     * pos码
     */
    public Long getUposcodid() {
        // Returns the numeric id, which is null when it has not been set because the type is Long.
        return uposcodid;
    }

    /**
     * pos码
     */
    public void setUposcodid(Long uposcodid) {
        this.uposcodid = uposcodid;
    }

    /**
     * 通道商编号
     */
    public String getChannelno() {
        return channelno;
    }

    /**
     * 通道商编号
     */
    public void setChannelno(String channelno) {
        this.channelno = channelno;
    }

    /**
     * 通道返回码
     */
    public String getChannelreplycod() {
        return channelreplycod;
    }

    /**
     * 通道返回码
     */
    public void setChannelreplycod(String channelreplycod) {
        this.channelreplycod = channelreplycod;
    }

    /**
     * 通道返回码信息
     */
    public String getChannelreplymsg() {
        return channelreplymsg;
    }

    /**
     * 通道返回码信息
     */
    public void setChannelreplymsg(String channelreplymsg) {
        this.channelreplymsg = channelreplymsg;
    }

    /**
     * 经办人
     */
    public String getHandlerper() {
        return handlerper;
    }

    /**
     * 经办人
     */
    public void setHandlerper(String handlerper) {
        this.handlerper = handlerper;
    }

    /**
     * 经办时间
     */
    public String getHandlertime() {
        return handlertime;
    }
    

    /**
     * 经办时间
     */
    public void setHandlertime(String handlertime) {
        this.handlertime = handlertime;
    }


    public String getUposcod() {
		return uposcod;
	}

	public void setUposcod(String uposcod) {
		this.uposcod = uposcod;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public String getErrorpromsg() {
		return errorpromsg;
	}

	public void setErrorpromsg(String errorpromsg) {
		this.errorpromsg = errorpromsg;
	}

	/**
	 * Writes the class name and then "; name=value" for the seven commented fields, printing
	 * "null" when a field is unset. uposcod and the three error fields are omitted. For example,
	 * with only channelno set to C1, the output starts "...Channelreplycode; channelcodid=null;
	 * uposcodid=null; channelno=C1".
	 */
	@Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName());
        sb.append("; channelcodid=" + (channelcodid == null ? "null" : channelcodid.toString()));
        sb.append("; uposcodid=" + (uposcodid == null ? "null" : uposcodid.toString()));
        sb.append("; channelno=" + (channelno == null ? "null" : channelno.toString()));
        sb.append("; channelreplycod=" + (channelreplycod == null ? "null" : channelreplycod.toString()));
        sb.append("; channelreplymsg=" + (channelreplymsg == null ? "null" : channelreplymsg.toString()));
        sb.append("; handlerper=" + (handlerper == null ? "null" : handlerper.toString()));
        sb.append("; handlertime=" + (handlertime == null ? "null" : handlertime.toString()));
        return sb.toString();
    }

}
