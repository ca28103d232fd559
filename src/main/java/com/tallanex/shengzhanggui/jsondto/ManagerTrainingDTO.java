/*
 * Adds a status string and a picUrl string to BaseDTO, both read-only here.
 */
package com.tallanex.shengzhanggui.jsondto;

public class ManagerTrainingDTO extends BaseDTO {

    private String status;
    private String picUrl;

    public String getStatus() {
        return status;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
