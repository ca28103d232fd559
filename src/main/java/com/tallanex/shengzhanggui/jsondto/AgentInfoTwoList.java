/*
 * One agent row with name, number, type, phone, area and date, all as strings. It does not extend
 * BaseDTO, so it has no retCode of its own.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AgentInfoTwoList {

    private String agentName;
    private String agentNumber;
    private String agentType;
    private String phone;
    private String customArea;
    /**
     * The date is held as text; nothing here parses or formats it.
     */
    private String date;

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public String getAgentType() {
        return agentType;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomArea() {
        return customArea;
    }

    public String getDate() {
        return date;
    }
}
