/*
 * Record type extending BaseDTO that carries an agent's earnings, transaction amounts, partner and
 * real-name counts, and summary texts. Every value, numeric ones included, is a String, so the
 * text is kept exactly as received and nothing here parses or adds it up. The nested
 * AgentEarningsSonDTO list holds per-entry name, business and earnings rows. Getters and setters
 * pass values straight through, with no copying or checks.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class AgentProfit extends BaseDTO{

    /**
     * Child rows for this record; null unless set, and getAgentEarningSon returns this same list
     * object.
     */
    private List<AgentEarningsSonDTO> agentEarningSon;
    private String phone;
    /**
     * transMonth and transDate are independent strings; neither is derived from the other or from
     * createTime.
     */
    private String transMonth;
    private String agentNo;
    private String business;
    private String earnings;
    private String createTime;
    private String name;
    private String transDate;
    /**
     * fixedAmount, transProfit and transAmount stay text, so any arithmetic needs parsing by the
     * caller, and empty or non-numeric text must be handled there.
     */
    private String fixedAmount;
    private String transProfit;
    private String agentType;
    private String transAmount;


    /**
     * agentNo : 999999411
     * createTime : 17-06-19
     * partnerSize : 454
     * alreadyRealName : 331
     * noRealName : 123
     */

    private String partnerSize;
    /**
     * Nothing here relates alreadyRealName and noRealName to partnerSize; any total or check is
     * left to the reader after parsing.
     */
    private String alreadyRealName;
    private String noRealName;

    /**
     * newPartner : 新增合伙人:129852人	新增合伙人刷卡量:10445.18万元	收益:5004.56万元
     * activator : 新增激活:12986人
     */

    private String newPartner;
    /**
     * newPartner and activator each keep a whole display line as one string, not split into counts
     * and amounts.
     */
    private String activator;

    /**
     * Changes made through the returned list change this object's data, because the list is not
     * copied.
     */
    public List<AgentEarningsSonDTO> getAgentEarningSon() {
        return agentEarningSon;
    }

    public void setAgentEarningSon(List<AgentEarningsSonDTO> agentEarningSon) {
        this.agentEarningSon = agentEarningSon;
    }

    public String getNewPartner() {
        return newPartner;
    }

    public void setNewPartner(String newPartner) {
        this.newPartner = newPartner;
    }

    public String getActivator() {
        return activator;
    }

    public void setActivator(String activator) {
        this.activator = activator;
    }

    public String getPartnerSize() {
        return partnerSize;
    }

    public void setPartnerSize(String partnerSize) {
        this.partnerSize = partnerSize;
    }

    public String getAlreadyRealName() {
        return alreadyRealName;
    }

    public void setAlreadyRealName(String alreadyRealName) {
        this.alreadyRealName = alreadyRealName;
    }

    public String getNoRealName() {
        return noRealName;
    }

    public void setNoRealName(String noRealName) {
        this.noRealName = noRealName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransMonth() {
        return transMonth;
    }

    public void setTransMonth(String transMonth) {
        this.transMonth = transMonth;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getTransProfit() {
        return transProfit;
    }

    public void setTransProfit(String transProfit) {
        this.transProfit = transProfit;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * A non-static inner class, so creating one in code needs an enclosing AgentProfit instance;
     * its three fields are plain strings with pass-through accessors.
     */
    public class AgentEarningsSonDTO {
        /**
         * name : 2017-07
         * business : 123正常
         * earnings : 3900
         */

        private String name;
        private String business;
        /**
         * Kept as text, like the outer class's earnings, so a value with a suffix or a plain
         * number is stored unchanged.
         */
        private String earnings;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }
    }
}
