/*
 * Request body with three string parameters that Gson serializes under the keys agentNum, dateType
 * and curveType; any field still null is left out of the JSON.
 */
package com.tallanex.shengzhanggui.jsondto;

public class NewMerchantRequestDTO {

    private String agentNum;

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getCurveType() {
        return curveType;
    }

    public void setCurveType(String curveType) {
        this.curveType = curveType;
    }

    private String dateType;
    private String curveType;


}
