/*
 * Adds three contact strings to BaseDTO, each returned as stored and null until written from
 * outside.
 */
package com.tallanex.shengzhanggui.jsondto;

public class GetAgentInfoResponseDTO extends BaseDTO {

    private String agentName;
    private String phoneNum;
    private String landlineNum;

    public String getAgentName() {
        return agentName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getLandlineNum() {
        return landlineNum;
    }
}
