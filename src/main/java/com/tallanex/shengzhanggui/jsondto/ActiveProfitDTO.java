/*
 * A response with a total profit and a list of entries, each carrying key, profit and type as
 * strings.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class ActiveProfitDTO extends BaseDTO {

    private String totalProfit;
    private List<ProfitListBean> profitList;

    public String getTotalProfit() {
        return totalProfit;
    }

    public List<ProfitListBean> getProfitList() {
        return profitList;
    }

    /**
     * A static nested class, so a parser can create entries without an outer ActiveProfitDTO
     * instance.
     */
    public static class ProfitListBean {
        private String key;
        private String profit;
        private String type;

        public String getKey() {
            return key;
        }

        public String getProfit() {
            return profit;
        }

        public String getType() {
            return type;
        }
    }
}
