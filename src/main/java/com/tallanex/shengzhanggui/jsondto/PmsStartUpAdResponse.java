/*
 * Holds one picUrl string; unlike most responses here, it does not extend BaseDTO.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PmsStartUpAdResponse {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
