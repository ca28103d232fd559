/*
 * Adds to BaseDTO a flat set of merchant, agent and account strings plus two lists, homePageNotice
 * and pmsList2. Only HomePageNoticeBean implements Serializable, so a notice can be passed where
 * Serializable is required, while the outer response and PmsList2Bean cannot. Getters return the
 * stored values, each null until written from outside.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.io.Serializable;
import java.util.List;

public class MerchantLoginResponseDTO extends BaseDTO {

    /**
     * status and mercSts are separate strings; nothing here relates one to the other.
     */
    private String status;
    private String shortName;
    private String mercSts;
    private String creationName;
    private String agentNumber;
    private String mercId;
    private String crpId;
    private String bankNo;
    private String agentType;
    private String telePhone;
    private String url;
    private String agenttext;
    private String rXshareAddress;
    private String userNo;
    private String corporationName;
    private String accountName;
    private List<HomePageNoticeBean> homePageNotice;
    private List<PmsList2Bean> pmsList2;

    public String getStatus() {
        return status;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMercSts() {
        return mercSts;
    }

    public String getCreationName() {
        return creationName;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public String getMercId() {
        return mercId;
    }

    public String getCrpId() {
        return crpId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getAgentType() {
        return agentType;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getUrl() {
        return url;
    }

    public String getAgenttext() {
        return agenttext;
    }

    /**
     * By the JavaBeans naming rule, getRXshareAddress maps to the property RXshareAddress, which
     * differs from the field name rXshareAddress, so tools that bind by property rather than by
     * field see the other name.
     */
    public String getRXshareAddress() {
        return rXshareAddress;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public String getAccountName() {
        return accountName;
    }

    public List<HomePageNoticeBean> getHomePageNotice() {
        return homePageNotice;
    }

    public List<PmsList2Bean> getPmsList2() {
        return pmsList2;
    }

    public static class PmsList2Bean {
        private String picUrl;
        private String targetUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }

    /**
     * No serialVersionUID is declared, so the computed one changes whenever the class shape
     * changes, and stored instances of the old shape no longer read back.
     */
    public static class HomePageNoticeBean implements Serializable {
        private String content;
        private String targetUrl;

        public String getContent() {
            return content;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }
}
