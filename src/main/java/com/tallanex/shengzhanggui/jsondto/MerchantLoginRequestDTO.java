/*
 * Gathers login credentials with device, app and location details through setters only. No method
 * reads a field back, and no value is checked or trimmed, so whatever a caller sets, null
 * included, is what the object holds.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MerchantLoginRequestDTO {

    private String creationName;
    private String password;
    private String crpIdNo;
    /**
     * Device and app fields are free text; the class imposes no format on them.
     */
    private String phoneModel;
    private String sysVersionNumber;
    private String appName;
    private String appVersion;
    private String appBuild;
    private String province;
    private String cityCode;
    private String agentNumber;

    /**
     * Every setter stores its argument unchanged, and a second call replaces the first value.
     */
    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSysVersionNumber(String sysVersionNumber) {
        this.sysVersionNumber = sysVersionNumber;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
