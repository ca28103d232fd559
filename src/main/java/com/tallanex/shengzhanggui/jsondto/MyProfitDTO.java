/*
 * Combines four summary amount strings with two lists: agentEarnings nests each ProfitBean's own
 * ProfitSon rows, and myIncHistory is a flat series of time and money pairs. The summaries are
 * stored as given, not computed from either list, and every amount needs parsing before
 * arithmetic.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 我的收益: 上月收益合计, 续费/扣减/调整金额, 按收益类型分组的收益(可展开), 各月收益(折线图)
 */
public class MyProfitDTO extends BaseDTO {
    private String amounts;
    private String addAmounts;
    private String reduceAmounts;
    private String adjustmentAmount;
    private List<ProfitBean> agentEarnings;
    private List<MonthProfitBean> myIncHistory;

    public String getAmounts() {
        return amounts;
    }

    public String getAddAmounts() {
        return addAmounts;
    }

    public String getReduceAmounts() {
        return reduceAmounts;
    }

    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public List<ProfitBean> getAgentEarnings() {
        return agentEarnings;
    }

    public List<MonthProfitBean> getMyIncHistory() {
        return myIncHistory;
    }

    /**
     * A group row: name and money for the group plus a child list, which may be null or empty when
     * the group has no child rows.
     */
    public static class ProfitBean {
        private String name;
        private String money;
        private List<ProfitSon> list;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public List<ProfitSon> getList() {
            return list;
        }
    }

    public static class ProfitSon {
        private String name;
        private String money;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * Same shape as HistoryDTO.HistorySonBean but a separate type, so the two cannot be used in
     * place of each other.
     */
    public static class MonthProfitBean {
        private String time;
        private String money;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
