/*
 * A read-only set of six strings, used as the element type of Order's detail list; extends1 and
 * extends2 are plain fields, unrelated to Java inheritance.
 */
package com.tallanex.shengzhanggui.jsondto;

public class OrderDetailDTO {

    private String productPic;
    private String productName;
    private String unit;
    private String extends1;
    private String extends2;
    private String agentNo;

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getUnit() {
        return unit;
    }

    public String getExtends1() {
        return extends1;
    }

    public String getExtends2() {
        return extends2;
    }

    public String getAgentNo() {
        return agentNo;
    }
}
