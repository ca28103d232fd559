/*
 * An agent profile response. retCode and retMessage come from BaseDTO, and the rest are String
 * fields with getters and no setters. The fields can be filled from outside only by reflection, as
 * a JSON parser such as Gson does.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AccessPersonalInformationResponseDTO extends BaseDTO {

    private String agentNumber;
    private String agentAddress;
    private String agentLevel;
    private String phone;
    /**
     * Kept as text, so leading zeros or a trailing letter in the number are not lost.
     */
    private String corporationIdenNumber;
    private String agentName;
    private String customArea;
    private String bankAccountNumber;

    public String getAgentNumber() {
        return agentNumber;
    }

    public String getAgentAddress() {
        return agentAddress;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public String getPhone() {
        return phone;
    }

    public String getCorporationIdenNumber() {
        return corporationIdenNumber;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCustomArea() {
        return customArea;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }
}
