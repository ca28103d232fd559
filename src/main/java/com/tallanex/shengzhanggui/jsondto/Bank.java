/*
 * One bank entry with a name and an id, as listed by BankListDTO.
 */
package com.tallanex.shengzhanggui.jsondto;

public class Bank {

    private String bankname;
    private String bankid;

    public String getBankname() {
        return bankname;
    }

    public String getBankid() {
        return bankid;
    }
}
