/*
 * Response of day groups, each with a date, a sumAmount string and a list of Trans rows.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 商户某月的交易: 按日分组, 每日的交易总额与各笔交易
 */
public class TransDTO extends BaseDTO {

    private List<MonthDataBean> monthData;

    public List<MonthDataBean> getMonthData() {
        return monthData;
    }

    public static class MonthDataBean {
        private String date;
        /**
         * The day total as received; it is not recomputed from trans.
         */
        private String sumAmount;
        private List<Trans> trans;

        public String getDate() {
            return date;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public List<Trans> getTrans() {
            return trans;
        }
    }
}
