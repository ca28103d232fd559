/*
 * Models a response that adds one list of DrawingBean records to what BaseDTO holds. No code in
 * the file assigns a field, so every getter returns null until the value is written from outside
 * the class, and a null list must be checked before iterating.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 提现记录
 */
public class CrashDetailsDTO extends BaseDTO {
    private List<DrawingBean> drawing;

    public List<DrawingBean> getDrawing() {
        return drawing;
    }

    /**
     * 一笔提现: status 1 成功, 4 审核中, 其余失败
     */
    public static class DrawingBean {
        private String bankName;
        /**
         * The amount is kept as text, so any sum or comparison must parse it and handle null or
         * non-numeric values.
         */
        private String factAmount;
        private String name;
        private String tail;
        private String time;
        private String type;
        private String orderNum;
        private String payType;
        private String bankDtail;
        private String status;

        public String getBankName() {
            return bankName;
        }

        public String getFactAmount() {
            return factAmount;
        }

        public String getName() {
            return name;
        }

        public String getTail() {
            return tail;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayType() {
            return payType;
        }

        public String getBankDtail() {
            return bankDtail;
        }

        public String getStatus() {
            return status;
        }
    }
}
