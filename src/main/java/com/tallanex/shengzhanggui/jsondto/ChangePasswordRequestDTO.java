/*
 * A request carrying the new password, crpIdNo and phone number. Each is written by its own
 * setter, and any not set stays null.
 */
package com.tallanex.shengzhanggui.jsondto;

public class ChangePasswordRequestDTO {

    private String newPassword;
    private String crpIdNo;
    private String mobilePhone;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
