/*
 * Collects identity, bank, region and location values through setters only; no getter or check
 * exists, so each field holds exactly what the caller last set, null included. All values,
 * coordinates too, are strings, so formatting bdlat and bdlng is left to the caller.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 实名认证(拍照上传后)提交的信息
 */
public class RealNameAuthenticationUploadFilesRequestDTO {

    private String crpIdNo;
    private String shortName;
    /**
     * merc_name keeps its underscore, and setMerc_name matches it, so binding by field or by
     * setter both see merc_name.
     */
    private String merc_name;
    private String crpIdTyp;
    private String email;
    private String provinceId;
    private String cityId;
    private String creditCard;
    private String headquartersName;
    private String bankCode;
    private String bankCardNumber;
    /**
     * bdlat and bdlng form one coordinate pair; set both together, since nothing here keeps them
     * in step.
     */
    private String bdlat;
    private String bdlng;
    private String address;

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setMerc_name(String merc_name) {
        this.merc_name = merc_name;
    }

    public void setCrpIdTyp(String crpIdTyp) {
        this.crpIdTyp = crpIdTyp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public void setHeadquartersName(String headquartersName) {
        this.headquartersName = headquartersName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBdlat(String bdlat) {
        this.bdlat = bdlat;
    }

    public void setBdlng(String bdlng) {
        this.bdlng = bdlng;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
