/*
 * Holds two independent lists, deList and billList, each with its own row type. Nothing in the
 * class links a bill row to a deList row, and either list is null when its field was never
 * written. All values, dates and amounts included, are strings the caller must parse.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 发展金明细: 发展金记录和提现记录
 */
public class DevelopmentMoneyDetailListDTO extends BaseDTO {
    private List<DeListBean> deList;
    private List<BillListBean> billList;

    public List<DeListBean> getDeList() {
        return deList;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    /**
     * 一条发展金记录
     */
    public static class DeListBean {
        private String orderno;
        private String enddate;
        private String developmoney;
        private String createtime;
        /**
         * There is no counterpart to leaderno in BillListBean, and orderno here differs in case
         * from ordernum there, so code matching rows across the two lists must compare these
         * fields explicitly.
         */
        private String leaderno;

        public String getOrderno() {
            return orderno;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getDevelopmoney() {
            return developmoney;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getLeaderno() {
            return leaderno;
        }
    }

    /**
     * 一条提现记录
     */
    public static class BillListBean {
        private String profitNo;
        private String addTime;
        private String addMoney;
        private String ordernum;

        public String getProfitNo() {
            return profitNo;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getAddMoney() {
            return addMoney;
        }

        public String getOrdernum() {
            return ordernum;
        }
    }
}
