/*
 * A response wrapping a list of Address under merchantAddress; the getter returns null if the list
 * was never filled.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.ArrayList;

public class AddressDTO extends BaseDTO {

    private ArrayList<Address> merchantAddress;

    public ArrayList<Address> getMerchantAddress() {
        return merchantAddress;
    }
}
