/*
 * Describes a result code and message with a list of monthly dividend records, and each record
 * carries its own list of DayListBean entries, giving two levels of nesting. The record and the
 * inner entry share the fields for month, star level, dividend amount, quantity and creation time.
 * Each inner entry also adds a director number and name. Nothing is aggregated: a record's figures
 * and its inner entries are set separately and never checked against each other.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class DividendRecordDTO  {

    private String retMessage;
    /**
     * Primitive, so an unset code reads as 0.
     */
    private int retCode;
    private List<CloudAgentDirectorDividendListBean> cloudAgentDirectorDividendList;

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public List<CloudAgentDirectorDividendListBean> getCloudAgentDirectorDividendList() {
        return cloudAgentDirectorDividendList;
    }

    public void setCloudAgentDirectorDividendList(List<CloudAgentDirectorDividendListBean> cloudAgentDirectorDividendList) {
        this.cloudAgentDirectorDividendList = cloudAgentDirectorDividendList;
    }

    /**
     * Static nested, so records can be created without a DividendRecordDTO instance; all of its
     * amounts and counts are strings and stay unparsed here.
     */
    public static class CloudAgentDirectorDividendListBean {

        private String totalQuantity;//交易笔数
        private String dividendMonth;//分润时间
        private String starLevel;//分润当前时间的星级
        private String dividendMoney;//本月分润
        private String createTime;//服务器时间

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Declared after the createTime accessors, which Java allows; it is null until setDayList
         * is called, so callers that iterate it must check for null first.
         */
        private List<DayListBean> dayList;

        public String getDividendMonth() {
            return dividendMonth;
        }

        public void setDividendMonth(String dividendMonth) {
            this.dividendMonth = dividendMonth;
        }

        public String getDividendMoney() {
            return dividendMoney;
        }

        public void setDividendMoney(String dividendMoney) {
            this.dividendMoney = dividendMoney;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public void setDayList(List<DayListBean> dayList) {
            this.dayList = dayList;
        }

        /**
         * Also static, so code outside this file refers to it as
         * DividendRecordDTO.CloudAgentDirectorDividendListBean.DayListBean and can create it
         * without an outer instance.
         */
        public static class DayListBean {

            /**
             * Together with directorName, this is the only data an inner entry holds beyond the
             * fields it shares with the outer record.
             */
            private String directorNumber;
            private String directorName;
            private String dividendMonth;//月份
            private String starLevel;//星级
            private String dividendMoney;//分润
            private String totalQuantity;//月交易笔数
            private String createTime;//服务器时间

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDirectorNumber() {
                return directorNumber;
            }

            public void setDirectorNumber(String directorNumber) {
                this.directorNumber = directorNumber;
            }

            public String getDividendMonth() {
                return dividendMonth;
            }

            public void setDividendMonth(String dividendMonth) {
                this.dividendMonth = dividendMonth;
            }

            public String getDividendMoney() {
                return dividendMoney;
            }

            public void setDividendMoney(String dividendMoney) {
                this.dividendMoney = dividendMoney;
            }

            public String getDirectorName() {
                return directorName;
            }

            public void setDirectorName(String directorName) {
                this.directorName = directorName;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public String getTotalQuantity() {
                return totalQuantity;
            }

            public void setTotalQuantity(String totalQuantity) {
                this.totalQuantity = totalQuantity;
            }
        }
    }
}
