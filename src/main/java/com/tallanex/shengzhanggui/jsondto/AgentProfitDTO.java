/*
 * Response object extending BaseDTO: it adds summary strings for activations, business, earnings,
 * count and autonym, two lists of AgentProfit records, and a picUrl string. Each list is
 * independent and may be null when unset.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class AgentProfitDTO extends BaseDTO{

    private String countActivator;
    private String accumulativeBusiness;
    private String accumulativeEarnings;
    private String count;
    private String autonym;
    /**
     * agentEarnings and agentProfit share the AgentProfit element type, which declares fields for
     * both kinds of row; a row leaves null any field it was not given.
     */
    private List<AgentProfit> agentEarnings;
    private List<AgentProfit> agentProfit;

    /**
     * The picUrl accessors come before the field declared below them; Java allows members in any
     * order within a class.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    private String picUrl;

    public String getCountActivator() {
        return countActivator;
    }

    public void setCountActivator(String countActivator) {
        this.countActivator = countActivator;
    }

    public String getAccumulativeBusiness() {
        return accumulativeBusiness;
    }

    public void setAccumulativeBusiness(String accumulativeBusiness) {
        this.accumulativeBusiness = accumulativeBusiness;
    }

    public String getAccumulativeEarnings() {
        return accumulativeEarnings;
    }

    public void setAccumulativeEarnings(String accumulativeEarnings) {
        this.accumulativeEarnings = accumulativeEarnings;
    }

    public List<AgentProfit> getAgentEarnings() {
        return agentEarnings;
    }

    public void setAgentEarnings(List<AgentProfit> agentEarnings) {
        this.agentEarnings = agentEarnings;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAutonym() {
        return autonym;
    }

    public void setAutonym(String autonym) {
        this.autonym = autonym;
    }

    public List<AgentProfit> getAgentProfit() {
        return agentProfit;
    }

    public void setAgentProfit(List<AgentProfit> agentProfit) {
        this.agentProfit = agentProfit;
    }
}
