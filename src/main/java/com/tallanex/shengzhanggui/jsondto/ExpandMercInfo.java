/*
 * Holds a quantity and a volume as strings, plus a list of MerInfoDTO rows, with plain accessors
 * that store and return references as they are.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class ExpandMercInfo {
    private String quantity;
    private String MerchantVolume;
    private List<MerInfoDTO> list;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMerchantVolume() {
        return MerchantVolume;
    }

    public void setMerchantVolume(String merchantVolume) {
        // This works without "this." because the parameter's first letter is lower case while the
        // field's is upper case.
        MerchantVolume = merchantVolume;
    }

    public List<MerInfoDTO> getList() {
        return list;
    }

    public void setList(List<MerInfoDTO> list) {
        this.list = list;
    }
}
