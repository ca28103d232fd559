/*
 * Request holder for an agent number and a date type, both strings passed through as set; unset
 * fields stay null.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AgentInfoOneRequestDTO {

    private String agentNum;
    private String dateType;

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
