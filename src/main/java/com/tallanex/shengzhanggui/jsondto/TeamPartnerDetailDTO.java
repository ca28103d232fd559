/*
 * Response with three team counts as strings and one page of member rows. Each row carries agent
 * number, name, masked phone, full phone and register date.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 团队成员: 本月新增, 直属与全部伙伴数, 以及一页成员(mobilephone 为遮掩后的号码, fullPhoneNo 为完整号码)
 */
public class TeamPartnerDetailDTO extends BaseDTO {

    /**
     * The counts are strings as received, so parse them before comparing or adding.
     */
    private String newProvider;
    private String directProvider;
    private String allProvider;
    /**
     * Returned by the getter without a copy; callers must handle null.
     */
    private List<MyTeamDetailsListBean> myTeamDetailsList;

    public String getNewProvider() {
        return newProvider;
    }

    public String getDirectProvider() {
        return directProvider;
    }

    public String getAllProvider() {
        return allProvider;
    }

    public List<MyTeamDetailsListBean> getMyTeamDetailsList() {
        return myTeamDetailsList;
    }

    public static class MyTeamDetailsListBean {
        private String agentNumber;
        private String agentName;
        /**
         * Masked form; use fullPhoneNo when the complete number is needed.
         */
        private String mobilephone;
        private String fullPhoneNo;
        /**
         * Kept as the string received; it is not parsed here.
         */
        private String registerDate;

        public String getAgentNumber() {
            return agentNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getFullPhoneNo() {
            return fullPhoneNo;
        }

        public String getRegisterDate() {
            return registerDate;
        }
    }
}
