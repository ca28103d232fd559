/*
 * Adds two amount strings, a list of description rows and card fields to BaseDTO; every getter
 * returns the raw field, null until written from outside.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 发展金提现信息: 可提发展金, 保证金, 说明和结算卡
 */
public class DevelopmentMoneyCrashDTO extends BaseDTO {
    private String developmoney;
    private String promisemoney;
    /**
     * Each description is wrapped in a DescriptionBean, not held as a plain String.
     */
    private List<DescriptionBean> description;
    private String cardtail;
    private String cardnum;

    public String getDevelopmoney() {
        return developmoney;
    }

    public String getPromisemoney() {
        return promisemoney;
    }

    public List<DescriptionBean> getDescription() {
        return description;
    }

    public String getCardtail() {
        return cardtail;
    }

    public String getCardnum() {
        return cardnum;
    }

    /**
     * 一条提现说明
     */
    public static class DescriptionBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
