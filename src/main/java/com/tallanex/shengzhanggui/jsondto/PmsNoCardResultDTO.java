/*
 * Two read-only strings, retCode and retMessage, null until written from outside; the class does
 * not extend BaseDTO.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PmsNoCardResultDTO {

    private String retCode;
    private String retMessage;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }
}
