/*
 * Collects query values through setters only. Nothing in the class reads them back or checks the
 * rules in its comment, so both mobile and applicationName set together, or a malformed
 * createDate, are kept as given.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 客户管理的查询条件: type 1 申请中, 2 已成功; mobile 与 applicationName 至多一个有值; createDate 为 "yyyy-MM" 或空
 */
public class CustomerManagementDTO {

    private String agentNumber;
    private String type;
    private String mobile;
    private String applicationName;
    private String createDate;

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
