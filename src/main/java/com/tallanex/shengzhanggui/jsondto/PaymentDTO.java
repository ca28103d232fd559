/*
 * Binds the strings clrMerc, bankName and settlementname from a response. Keys are case-sensitive,
 * so the field settlementname only receives a key spelled exactly that way, and a settlementName
 * key leaves it null.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PaymentDTO extends BaseDTO {
    /**
     * settlementName :
     * clrMerc : 00
     */

    private String clrMerc;
    private String bankName;
    private String settlementname;

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
