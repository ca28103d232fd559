/*
 * A name and number pair held as strings, without BaseDTO's code and message.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AliyunResultDTO {

    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
