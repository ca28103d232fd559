/*
 * Two setters store merchantType and versionType as given; no getter reads them back.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PmsVersionUpgradeRequest {

    private String merchantType;
    private String versionType;

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
