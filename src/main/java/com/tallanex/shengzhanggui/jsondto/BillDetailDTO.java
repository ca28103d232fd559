/*
 * Holds amt and orderType as strings, plus billInfoList entries to show row by row.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 一笔提现的详情: 金额, 状态和各项说明
 */
public class BillDetailDTO extends BaseDTO {
    /**
     * The amount is kept as text, so the server's formatting is shown unchanged and nothing is
     * rounded.
     */
    private String amt;
    private String orderType;
    private List<BillInfoListBean> billInfoList;

    public String getAmt() {
        return amt;
    }

    public String getOrderType() {
        return orderType;
    }

    public List<BillInfoListBean> getBillInfoList() {
        return billInfoList;
    }

    /**
     * 一项说明: 名称与内容
     */
    public static class BillInfoListBean {
        private String billType;
        private String result;

        public String getBillType() {
            return billType;
        }

        public String getResult() {
            return result;
        }
    }
}
