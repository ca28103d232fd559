/*
 * Response wrapping one page of inventory rows in the list terminalTwo.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 终端库存一页
 */
public class TerminalInventoryListDTO extends BaseDTO {

    private List<TerminalInventoryDTO> terminalTwo;

    public List<TerminalInventoryDTO> getTerminalTwo() {
        return terminalTwo;
    }
}
