package com.tallanex.shengzhanggui.jsondto;

/**
 * 解绑一台终端: 请求带终端记录的 id, 应答为 retCode/retMessage
 */
public class TerminalUpdateDTO extends BaseDTO {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
