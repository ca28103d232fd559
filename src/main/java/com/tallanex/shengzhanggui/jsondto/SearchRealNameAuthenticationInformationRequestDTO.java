/*
 * Request carrying only the mobile phone used to look up real-name information.
 */
package com.tallanex.shengzhanggui.jsondto;

public class SearchRealNameAuthenticationInformationRequestDTO {

    private String mobilePhone;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
