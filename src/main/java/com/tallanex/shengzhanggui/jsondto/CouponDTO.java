/*
 * Holds a list of coupons plus one explanation text. Each coupon has an id, start and end times, a
 * balance, a possn-like posSn and a picture link, all kept as strings.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 优惠券列表和使用说明
 */
public class CouponDTO extends BaseDTO {
    private List<TicketinfoListBean> ticketinfoList;
    private String ticketExplain;

    public List<TicketinfoListBean> getTicketinfoList() {
        return ticketinfoList;
    }

    public String getTicketExplain() {
        return ticketExplain;
    }

    /**
     * 一张优惠券
     */
    public static class TicketinfoListBean {
        private String id;
        /**
         * The start and end times are text; nothing here parses or compares them.
         */
        private String startTime;
        private String endTime;
        /**
         * The balance is kept as a string, so the server's formatting is shown unchanged.
         */
        private String ticketBalance;
        private String posSn;
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTicketBalance() {
            return ticketBalance;
        }

        public String getPosSn() {
            return posSn;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
