/*
 * An address record. Implementing Serializable lets instances be passed as Serializable extras in
 * an Intent or Bundle. Every field is a string read through a getter.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.io.Serializable;

public class Address implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String city;
    private String address;
    /**
     * status is compared as text; this class gives it no meaning of its own.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }
}
