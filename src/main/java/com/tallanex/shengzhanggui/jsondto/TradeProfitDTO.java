/*
 * Response with total profit and total money strings plus a list of profit rows. Each row holds
 * key, profit, transaction amount and type.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class TradeProfitDTO extends BaseDTO {

    /**
     * Totals are the strings as received and are not summed from profitList here.
     */
    private String totalProfit;
    private String totalMoney;
    private List<ProfitListBean> profitList;

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public List<ProfitListBean> getProfitList() {
        return profitList;
    }

    /**
     * One profit row; every value is a string, so parse values before adding them up.
     */
    public static class ProfitListBean {
        private String key;
        private String profit;
        private String transAmt;
        private String type;

        public String getKey() {
            return key;
        }

        public String getProfit() {
            return profit;
        }

        public String getTransAmt() {
            return transAmt;
        }

        public String getType() {
            return type;
        }
    }
}
