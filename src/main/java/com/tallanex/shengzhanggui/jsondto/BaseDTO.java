/*
 * The result code and message that response DTOs inherit. retCode is a boxed Integer, so a missing
 * code stays null instead of reading as 0.
 */
package com.tallanex.shengzhanggui.jsondto;

public class BaseDTO {

    private Integer retCode;
    private String retMessage;

    public Integer getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
