/*
 * Carries dividend figures for directors: today's amount, a quantity, totals, a numeric result
 * code and message, two display-text companions, and a list of per-record entries. Each entry
 * holds a transaction amount, divided money and a creation time. Every value except retCode is a
 * string, and the class computes nothing from them.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class DirectorsDividendsDTO {

    private String todayDivideMoney;
    private String totalQuantity;
    private String allDividendMoney;
    /**
     * Primitive, so an unset code reads as 0.
     */
    private int retCode;
    private String retMessage;
    private String totalDividend;
    private String totalTransamt;
    /**
     * Stored separately from todayDivideMoney; setting one does not update the other, so a caller
     * that changes the amount must also set the text.
     */
    private String todayDivideMoneyText;
    /**
     * Likewise kept apart from totalTransamt, with no conversion between the two.
     */
    private String totalTransamtText;
    /**
     * The field name starts with a capital letter, but the accessors use the usual
     * getCloudAgentDirectorInfoList and setCloudAgentDirectorInfoList form; the setter's parameter
     * shadows the field, which is why the assignment uses this.
     */
    private List<CloudAgentDirectorInfoListBean> CloudAgentDirectorInfoList;

    public void setTodayDivideMoneyText(String todayDivideMoneyText) {
        this.todayDivideMoneyText = todayDivideMoneyText;
    }

    public void setTotalTransamtText(String totalTransamtText) {
        this.totalTransamtText = totalTransamtText;
    }

    public String getTodayDivideMoneyText() {
        return todayDivideMoneyText;
    }

    public String getTotalTransamtText() {
        return totalTransamtText;
    }

    public String getTotalTransamt() {
        return totalTransamt;
    }

    public void setTotalTransamt(String totalTransamt) {
        this.totalTransamt = totalTransamt;
    }

    public String getTotalDividend() {
        return totalDividend;
    }

    public void setTotalDividend(String totalDividend) {
        this.totalDividend = totalDividend;
    }

    public String getAllDividendMoney() {
        return allDividendMoney;
    }

    public void setAllDividendMoney(String allDividendMoney) {
        this.allDividendMoney = allDividendMoney;
    }

    public String getTodayDivideMoney() {
        return todayDivideMoney;
    }

    public void setTodayDivideMoney(String todayDivideMoney) {
        this.todayDivideMoney = todayDivideMoney;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<CloudAgentDirectorInfoListBean> getCloudAgentDirectorInfoList() {
        return CloudAgentDirectorInfoList;
    }

    public void setCloudAgentDirectorInfoList(List<CloudAgentDirectorInfoListBean> CloudAgentDirectorInfoList) {
        this.CloudAgentDirectorInfoList = CloudAgentDirectorInfoList;
    }

    /**
     * Static nested entry type; createTime, transamt and dividedMoney are strings, so nothing here
     * orders the entries or totals them.
     */
    public static class CloudAgentDirectorInfoListBean {

        private String transamt;
        private String dividedMoney;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTransamt() {
            return transamt;
        }

        public void setTransamt(String transamt) {
            this.transamt = transamt;
        }

        public String getDividedMoney() {
            return dividedMoney;
        }

        public void setDividedMoney(String dividedMoney) {
            this.dividedMoney = dividedMoney;
        }
    }
}
