/*
 * Holds phone, password, code and referee values set through setters; nothing reads them back or
 * validates them, so an empty refereeAgentNo and a null one both stay as given.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerchantRegisterRequestDTO {

    private String mobilePhone;
    private String password;
    private String messageAuthenticationCode;
    private String refereeAgentNo;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMessageAuthenticationCode(String messageAuthenticationCode) {
        this.messageAuthenticationCode = messageAuthenticationCode;
    }

    public void setRefereeAgentNo(String refereeAgentNo) {
        this.refereeAgentNo = refereeAgentNo;
    }
}
