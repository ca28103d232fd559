/*
 * Holds a result code and message, four money totals and a period date as strings, and a list of
 * entries. Each entry pairs an agent number with an amount and a creation time. Amounts are never
 * parsed or summed here, so any relation between the totals and the entries depends on whoever
 * filled in the data.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class DevelopmentMoneyDTO {

    /**
     * Primitive, so an unset code reads as 0, while every unset string field reads as null.
     */
    private int retCode;
    private String retMessage;
    private String totalmoney;
    private String drawmoney;
    private String depmoney;
    private String nomoney;
    private String perioddate;
    /**
     * Null until set; callers need to handle both an unset list and an empty one.
     */
    private List<CloudAgentDevelopDatasBean> cloudAgentDevelopDatas;

    public String getPerioddate() {
        return perioddate;
    }

    public void setPerioddate(String perioddate) {
        this.perioddate = perioddate;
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

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getDrawmoney() {
        return drawmoney;
    }

    public void setDrawmoney(String drawmoney) {
        this.drawmoney = drawmoney;
    }

    public String getDepmoney() {
        return depmoney;
    }

    public void setDepmoney(String depmoney) {
        this.depmoney = depmoney;
    }

    public String getNomoney() {
        return nomoney;
    }

    public void setNomoney(String nomoney) {
        this.nomoney = nomoney;
    }

    public List<CloudAgentDevelopDatasBean> getCloudAgentDevelopDatas() {
        return cloudAgentDevelopDatas;
    }

    public void setCloudAgentDevelopDatas(List<CloudAgentDevelopDatasBean> cloudAgentDevelopDatas) {
        this.cloudAgentDevelopDatas = cloudAgentDevelopDatas;
    }

    /**
     * Static nested, so entries can be built on their own and then placed into the list; its three
     * fields are plain strings with no format enforced.
     */
    public static class CloudAgentDevelopDatasBean {

        private String agentno;
        private String developmoney;
        private String createtime;

        public String getAgentno() {
            return agentno;
        }

        public void setAgentno(String agentno) {
            this.agentno = agentno;
        }

        public String getDevelopmoney() {
            return developmoney;
        }

        public void setDevelopmoney(String developmoney) {
            this.developmoney = developmoney;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
