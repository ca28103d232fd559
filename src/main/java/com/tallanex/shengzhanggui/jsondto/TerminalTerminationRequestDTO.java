/*
 * Request holder filled only through setters, with no getters.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 查询可解绑终端: 代理商, 页码, 可选的商户号
 */
public class TerminalTerminationRequestDTO {

    private String agentNumber;
    private String mercId;
    /**
     * A primitive int, so it is 0 if setPageNum is never called, while the string fields stay
     * null.
     */
    private int pageNum;

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
