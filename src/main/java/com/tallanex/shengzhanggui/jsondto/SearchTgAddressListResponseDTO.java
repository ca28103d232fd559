/*
 * Response whose only own field is the picture URL string picUrl.
 */
package com.tallanex.shengzhanggui.jsondto;

public class SearchTgAddressListResponseDTO extends BaseDTO {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
