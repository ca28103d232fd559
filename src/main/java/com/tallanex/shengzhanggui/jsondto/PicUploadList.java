/*
 * Gson binds this list from the key picUpload, the field name, while code reaches it through
 * getPicUploads and setPicUploads.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 查询图片是否上传返回实体
 *
 */

public class PicUploadList extends BaseDTO {

    private List<PicUpload> picUpload;

    public List<PicUpload> getPicUploads() {
        return picUpload;
    }

    public void setPicUploads(List<PicUpload> picUploads) {
        this.picUpload = picUploads;
    }
}
