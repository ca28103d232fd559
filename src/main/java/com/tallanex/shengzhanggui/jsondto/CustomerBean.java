/*
 * Wraps one list of records with applicationName, mobile and createDate strings; this nested
 * DrawingBean is a separate class from CrashDetailsDTO.DrawingBean despite the shared simple name.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 客户管理的应答: 客户记录列表
 */
public class CustomerBean extends BaseDTO {

    private List<DrawingBean> cedList;

    public List<DrawingBean> getCedList() {
        return cedList;
    }

    public static class DrawingBean {
        private String applicationName;
        private String mobile;
        private String createDate;

        public String getApplicationName() {
            return applicationName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
