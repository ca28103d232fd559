/*
 * Holds one page of records as list; the getter returns null when the list was absent.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 商户费率配置记录一页
 */
public class ConfigRecordDTO extends BaseDTO {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One record: merchant name, mobile number, possn and creation time, all as strings.
     */
    public static class ListBean {
        private String mercName;
        private String mobile;
        private String possn;
        private String createTime;

        public String getMercName() {
            return mercName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPossn() {
            return possn;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
