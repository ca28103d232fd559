/*
 * A page of ledger entries with two totals. One DrawingBean class holds the fields for all three
 * entry kinds. Any field missing from an entry's JSON stays null, so callers need null checks on
 * fields that do not apply to that kind.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 账单明细的一页: 金额合计和各条明细
 */
public class BillListDTO extends BaseDTO {
    /**
     * Both sums are strings; no arithmetic is done here, so nothing is rounded or summed again.
     */
    private String amountSum;
    private String profitSum;
    private List<DrawingBean> drawing;

    public String getAmountSum() {
        return amountSum;
    }

    public String getProfitSum() {
        return profitSum;
    }

    public List<DrawingBean> getDrawing() {
        return drawing;
    }

    /**
     * 一条明细: profitDetail 为 1 奖励, 2 分润, 3 提现
     */
    public static class DrawingBean {
        /**
         * A string, so compare it with "1", "2" or "3", not with ints.
         */
        private String profitDetail;
        private String type;
        private String time;
        private String amount;
        private String profitDate;
        private String bankName;
        private String tail;
        private String paytime;
        private String payType;
        private String orderNum;
        /**
         * fee and factAmount are separate strings next to amount; this class does not work out one
         * from the others.
         */
        private String fee;
        private String factAmount;
        private String status;
        private String profitIndex;

        public String getProfitDetail() {
            return profitDetail;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        public String getProfitDate() {
            return profitDate;
        }

        public String getBankName() {
            return bankName;
        }

        public String getTail() {
            return tail;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getFee() {
            return fee;
        }

        public String getFactAmount() {
            return factAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getProfitIndex() {
            return profitIndex;
        }
    }
}
