/*
 * Bundles an agent number and a mobile phone number as two independent string properties, with
 * plain getters and setters and no validation.
 */
package com.tallanex.shengzhanggui.jsondto;

public class BindingBankCardListRequestDTO {
    private String agentNumber;
    private String mobilePhone;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
