/*
 * Holds the fields of an authentication result as a serializable bean: a numeric result code and
 * message, text fields for an agent and its registration details, a check status, and a list of
 * nested agreement entries. Each agreement entry pairs a name with a URL. Values go in and out
 * only through getters and setters. No method here checks or converts them, so every field stays
 * null (or 0 for retCode) until it is set.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.io.Serializable;
import java.util.List;

public class AuthenticatingResultDTO implements Serializable {

    /**
     * Read-only through this class: there is a getter and no setter, so nothing here assigns it
     * and it reads as null unless written by other means.
     */
    private String kek1;
    private String agentname;
    private String agenttype;
    private String contracttype;
    /**
     * A primitive int, so an unset code reads as 0 rather than null.
     */
    private int retCode;
    private String retMessage;
    private String shortName;
    private String crpIdNo;
    private String regDate;
    private String bankNumber;
    private List<AgreementDTO> agreement;

    private String checkStatus;

    public String getKek1() {
        return kek1;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Declared after its getter, which Java allows; like kek1 it has no setter in this class.
     */
    private String accountName;


    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getAgenttype() {
        return agenttype;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public String getContracttype() {
        return contracttype;
    }

    public void setContracttype(String contracttype) {
        this.contracttype = contracttype;
    }

    public List<AgreementDTO> getAgreement() {
        return agreement;
    }

    public void setAgreement(List<AgreementDTO> agreement) {
        this.agreement = agreement;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing AuthenticatingResultDTO,
     * and serializing an entry also serializes that enclosing object.
     */
    public class AgreementDTO implements Serializable {

        private String agreementName;
        private String agreementUrl;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }
    }


}
