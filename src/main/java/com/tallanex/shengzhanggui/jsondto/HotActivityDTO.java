/*
 * Holds a header picture URL, a return code and message, and a list of notice entries. The nested
 * notice type has getters only, so its values are read-only through methods.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.math.BigDecimal;
import java.util.List;

/**
 * 活动公告
 */

public class HotActivityDTO {
    private String headPicUrl;
    private Integer retCode;
    private String retMessage;
    /**
     * The list is stored and returned without copying, so callers share the same instance.
     */
    private List<PmsAppNotice> listnotice;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<PmsAppNotice> getListnotice() {
        return listnotice;
    }

    public void setListnotice(List<PmsAppNotice> listnotice) {
        this.listnotice = listnotice;
    }

    /**
     * This non-static inner class has no setters or constructor arguments, so its fields can only
     * be set by direct field access, and each instance needs an enclosing HotActivityDTO to be
     * created.
     */
    public class PmsAppNotice {
        private String id;
        /**
         * These BigDecimal fields should be compared with compareTo, since equals also checks
         * scale: new BigDecimal("1").equals(new BigDecimal("1.0")) is false, while compareTo
         * returns 0.
         */
        private BigDecimal noticeType;
        /**
         * This is kept as a String and is not converted here.
         */
        private String readStatus;
        private String content;
        private String picUrl;
        private BigDecimal groupId;
        private BigDecimal status;
        private BigDecimal close;
        private String targetUrl;
        private String createTime;
        private String extends1;
        private String extends2;
        private String province;
        private String city;

        public String getReadStatus() {
            return readStatus;
        }

        public String getId() {
            return id;
        }

        public BigDecimal getNoticeType() {
            return noticeType;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public BigDecimal getGroupId() {
            return groupId;
        }

        public BigDecimal getStatus() {
            return status;
        }

        public BigDecimal getClose() {
            return close;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExtends1() {
            return extends1;
        }

        public String getExtends2() {
            return extends2;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
