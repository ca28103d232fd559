/*
 * Describes one merchant row in a thaw listing: merchant id and name, level, agent name, and the
 * deposit type and early-thaw type. ThawOneListInfo holds these rows in its list.
 */
package com.tallanex.shengzhanggui.jsondto;

public class ThawTwoListInfo {
    /**
     * Merchant id is kept as text, so any leading zeros survive.
     */
    private String mercId;
    /**
     * Level is a string, so any numeric ordering of levels has to be done by the caller.
     */
    private String level;
    private String mercName;
    private String agentName;
    private String activationType;//押金类型
    private String thawType;//提前解冻类型

    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getThawType() {
        return thawType;
    }

    public void setThawType(String thawType) {
        this.thawType = thawType;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
