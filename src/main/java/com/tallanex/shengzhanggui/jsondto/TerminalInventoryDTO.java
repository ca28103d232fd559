/*
 * One inventory row: SN, agent name, batchoutno, model, status and date, all strings with getters
 * only.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 终端库存的一行
 */
public class TerminalInventoryDTO {

    private String posSn;
    private String agentName;
    private String batchoutno;
    private String model;
    /**
     * Raw status string; this class does no mapping of it.
     */
    private String status;
    private String date;

    public String getPosSn() {
        return posSn;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBatchoutno() {
        return batchoutno;
    }

    public String getModel() {
        return model;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
