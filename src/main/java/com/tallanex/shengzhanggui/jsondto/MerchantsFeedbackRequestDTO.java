/*
 * Two setters store the opinon text and agentNumber unchanged; nothing in the class reads them.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerchantsFeedbackRequestDTO {

    private String opinon;
    private String agentNumber;

    public void setOpinon(String opinon) {
        this.opinon = opinon;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
