/*
 * Adds two totals and a DetailBean list to BaseDTO. Nothing here derives the totals from the list,
 * and the totals and each profitamount are strings, so they must be parsed before any arithmetic;
 * every getter returns null until its field is written from outside.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 某收益类型的收支明细: 收入合计, 提现合计, 各条明细
 */
public class CrashTypeDetailDTO extends BaseDTO {
    private String incomeSum;
    private String drawSum;
    private List<DetailBean> list;

    public String getIncomeSum() {
        return incomeSum;
    }

    public String getDrawSum() {
        return drawSum;
    }

    public List<DetailBean> getList() {
        return list;
    }

    public static class DetailBean {
        private String id;
        private String profitname;
        private String profitamount;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getProfitname() {
            return profitname;
        }

        public String getProfitamount() {
            return profitamount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
