/*
 * Request for confirming password retrieval, filled through four setters for agent number,
 * crpIdNo, message authentication code and mobile phone; there are no getters, and any field left
 * unset stays null.
 */
package com.tallanex.shengzhanggui.jsondto;

public class RetrievePasswordValidationConfirmRequestDTO {

    private String agentNumber;
    private String crpIdNo;
    private String messageAuthenticationCode;
    private String mobilePhone;

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public void setMessageAuthenticationCode(String messageAuthenticationCode) {
        this.messageAuthenticationCode = messageAuthenticationCode;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
