/*
 * Upload response whose only own field is the picture URL string.
 */
package com.tallanex.shengzhanggui.jsondto;

public class UploadFilesResponseDTO extends BaseDTO {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
