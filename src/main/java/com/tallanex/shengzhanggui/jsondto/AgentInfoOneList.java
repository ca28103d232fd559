/*
 * Holds a quantity string, a MerchantVolume string and a list of ProfitSelectDetailTwoList rows.
 * The field MerchantVolume keeps its leading capital, and getList returns the stored list itself,
 * which is null until set.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class AgentInfoOneList {

    private String quantity;
    private String MerchantVolume;
    private List<ProfitSelectDetailTwoList> list;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMerchantVolume() {
        return MerchantVolume;
    }

    public void setMerchantVolume(String MerchantVolume) {
        this.MerchantVolume = MerchantVolume;
    }

    public List<ProfitSelectDetailTwoList> getList() {
        return list;
    }

    public void setList(List<ProfitSelectDetailTwoList> list) {
        this.list = list;
    }

}
