/*
 * Each image is wrapped in an ImageBean whose single field is url1, so reading a picture takes
 * getImage().get(i).getUrl1(); null lists or entries must be checked.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 推广素材: 头图 headurl 和素材图片列表
 */
public class MaterialDownloadDTO extends BaseDTO {

    private String headurl;
    private List<ImageBean> image;

    public String getHeadurl() {
        return headurl;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public static class ImageBean {
        private String url1;

        public String getUrl1() {
            return url1;
        }
    }
}
