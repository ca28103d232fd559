/*
 * Holds a merchant summary response bound by Gson: counts sent as strings or ints plus a list of
 * per-merchant rows in MercDataListBean, with the fields inherited from BaseDTO bound as well.
 * Gson maps each JSON key to the field of the same name, so the field names, not the getters, fix
 * the wire format.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class MyMerInfoDTO extends BaseDTO {

    /**
     * recommendCount : 168
     * agentCount : 6
     * todayActivateCount : 3
     * activateCount : 68
     * nonactivateCount : 3
     */

    private String recommendCount;
    /**
     * rateSum and agentCount are int, so an absent key leaves 0, which cannot be told apart from a
     * sent 0; the String counts stay null instead.
     */
    private int rateSum;
    private int agentCount;
    private String todayActivateCount;
    private String activateCount;
    private String nonactivateCount;
    /**
     * Stays null when the response has no mercDataList key, so check it before iterating.
     */
    private List<MercDataListBean> mercDataList;

    public String getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }

    public int getRateSum() {
        return rateSum;
    }

    public void setRateSum(int rateSum) {
        this.rateSum = rateSum;
    }

    public int getAgentCount() {
        return agentCount;
    }

    public void setAgentCount(int agentCount) {
        this.agentCount = agentCount;
    }

    public String getTodayActivateCount() {
        return todayActivateCount;
    }

    public void setTodayActivateCount(String todayActivateCount) {
        this.todayActivateCount = todayActivateCount;
    }

    public String getActivateCount() {
        return activateCount;
    }

    public void setActivateCount(String activateCount) {
        this.activateCount = activateCount;
    }

    public String getNonactivateCount() {
        return nonactivateCount;
    }

    public void setNonactivateCount(String nonactivateCount) {
        this.nonactivateCount = nonactivateCount;
    }

    public List<MercDataListBean> getMercDataList() {
        return mercDataList;
    }

    public void setMercDataList(List<MercDataListBean> mercDataList) {
        this.mercDataList = mercDataList;
    }

    /**
     * Static nested, so Gson can create each row without an outer instance. All four values are
     * kept as the text sent, and field4 binds like the others even though the sample above omits
     * it.
     */
    public static class MercDataListBean {
        /**
         * id : 21232
         * field0 : 56423567
         * field2 : **店
         */

        private String id;
        private String field0;
        private String field2;
        private String field4;

        public String getField4() {
            return field4;
        }

        public void setField4(String field4) {
            this.field4 = field4;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getField0() {
            return field0;
        }

        public void setField0(String field0) {
            this.field0 = field0;
        }

        public String getField2() {
            return field2;
        }

        public void setField2(String field2) {
            this.field2 = field2;
        }
    }
}
