/*
 * Response with the real-name record for a phone: short name, crpIdTyp, crpIdNo, email and bank
 * card number, all strings. Each getter returns null if its field was never filled.
 */
package com.tallanex.shengzhanggui.jsondto;

public class SearchRealNameAuthenticationInformationResponseDTO extends BaseDTO {

    private String shortName;
    private String crpIdTyp;
    private String crpIdNo;
    private String email;
    private String bankCardNumber;

    public String getShortName() {
        return shortName;
    }

    public String getCrpIdTyp() {
        return crpIdTyp;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public String getEmail() {
        return email;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
