/*
 * A response wrapping the bank entries under the key list.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.ArrayList;

public class BankListDTO extends BaseDTO {

    private ArrayList<Bank> list;

    public ArrayList<Bank> getList() {
        return list;
    }
}
