/*
 * Adds ticket strings, codeUrl, orderNum and lists of MerChantAddress and Product to BaseDTO; each
 * list getter returns the stored list itself, so changing the returned list changes this object.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class EnsureOrderDTO extends BaseDTO {

    /**
     * Balance and amount stay strings; parse them before comparing.
     */
    private String ticketBalance;
    private String ticket;
    private String ticketAmount;
    private String codeUrl;
    private String orderNum;
    private List<MerChantAddress> merchantAddress;
    private List<Product> product;

    public String getTicketBalance() {
        return ticketBalance;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTicketAmount() {
        return ticketAmount;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public List<MerChantAddress> getMerchantAddress() {
        return merchantAddress;
    }

    public List<Product> getProduct() {
        return product;
    }
}
