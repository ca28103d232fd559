/*
 * Holds a response with two sums and two lists of AgentEarningsDTO rows split by the mPos and bPos
 * prefixes, plus retCode, retMessage and an overall sum. Gson keys follow the field names exactly,
 * e.g. mPosList, while getters such as getmPosList only make those values reachable from code.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class NewProfitDataDTO {
    private String mPosSum;
    private String bPosSum;
    private List<AgentEarningsDTO> bPosList;
    /**
     * Boxed, so a response without retCode leaves it null rather than 0.
     */
    private Integer retCode;
    private String retMessage;
    private String sum;

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public List<AgentEarningsDTO> getmPosList() {
        return mPosList;
    }

    public void setmPosList(List<AgentEarningsDTO> mPosList) {
        this.mPosList = mPosList;
    }

    public List<AgentEarningsDTO> getbPosList() {
        return bPosList;
    }

    public void setbPosList(List<AgentEarningsDTO> bPosList) {
        this.bPosList = bPosList;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getmPosSum() {
        return mPosSum;
    }

    public void setmPosSum(String mPosSum) {
        this.mPosSum = mPosSum;
    }

    public String getbPosSum() {
        return bPosSum;
    }

    public void setbPosSum(String bPosSum) {
        this.bPosSum = bPosSum;
    }

    private List<AgentEarningsDTO> mPosList;

    /**
     * List row with name, earnings and business, all kept as the text sent; the fields are
     * package-private and Gson fills them through reflection.
     */
    public class AgentEarningsDTO{
        String name;
        String earnings;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEarnings() {
            return earnings;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        String business;

    }
}
