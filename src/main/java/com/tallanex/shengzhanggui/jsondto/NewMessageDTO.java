/*
 * Holds one list of TextListBean rows; every field, contentType included, is a string returned
 * unchanged, so a caller checks it against "1" as text and must decide how to treat null.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 消息列表: textList 为一页消息, contentType 1 为图文, 其余为视频(text 为视频地址)
 */
public class NewMessageDTO extends BaseDTO {

    private List<TextListBean> textList;

    public List<TextListBean> getTextList() {
        return textList;
    }

    public static class TextListBean {
        private String noticeName;
        private String text;
        private String contentType;
        private String createTime;

        public String getNoticeName() {
            return noticeName;
        }

        public String getText() {
            return text;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
