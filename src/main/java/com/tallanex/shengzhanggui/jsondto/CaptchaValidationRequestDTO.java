/*
 * A request carrying mobilePhone and an int mark. If setMark is never called, mark stays 0.
 */
package com.tallanex.shengzhanggui.jsondto;

public class CaptchaValidationRequestDTO {

    private String mobilePhone;
    private int mark;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
