/*
 * Agent profile response bound by Gson. The referee, agent and corporation fields are public with
 * setters, while the team, date, check and contract fields are private. Gson reads and writes
 * fields directly and ignores the accessors, so every field binds from its same-named key whether
 * or not it has a getter or setter.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PersonDTO extends BaseDTO {

    /**
     * refereeAgentPhone : 0000000000000000
     * agentName : 0000000000000000
     * agentNumber : 0000000000000000
     * refereeAgentName : 0000000000000000
     * refereeAgentNo : 0000000000000000
     * agentType : 0000000000000000
     * agentStatus : 0000000000000000
     * corporationPhone : 0000000000000000
     * agentLevel : 0000000000000000
     * teamName : 0000000000000000
     * agentCreateDate : 0000000000000000
     */

    public String refereeAgentPhone;
    /**
     * Callers can also assign the public fields directly, bypassing the setters, which only copy
     * the value.
     */
    public String agentName;
    public String agentNumber;
    public String refereeAgentName;
    public String refereeAgentNo;
    public String agentType;
    public String agentStatus;
    public String corporationPhone;
    public String agentLevel;
    /**
     * From here on the fields are private. isCheck, type, shortName, contracttype, agenttext and
     * contracttext have getters only, so code can read them but only Gson fills them.
     */
    private String teamName;
    private String agentCreateDate;
    private String called;
    private String agenttext;
    /**
     * isCheck is a String, not a boolean, so it holds whatever text the response sends and is null
     * when the key is absent.
     */
    private String isCheck;
    private String type;
    private String shortName;
    /**
     * contracttype and contracttext are all lower case, so the response keys must be spelled the
     * same way to bind.
     */
    private String contracttype;
    private String contracttext;

    public String getIsCheck() {
        return isCheck;
    }

    public String getType() {
        return type;
    }

    public String getShortName() {
        return shortName;
    }

    public String getContracttype() {
        return contracttype;
    }

    public String getAgenttext() {
        return agenttext;
    }

    public String getContracttext() {
        return contracttext;
    }


    public String getCalled() {
        return called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public String getAgentCreateDate() {
        return agentCreateDate;
    }

    public void setAgentCreateDate(String agentCreateDate) {
        this.agentCreateDate = agentCreateDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public String getRefereeAgentName() {
        return refereeAgentName;
    }

    public void setRefereeAgentName(String refereeAgentName) {
        this.refereeAgentName = refereeAgentName;
    }

    public String getRefereeAgentNo() {
        return refereeAgentNo;
    }

    public void setRefereeAgentNo(String refereeAgentNo) {
        this.refereeAgentNo = refereeAgentNo;
    }

    public String getRefereeAgentPhone() {
        return refereeAgentPhone;
    }

    public void setRefereeAgentPhone(String refereeAgentPhone) {
        this.refereeAgentPhone = refereeAgentPhone;
    }
}
