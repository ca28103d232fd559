/*
 * One machine activation row: merchant short name, a transaction time, an activation time, the
 * agent name and a free ps value. Times stay as strings, so any date parsing or ordering happens
 * elsewhere.
 */
package com.tallanex.shengzhanggui.jsondto;

public class machineActivationDTO {
    private String shortName;//商户
    private String creationdate;//交易时间
    private String activeDate;//激活时间
    private String agentName;//代理商名字
    /**
     * The ps value is stored and returned unchanged, with no meaning enforced here.
     */
    private String ps;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }
}
