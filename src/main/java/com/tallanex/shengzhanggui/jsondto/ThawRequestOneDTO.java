/*
 * Carries the three string values of a thaw request, namely the agent number, an agent time and a
 * thaw value, with no validation or formatting applied.
 */
package com.tallanex.shengzhanggui.jsondto;

public class ThawRequestOneDTO {
    private String agentNumber;
    private String agentTime;
    private String thaw;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getAgentTime() {
        return agentTime;
    }

    public void setAgentTime(String agentTime) {
        this.agentTime = agentTime;
    }

    public String getThaw() {
        return thaw;
    }

    public void setThaw(String thaw) {
        this.thaw = thaw;
    }
}
