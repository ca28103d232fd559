/*
 * Its only own field is terminalList, whose getter returns it without a copy.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 可解绑终端一页
 */
public class TerminalTerminationReponseDTO extends BaseDTO {

    private List<TerminalTerminationListInfo> terminalList;

    public List<TerminalTerminationListInfo> getTerminalList() {
        return terminalList;
    }
}
