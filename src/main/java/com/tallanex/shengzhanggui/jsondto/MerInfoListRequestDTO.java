/*
 * Carries request parameters: an agent number and level, page number and size, a time value and a
 * status. The setters take any value, and nothing here checks ranges or formats.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerInfoListRequestDTO {
    private String agentNumber;
    private String agentlevel;
    /**
     * The paging fields are primitive ints, so they read 0 if never set, and no lower bound is
     * enforced, so 0 or a negative value passes through.
     */
    private int pageNum;
    private int pageSize;
    /**
     * The time is a String whose format is not checked here.
     */
    private String agentTime;
    private String status;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getAgentlevel() {
        return agentlevel;
    }

    public void setAgentlevel(String agentlevel) {
        this.agentlevel = agentlevel;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getAgentTime() {
        return agentTime;
    }

    public void setAgentTime(String agentTime) {
        this.agentTime = agentTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
