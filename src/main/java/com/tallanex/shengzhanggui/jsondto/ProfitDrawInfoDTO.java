/*
 * Adds balance strings, a list of tip strings and card fields to BaseDTO; amount and the balances
 * are stored separately, and nothing here computes one from the others.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 提现信息: 奖励余额, 收益余额, 发票余额, 提现说明和结算卡尾号
 */
public class ProfitDrawInfoDTO extends BaseDTO {
    private String activationBalance;
    private String amount;
    private String invoiceBalance;
    private String profitBalance;
    /**
     * Plain strings, unlike DevelopmentMoneyCrashDTO, which wraps each description in a bean.
     */
    private List<String> tips;
    private String bankTail;
    private String clrMerc;

    public String getActivationBalance() {
        return activationBalance;
    }

    public String getAmount() {
        return amount;
    }

    public String getInvoiceBalance() {
        return invoiceBalance;
    }

    public String getProfitBalance() {
        return profitBalance;
    }

    public List<String> getTips() {
        return tips;
    }

    public String getBankTail() {
        return bankTail;
    }

    public String getClrMerc() {
        return clrMerc;
    }
}
