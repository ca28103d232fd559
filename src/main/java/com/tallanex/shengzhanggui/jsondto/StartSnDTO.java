/*
 * Response giving the default start SN and the transferable count, both as strings.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 区间划拨的默认起始 SN 与可划拨台数
 */
public class StartSnDTO extends BaseDTO {

    private String defaultStartSN;
    private String terminalNums;

    public String getDefaultStartSN() {
        return defaultStartSN;
    }

    public String getTerminalNums() {
        return terminalNums;
    }
}
