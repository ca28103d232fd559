/*
 * A request holding a single agentNumber, written only through this setter.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AccessPersonalInformationRequestDTO {

    private String agentNumber;

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
