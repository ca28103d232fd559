/*
 * Binds a partner summary response: counts and a time scope as strings, real-name counts, and a
 * list of ListBean rows for individual agents. Gson fills fields by name through reflection, so
 * timeScope, realName and notRealName are still set from the response even though they have
 * getters only.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class PartnerDTO extends BaseDTO {

    /**
     * allProvider : 150
     * timeScope : 全部服务商
     * newProvider : 4
     * sumProvider : 8
     */

    private String allProvider;
    private String timeScope;
    private String newProvider;
    private String sumProvider;
    /**
     * realName and notRealName are not in the sample above, but they bind the same way when their
     * keys are present; absent keys leave null.
     */
    private String realName;
    private String notRealName;
    private List<ListBean> list;

    public String getTimeScope() {
        return timeScope;
    }

    public String getRealName() {
        return realName;
    }

    public String getNotRealName() {
        return notRealName;
    }

    public String getAllProvider() {
        return allProvider;
    }

    public void setAllProvider(String allProvider) {
        this.allProvider = allProvider;
    }

    public String getNewProvider() {
        return newProvider;
    }

    public void setNewProvider(String newProvider) {
        this.newProvider = newProvider;
    }

    public String getSumProvider() {
        return sumProvider;
    }

    public void setSumProvider(String sumProvider) {
        this.sumProvider = sumProvider;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so Gson can build rows without a PartnerDTO instance. agentId is int and
     * reads 0 when absent, while the other fields are strings and read null; corporationPhone
     * binds beyond the sample keys.
     */
    public static class ListBean {
        /**
         * agentId : 0
         * agentNumber : 12345678
         * corporationName : 补丁测试
         * agentCreateDate : 2018-03-10
         */

        private int agentId;
        private String agentNumber;
        private String corporationName;
        private String agentCreateDate;
        private String corporationPhone;

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getAgentCreateDate() {
            return agentCreateDate;
        }

        public void setAgentCreateDate(String agentCreateDate) {
            this.agentCreateDate = agentCreateDate;
        }

        public String getCorporationPhone() {
            return corporationPhone;
        }

        public void setCorporationPhone(String corporationPhone) {
            this.corporationPhone = corporationPhone;
        }
    }
}
