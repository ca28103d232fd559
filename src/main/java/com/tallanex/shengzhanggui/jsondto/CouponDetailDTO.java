/*
 * Wraps one ticket record with an effective date, a numeric result code and a message. The ticket
 * itself is a static nested bean holding a device serial, a balance, an order number, a status, an
 * active date, a numeric id and postype. All values are passed through as set, with balances and
 * dates kept as strings.
 */
package com.tallanex.shengzhanggui.jsondto;

public class CouponDetailDTO {

    /**
     * Null until setTicketinfo is called, so readers of getTicketinfo must allow for there being
     * no ticket.
     */
    private TicketinfoBean ticketinfo;
    private String effectiveDate;
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public TicketinfoBean getTicketinfo() {
        return ticketinfo;
    }

    public void setTicketinfo(TicketinfoBean ticketinfo) {
        this.ticketinfo = ticketinfo;
    }

    public static class TicketinfoBean {

        private String posSn;
        private String ticketBalance;
        private String orderNo;
        /**
         * Capitalised field; getStatus and setStatus map to it directly, and the setter's
         * parameter shadows it, which is why the assignment uses this.
         */
        private String Status;
        private String activeDate;
        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int id;
        /**
         * Only a getter exists here, so nothing in this class assigns it.
         */
        private String postype;

        public String getPostype() {
            return postype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
        public String getTicketBalance() {
            return ticketBalance;
        }

        public void setTicketBalance(String ticketBalance) {
            this.ticketBalance = ticketBalance;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getActiveDate() {
            return activeDate;
        }
        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }
    }
}
