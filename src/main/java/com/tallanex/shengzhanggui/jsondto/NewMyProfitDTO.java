/*
 * Pairs a list of column titles with grouped rows whose cells are lists of strings. Nothing in the
 * class enforces that a row has as many cells as showTitle has entries, so a renderer should bound
 * its index by both sizes.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 我的奖励明细: 日期范围, 收益合计, 列标题, 按日期分组的明细行(每行的值与列标题一一对应)
 */
public class NewMyProfitDTO extends BaseDTO {
    private String dateRange;
    private String incomeSum;
    private List<String> showTitle;
    private List<MyIncomeDetailsListBean> myIncomeDetailsList;

    public String getDateRange() {
        return dateRange;
    }

    public String getIncomeSum() {
        return incomeSum;
    }

    public List<String> getShowTitle() {
        return showTitle;
    }

    public List<MyIncomeDetailsListBean> getMyIncomeDetailsList() {
        return myIncomeDetailsList;
    }

    public static class MyIncomeDetailsListBean {
        private String date;
        private String sum;
        /**
         * The outer list holds rows and each inner list holds one row's cells.
         */
        private List<List<String>> list;

        public String getDate() {
            return date;
        }

        public String getSum() {
            return sum;
        }

        public List<List<String>> getList() {
            return list;
        }
    }
}
