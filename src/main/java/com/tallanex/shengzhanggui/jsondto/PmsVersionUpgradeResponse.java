/*
 * Adds version strings and a download link to BaseDTO; updateFlag is text and is not interpreted
 * here, so any branch on it compares strings and must handle null.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PmsVersionUpgradeResponse extends BaseDTO {

    private String downUrl;
    private String versionId;
    private String updateFlag;
    private String updatInfo;
    private String versionNo;

    public String getDownUrl() {
        return downUrl;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getUpdatInfo() {
        return updatInfo;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
