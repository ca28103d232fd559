/*
 * Response holding one reward's detail rows as a list of name and value string pairs, each row
 * being a serializable nested bean.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.io.Serializable;
import java.util.List;

/**
 * 一条收益的详情: 名称与值的列表
 */
public class RewardContentDTO extends BaseDTO {
    /**
     * getList returns this list as held, with no copy, so changes made by a caller show up here.
     */
    private List<RewardContentDetail> list;

    public List<RewardContentDetail> getList() {
        return list;
    }

    public static class RewardContentDetail implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
