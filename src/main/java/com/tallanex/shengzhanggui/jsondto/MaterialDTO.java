/*
 * Four string values are set one by one through setters; nothing in the class reads them back, and
 * each setter stores its argument unchanged.
 */
package com.tallanex.shengzhanggui.jsondto;

public class MaterialDTO {

    private String id;
    private String amount;
    private String singleNum;
    private String size;

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSingleNum(String singleNum) {
        this.singleNum = singleNum;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
