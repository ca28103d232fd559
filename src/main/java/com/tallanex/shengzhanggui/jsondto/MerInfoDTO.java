/*
 * Holds one entry of the list in ExpandMercInfo, with an id, level, agent name, name, a status
 * string and a date, all read and written through plain accessors.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerInfoDTO {
    private String mercId;
    private String level;
    private String agentName;
    private String mercName;
    /**
     * The status is a free-form String, and no values are checked or listed here.
     */
    private String mercSts;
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
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getMercSts() {
        return mercSts;
    }

    public void setMercSts(String mercSts) {
        this.mercSts = mercSts;
    }
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The field is declared after its accessors, which Java allows with no change in behavior.
     */
    private String date;

}
