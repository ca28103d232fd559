/*
 * Holds a profit sum, a monthly profit sum, a new-activation figure, a transaction amount and a
 * return code and message, all through plain accessors.
 */
package com.tallanex.shengzhanggui.jsondto;

public class HomeTopDTO{

    private String profitSum;
    private String posActiveNew;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int retCode;
    private String retMessage;

    /**
     * The class declares no setter for profitSumMonth, so the field stays null unless it is filled
     * by direct field access.
     */
    public String getProfitSumMonth() {
        return profitSumMonth;
    }

    /**
     * The field is declared between methods; the class still treats it like any other field.
     */
    private String transAmount;

    private String profitSumMonth;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getProfitSum() {
        return profitSum;
    }

    public void setProfitSum(String profitSum) {
        this.profitSum = profitSum;
    }

    public String getPosActiveNew() {
        return posActiveNew;
    }

    public void setPosActiveNew(String posActiveNew) {
        this.posActiveNew = posActiveNew;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}
