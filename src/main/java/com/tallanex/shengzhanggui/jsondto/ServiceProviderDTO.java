/*
 * Response listing selectable agents, each given by agent number, name and mobile as strings.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 可选的服务商(下级代理商)
 */
public class ServiceProviderDTO extends BaseDTO {

    /**
     * Returned by the getter as held; callers iterating it must handle null.
     */
    private List<SelectableAgentListBean> selectableAgentList;

    public List<SelectableAgentListBean> getSelectableAgentList() {
        return selectableAgentList;
    }

    /**
     * One selectable agent row; it has only getters, so nothing in this class sets its values.
     */
    public static class SelectableAgentListBean {
        private String agentNumber;
        private String agentName;
        private String agentMobile;

        public String getAgentNumber() {
            return agentNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentMobile() {
            return agentMobile;
        }
    }
}
