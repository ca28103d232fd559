/*
 * Response wrapper whose orderMain key binds to a list of Order entries, alongside whatever
 * BaseDTO declares.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class OrderDTO extends BaseDTO {
    public List<Order> getOrderMain() {
        return orderMain;
    }

    public void setOrderMain(List<Order> orderMain) {
        this.orderMain = orderMain;
    }

    public List<Order> orderMain;

}
