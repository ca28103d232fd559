/*
 * Carries the fields of a bank card request as thirteen separate strings, each with a plain getter
 * and setter. Nothing here validates, trims or links the values, and any field never set stays
 * null. The field names are the only structure, so a renamed field changes the name under which
 * any reflection-based mapper reads or writes it.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AddBankCardRequestDTO {

    private String phone;
    private String accounturl;
    private String accountname;
    private String county;
    /**
     * bankCardNumber and bankCardNumberTwo are separate fields set on their own; nothing here
     * checks that they match.
     */
    private String bankCardNumberTwo;
    /**
     * phone and mobilePhone are also kept apart, and neither one fills the other.
     */
    private String mobilePhone;
    private String bankCardNumber;
    private String headquartersName;
    /**
     * provinceId and cityId are id strings, while county is stored as given, with no id form.
     */
    private String provinceId;
    private String cityId;
    private String bankCode;
    private String agentNumber;
    private String name;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccounturl() {
        return accounturl;
    }

    public void setAccounturl(String accounturl) {
        this.accounturl = accounturl;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getBankCardNumberTwo() {
        return bankCardNumberTwo;
    }

    public void setBankCardNumberTwo(String bankCardNumberTwo) {
        this.bankCardNumberTwo = bankCardNumberTwo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getHeadquartersName() {
        return headquartersName;
    }

    public void setHeadquartersName(String headquartersName) {
        this.headquartersName = headquartersName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
