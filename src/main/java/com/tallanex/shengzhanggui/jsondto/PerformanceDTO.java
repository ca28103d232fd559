/*
 * Monthly and daily agent and merchant figures bound by Gson, each kept as a String. Amounts such
 * as merchantAmtMonth keep the formatting sent: 10000.00 keeps both decimals, which a double would
 * drop.
 */
package com.tallanex.shengzhanggui.jsondto;

public class PerformanceDTO extends BaseDTO {

    /**
     * agentAmtMonth : 30
     * agentCountMonth : 2
     * activeMerchantMonth : 0
     * merchantAmtMonth : 10000.00
     * merchantCountDay : 5
     * merchantCountMonth : 5
     */

    private String agentAmtMonth;
    /**
     * Counts are strings too, so convert them with Integer.parseInt or similar before arithmetic,
     * and expect null for any key the response leaves out.
     */
    private String agentCountMonth;
    private String activeMerchantMonth;
    /**
     * Parsing this amount with BigDecimal keeps the decimals exact, e.g. 10000.00 keeps scale 2.
     */
    private String merchantAmtMonth;
    private String merchantCountDay;
    private String merchantCountMonth;

    public String getAgentAmtMonth() {
        return agentAmtMonth;
    }

    public void setAgentAmtMonth(String agentAmtMonth) {
        this.agentAmtMonth = agentAmtMonth;
    }

    public String getAgentCountMonth() {
        return agentCountMonth;
    }

    public void setAgentCountMonth(String agentCountMonth) {
        this.agentCountMonth = agentCountMonth;
    }

    public String getActiveMerchantMonth() {
        return activeMerchantMonth;
    }

    public void setActiveMerchantMonth(String activeMerchantMonth) {
        this.activeMerchantMonth = activeMerchantMonth;
    }

    public String getMerchantAmtMonth() {
        return merchantAmtMonth;
    }

    public void setMerchantAmtMonth(String merchantAmtMonth) {
        this.merchantAmtMonth = merchantAmtMonth;
    }

    public String getMerchantCountDay() {
        return merchantCountDay;
    }

    public void setMerchantCountDay(String merchantCountDay) {
        this.merchantCountDay = merchantCountDay;
    }

    public String getMerchantCountMonth() {
        return merchantCountMonth;
    }

    public void setMerchantCountMonth(String merchantCountMonth) {
        this.merchantCountMonth = merchantCountMonth;
    }
}
