/*
 * Setter-only request values: seven strings and one int. Unlike the strings, type is a primitive,
 * so an object whose setType was never called holds 0 rather than null, and a reader cannot tell
 * that from an explicit 0.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PmsNoCardTransInfoDTO {

    private String orderNum;
    private String agentNo;
    private String mercId;
    private String dealgrade;
    private String clearType;
    private String payAmount;
    private String typeNo;
    private int type;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public void setDealgrade(String dealgrade) {
        this.dealgrade = dealgrade;
    }

    public void setClearType(String clearType) {
        this.clearType = clearType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
