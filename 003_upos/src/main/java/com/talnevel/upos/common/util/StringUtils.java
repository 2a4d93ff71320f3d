/*
 * Static string helpers used by transaction and merchant records: scaled and zero-padded amount
 * fields, percent rates, masked card and phone numbers, paging row ranges and hex-to-UTF-8
 * decoding. The methods keep no state of their own; the only field is a constant hex digit table.
 * computeRatio chains clearRatio into getCTxnAt, and MercRateCheck formats its error limits
 * through DoubleToRate. Most methods expect well-formed numeric text and let parse or substring
 * exceptions reach the caller.
 */
package com.talnevel.upos.common.util;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.common.domain.ResponeMsg;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class StringUtils {
    /**
     * A character's index in this table is its hex digit value, so indexOf turns '0'-'F' into 0-15
     * for hexStr2Str.
     */
    private final static String mHexStr = "0123456789ABCDEF";

    public static boolean isNullOrEmpty(Object obj) {
        // Any object whose toString() is the empty string counts as empty, not only String.
        if (obj == null
                || "".equals(obj.toString())) {
            return true;
        }

        return false;
    }

    //最多保留前8位字符
    public static String DecimalFormat(String re) {
        // Strings of 8 or more characters are cut to exactly 8; shorter ones come back unchanged.
        if (re.length() > 7) {
            return re.substring(0, 8);
        }

        return re;
    }

    public static String getCTxnAtV1(String doubleV) {
        if (doubleV == null) {
            return "";
        }
        NumberFormat nf = NumberFormat.getInstance();
        //最大整数位数
        nf.setMaximumIntegerDigits(12);
        //最小整数位数
        nf.setMinimumIntegerDigits(12);
        // The value is scaled by 100 and padded to 12 integer digits with grouping commas removed;
        // e.g. "12.345" becomes about 1234.5, formatted "000000001234.5".
        String replaceAll = nf.format(Double.parseDouble(doubleV) * 100).replaceAll(",", "");
        // Dropping everything after the 12th character removes any fraction part, so the example
        // above ends as "000000001234".
        replaceAll = replaceAll.substring(0, 12);
        return replaceAll;
    }

    public static String format(String data) {
        // An empty or null input makes substring throw; the catch returns the input unchanged.
        try {
            String first = data.substring(0, 1);
            if ("[".equals(first)) {
                data = data.substring(1, data.length());
            }
            int length = data.length();
            String last = data.substring(length - 1);
            if ("]".equals(last)) {
                data = data.substring(0, data.length() - 1);
            }
        } catch (Exception e) {

        }
        return data;
    }

    public static String formatDate(String date) {
        // Reads the first 8 characters as yyyyMMdd and returns yyyy-MM-dd; input shorter than 8
        // characters throws.
        String substring = date.substring(0, 8);
        StringBuilder append = new StringBuilder(substring.substring(0, 4)).append("-").append(substring.substring(4, 6)).append("-").append(substring.substring(6, 8));
        return append.toString();
    }

    /**
     * Keeps the first and last 4 characters and stars the rest: needs at least 8 characters, and
     * leng-8 may not exceed the length of the star string.
     */
    public static String CardShow(String cardno) {
        int leng = cardno.length();
        String stars = "******************************************";
        String head = cardno.substring(0, 4);
        String tail = cardno.substring(leng - 4, leng);
        String middle = stars.substring(0, leng - 8);
        StringBuilder stringBuilder = new StringBuilder(head).append(middle).append(tail);

        return stringBuilder.toString();
    }

    public static String TxnamtShow(String txnamt) {

        if (txnamt == null || "".equals(txnamt)) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0.000000");    //保留六位小数
        // Scales the value down by 100 and keeps six decimals; e.g. "1250" gives "12.500000".
        String s = df.format(Double.parseDouble(txnamt) * 0.01);
        // The pattern is anchored at the end, so every trailing zero goes: "12.500000" becomes
        // "12.5", and "100" first gives "1.000000" then "1.".
        s = s.replaceAll("0+?$", "");//去掉多余的0
        // Removes the dot left by a whole number, so "1." becomes "1".
        s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        return s;
    }

    public static String GetPhone(String phone) {

        // Anything but exactly 11 characters yields only the mask; an 11-character value keeps its
        // first 3 and last 4 characters around "****".
        if (phone == null || phone.length() != 11) {
            return "****";
        }

        StringBuilder stringBuilder = new StringBuilder(phone.substring(0, 3)).append("****").append(phone.substring(7, 11));

        return stringBuilder.toString();
    }

    public static String GetPagesStart(String pageIndex, String pageSize){

        if (pageIndex == null || "".equals(pageIndex)) {
            pageIndex = "0";
        }

        if (pageSize == null || "".equals(pageSize)) {
            pageSize = "50";
        }

        // Page index is zero-based and the result is a one-based first row: index 2, size 50 gives
        // 2*50+1 = 101.
        return String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1);
    }

    public static String GetPagesEnd(String pageIndex, String pageSize){

        if (pageIndex == null || "".equals(pageIndex)) {
            pageIndex = "0";
        }

        if (pageSize == null || "".equals(pageSize)) {
            pageSize = "50";
        }

        // Last row of the same page, inclusive: index 2, size 50 gives (2+1)*50 = 150.
        return String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize));
    }

    public static String getCTxnAt(String value) {

        if (value == null) {
            return "";
        }

        NumberFormat nf = NumberFormat.getInstance();
        //最大整数位数
        nf.setMaximumIntegerDigits(12);
        //最小整数位数
        nf.setMinimumIntegerDigits(12);
        // The value must parse as an int; it is zero-padded to 12 digits with commas stripped,
        // e.g. "1250" becomes "000000001250".
        String replaceAll = nf.format(Integer.parseInt(value)).replaceAll(",", "");
        return replaceAll;
    }

    public static String getRatio(String value) {
        String s = value.concat("%");
        return s;
    }

    public static double clearRatio(String value) {
        // Strips the percent sign and divides by 100, e.g. "0.6%" gives 0.006.
        double parseDouble = Double.parseDouble(value.replace("%", ""))/100;
        return parseDouble;
    }

    public static String computeRatio(String value, String ratio) {
        // Multiplies the amount by the ratio and rounds half-up to a whole number, e.g. "10000"
        // with "0.6%" gives 60, which getCTxnAt pads to "000000000060".
        BigDecimal b = new BigDecimal(Double.parseDouble(value)*clearRatio(ratio)).setScale(0, BigDecimal.ROUND_HALF_UP);
        return getCTxnAt(String.valueOf(b));
    }

    public static String hexStr2Str(String hexStr) {
        hexStr = hexStr.trim().replace(" ", "").toUpperCase(Locale.US);
        char[] hexs = hexStr.toCharArray();
        // Two hex characters make one byte, so an odd trailing character is ignored; spaces were
        // removed first so "41 42" reads as "4142".
        byte[] bytes = new byte[hexStr.length() / 2];
        int iTmp = 0x00;
        for (int i = 0; i < bytes.length; i++) {
            // The high digit is shifted into the upper four bits and the low digit ORed in, e.g.
            // "41" gives 0x41.
            iTmp = mHexStr.indexOf(hexs[2 * i]) << 4;
            iTmp |= mHexStr.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (iTmp & 0xFF);
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBalInf(int number, String text){
        NumberFormat nf = NumberFormat.getInstance();
        //最大整数位数
        nf.setMaximumIntegerDigits(10);
        //最小整数位数
        nf.setMinimumIntegerDigits(10);
        StringBuffer sb=new StringBuffer();
        // Result is "00" then both values padded to 10 digits: number 5 and text "120" give
        // "0000000000050000000120".
        sb.append("00");
        sb.append(nf.format(number));
        sb.append(nf.format(Integer.parseInt(text)));
        String replaceAll = sb.toString().replaceAll(",", "");
        return replaceAll;
    }

    /**
     * 日期转换 yyMMdd->yyyyMMdd
     */
    public static String getDate6to8( String date) {
        return String.format("20%s", date);
    }

    public static String getAgentNo(String agentid){
        String agentno = "AGT" + agentid;
        return agentno;
    }

    public static String getLogno(String date, Long id) {
        // Concatenates the literal prefix, the date text and the id in decimal.
        return String.format("%s%s%d", "FF", date, id);
    }

    public static String RateToDouble(String rate){

        if (rate == null || "".equals(rate)) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0.000000");    //保留六位小数
        // Turns a percent value into a fraction, e.g. "0.6" gives "0.006000", trimmed to "0.006";
        // DoubleToRate does the reverse.
        String s = df.format(Double.parseDouble(rate) / 100);
        s = s.replaceAll("0+?$", "");//去掉多余的0
        s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        return s;
    }

    public static String DoubleToRate(String rate){

        if (rate == null || "".equals(rate)) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0.000000");    //保留六位小数
        // Inverse of RateToDouble: "0.006" gives "0.600000", trimmed to "0.6", so stored fractions
        // can be shown as percents in MercRateCheck's messages.
        String s = df.format(Double.parseDouble(rate) * 100);
        s = s.replaceAll("0+?$", "");//去掉多余的0
        s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        return s;
    }

    public static void main(String[] args){
        boolean b = Double.parseDouble("1") < Double.parseDouble("000000000101")/100;
        System.out.println(b);

    }

    /**
     * Checks the merchant's fees against its parent agent's in a fixed order and returns at the
     * first field below the agent's limit, with code "01", count 1 and a message giving that
     * limit. If every check passes it returns code "00" with count 0. Any field that is null or
     * not numeric makes parseDouble throw.
     */
    public static ResponeMsg MercRateCheck(Merchant merchant,  Agent fatheragent){
        ResponeMsg rspMsg = new ResponeMsg();
        int i = 0;
        // The first five checks compare against the agent's value divided by 100, e.g. agent 200
        // means the merchant needs at least 2.0.
        if (Double.parseDouble(merchant.getAlinocardwitrate()) < Double.parseDouble(fatheragent.getAlinocardwitrate())/100){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("支付宝单笔提现手续费设置错误，应该不低于:"+ Double.parseDouble(fatheragent.getAlinocardwitrate())/100);
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getCostsinglet0()) < Double.parseDouble(fatheragent.getCostsinglet0())/100){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("单笔收费设置错误，应该不低于:"+ Double.parseDouble(fatheragent.getCostsinglet0())/100);
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getUplmt()) < Double.parseDouble(fatheragent.getDebitfeetop())/100){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("借记卡封顶T1设置错误，应该不低于:"+ Double.parseDouble(fatheragent.getDebitfeetop())/100);
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getNocardwitrate()) < Double.parseDouble(fatheragent.getNocardwitrate())/100){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("微信单笔提现手续费设置错误，应该不低于:"+ Double.parseDouble(fatheragent.getNocardwitrate())/100);
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getUplmtt0()) < Double.parseDouble(fatheragent.getCreditfeetop())/100){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("借记卡封顶T0设置错误，应该不低于:"+ Double.parseDouble(fatheragent.getCreditfeetop())/100);
            return rspMsg;
        }

        // From here the rate fields are compared unscaled, and the limit in the message is
        // multiplied by 100 through DoubleToRate.
        if (Double.parseDouble(merchant.getFeerat()) < Double.parseDouble(fatheragent.getDebitfeerate())){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("借记卡费率T0设置错误，应该不低于:"+ DoubleToRate(fatheragent.getDebitfeerate()));
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getFeeratt1()) < Double.parseDouble(fatheragent.getFeeratt1())){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("借记卡费率T1设置错误，应该不低于:"+ DoubleToRate(fatheragent.getFeeratt1()));
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getCrefeerat()) < Double.parseDouble(fatheragent.getCreditfeerate())){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("贷记卡费率T0设置错误，应该不低于:"+ DoubleToRate(fatheragent.getCreditfeerate()));
            return rspMsg;
        }

        if (Double.parseDouble(merchant.getCrefeeratt1()) < Double.parseDouble(fatheragent.getCrefeeratt1())){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("贷记卡费率T1设置错误，应该不低于:"+ DoubleToRate(fatheragent.getCrefeeratt1()));
            return rspMsg;
        }


        if (Double.parseDouble(merchant.getNocardrate()) < Double.parseDouble(fatheragent.getNocardrate())){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("微信交易费率设置错误，应该不低于:"+ DoubleToRate(fatheragent.getNocardrate()));
            return rspMsg;
        }


        if (Double.parseDouble(merchant.getAlinocardrate()) < Double.parseDouble(fatheragent.getAlinocardrate())){
            i++;
            rspMsg.setRspcount(i);
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("支付宝交易费率设置错误，应该不低于:"+ DoubleToRate(fatheragent.getAlinocardrate()));
            return rspMsg;
        }

        rspMsg.setRspcount(i);
        rspMsg.setRspcode("00");
        rspMsg.setRspmsg("验证成功");

        return rspMsg;
    }

}
