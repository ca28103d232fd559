/*
 * Order data with read-only amounts and details plus one setter for status, so status is the only
 * field the class lets callers change after it is filled. Amounts are strings, and nothing relates
 * realAmount to factAmount and freight.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class Order {

    private String id;
    private String orderId;
    private String status;
    private String factAmount;
    private String freight;
    private String realAmount;
    private List<OrderDetailDTO> detail;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFactAmount() {
        return factAmount;
    }

    public String getFreight() {
        return freight;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public List<OrderDetailDTO> getDetail() {
        return detail;
    }
}
