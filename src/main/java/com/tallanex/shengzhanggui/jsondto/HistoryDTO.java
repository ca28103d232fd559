/*
 * Nests two levels: each HistoryBean has its own time label and a list of HistorySonBean time and
 * money pairs, while historyAmount is a separate string that nothing here sums from the lists. Any
 * level may be null when never written.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 历史收益: 累计收益, 按年分组的各月收益
 */
public class HistoryDTO extends BaseDTO {
    private String historyAmount;
    private List<HistoryBean> myIncHistory;

    public String getHistoryAmount() {
        return historyAmount;
    }

    public List<HistoryBean> getMyIncHistory() {
        return myIncHistory;
    }

    public static class HistoryBean {
        private String time;
        private List<HistorySonBean> list;

        public String getTime() {
            return time;
        }

        public List<HistorySonBean> getList() {
            return list;
        }
    }

    public static class HistorySonBean {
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
