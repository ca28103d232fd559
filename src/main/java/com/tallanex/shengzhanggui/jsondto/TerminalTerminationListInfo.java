/*
 * One unbindable terminal row: record id, merchant id, SN, agent and merchant names, status and
 * date, all as strings.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 可解绑终端的一行
 */
public class TerminalTerminationListInfo {

    /**
     * Record id, kept separate from mercId and posSn.
     */
    private String id;
    private String mercId;
    private String posSn;
    private String agentName;
    private String mercName;
    /**
     * Raw status string; it is not interpreted here.
     */
    private String status;
    private String date;

    public String getId() {
        return id;
    }

    public String getMercId() {
        return mercId;
    }

    public String getPosSn() {
        return posSn;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getMercName() {
        return mercName;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
