/*
 * Response for one page of transferable terminals, with SNs as plain strings.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 可划拨(未使用)的终端 SN 一页, terminalNums 为总台数
 */
public class SelectiveTransferSNDTO extends BaseDTO {

    /**
     * Kept as a string, so parse it before counting.
     */
    private String terminalNums;
    private List<String> searchPosList;

    public String getTerminalNums() {
        return terminalNums;
    }

    public List<String> getSearchPosList() {
        return searchPosList;
    }
}
