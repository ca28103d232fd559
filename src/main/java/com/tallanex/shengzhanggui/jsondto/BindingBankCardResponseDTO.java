/*
 * Adds three string properties, a name, clrMerc and a bank name, to whatever BaseDTO provides;
 * each value is stored and returned unchanged.
 */
package com.tallanex.shengzhanggui.jsondto;

public class BindingBankCardResponseDTO extends BaseDTO {

    private String name;
    private String clrMerc;
    private String bankname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
