/*
 * Holds a return code and message, an agent number and name, and a list of GradeLevelList entries,
 * through setters and getters that do no checking.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class GradeLevelInfoDTO {

    /**
     * This is a boxed Integer, so it reads null until set, and unboxing it to int while it is null
     * throws NullPointerException.
     */
    private Integer retCode;
    private String retMessage;
    private String agentNumber;
    /**
     * The spelling agengName is the same in the field, the getter and the setter, so all three
     * must change together.
     */
    private String agengName;

    private List<GradeLevelList> agentLevel;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getAgengName() {
        return agengName;
    }

    public void setAgengName(String agengName) {
        this.agengName = agengName;
    }

    public List<GradeLevelList> getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(List<GradeLevelList> agentLevel) {
        this.agentLevel = agentLevel;
    }
}
