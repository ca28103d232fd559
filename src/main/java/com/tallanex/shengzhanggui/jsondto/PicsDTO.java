/*
 * Wraps a list of PicDTO entries bound from the key list; the field is package-private and stays
 * null when the key is absent.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 激活POS查询图片是否上传返回实体类
 *
 */

public class PicsDTO extends BaseDTO {

   List<PicDTO> list;

    public List<PicDTO> getList() {
        return list;
    }

    public void setList(List<PicDTO> list) {
        this.list = list;
    }
}
