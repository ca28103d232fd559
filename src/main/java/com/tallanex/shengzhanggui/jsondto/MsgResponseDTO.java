/*
 * A BaseDTO subclass that adds a list of MsgListInfo entries and an unread count held as a String.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class MsgResponseDTO extends BaseDTO{

    private List<MsgListInfo> listnotice;
    /**
     * The count is a String and is not parsed here, so a caller must convert it before doing
     * arithmetic.
     */
    private String notReadAmountFirstpage;

    public List<MsgListInfo> getListnotice() {
        return listnotice;
    }

    public void setListnotice(List<MsgListInfo> listnotice) {
        this.listnotice = listnotice;
    }

    public String getNotReadAmountFirstpage() {
        return notReadAmountFirstpage;
    }

    public void setNotReadAmountFirstpage(String notReadAmountFirstpage) {
        this.notReadAmountFirstpage = notReadAmountFirstpage;
    }


}
