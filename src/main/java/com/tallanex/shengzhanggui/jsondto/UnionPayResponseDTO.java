/*
 * Holds a union-pay activity response: a return code and message, summary counts for team and
 * personal promotion, and two detail lists. Personal rows give a phone number and an activation
 * time; team rows give an agent name with a monthly and a cumulative count. All counts are
 * strings, so callers parse them before comparing or adding.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 银联活动返回实体类
 * */
public class UnionPayResponseDTO {
    /**
     * The return code and message describe the outcome; nothing in this class checks them before
     * the lists are read.
     */
    private String retCode;
    private String retMessage;
    private String sumTeamPromotionCounts; //总的团队推广
    private String directRecommendationCount;	//直接推荐后台总的数量
    private String indirectRecommendation;		//间接推荐后台总的数量
    private String thisMonthPersonPromotions; //当月个人推广
    /**
     * Either list may be null when it was never set, so check before iterating.
     */
    private List<PersonalPromotionInfoDTO> personalPromotion;//个人推广
    private List<TeamPromotionInfoDTO> teamPromotion; //团队推广


    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PersonalPromotionInfoDTO> getPersonalPromotion() {
        return personalPromotion;
    }

    public void setPersonalPromotion(List<PersonalPromotionInfoDTO> personalPromotion) {
        this.personalPromotion = personalPromotion;
    }

    public List<TeamPromotionInfoDTO> getTeamPromotion() {
        return teamPromotion;
    }

    public void setTeamPromotion(List<TeamPromotionInfoDTO> teamPromotion) {
        this.teamPromotion = teamPromotion;
    }

    public String getThisMonthPersonPromotions() {
        return thisMonthPersonPromotions;
    }

    public void setThisMonthPersonPromotions(String thisMonthPersonPromotions) {
        this.thisMonthPersonPromotions = thisMonthPersonPromotions;
    }

    /**
     * This summary total is stored separately from teamPromotion and is not recomputed from that
     * list here.
     */
    public String getSumTeamPromotionCounts() {
        return sumTeamPromotionCounts;
    }

    public void setSumTeamPromotionCounts(String sumTeamPromotionCounts) {
        this.sumTeamPromotionCounts = sumTeamPromotionCounts;
    }

    public String getDirectRecommendationCount() {
        return directRecommendationCount;
    }

    public void setDirectRecommendationCount(String directRecommendationCount) {
        this.directRecommendationCount = directRecommendationCount;
    }

    public String getIndirectRecommendation() {
        return indirectRecommendation;
    }

    public void setIndirectRecommendation(String indirectRecommendation) {
        this.indirectRecommendation = indirectRecommendation;
    }

    /**
     * A non-static inner class, so building one in Java code needs an enclosing instance, as in
     * response.new PersonalPromotionInfoDTO().
     */
    public class PersonalPromotionInfoDTO{
        private String mobilePhone; //手机号
        private String creationDate;  // 激活时间

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }
    }

    /**
     * Also non-static; its two count fields reuse the outer field names but, by their comments,
     * hold per-team monthly and cumulative totals rather than the response-wide direct and
     * indirect totals.
     */
    public class TeamPromotionInfoDTO{
        private String agentName; //代理商名字
        private String directRecommendationCount;//团队推广本月总的数量
        private String indirectRecommendation;  //团队推广累计总的数量

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getDirectRecommendationCount() {
            return directRecommendationCount;
        }

        public void setDirectRecommendationCount(String directRecommendationCount) {
            this.directRecommendationCount = directRecommendationCount;
        }

        public String getIndirectRecommendation() {
            return indirectRecommendation;
        }

        public void setIndirectRecommendation(String indirectRecommendation) {
            this.indirectRecommendation = indirectRecommendation;
        }
    }

}
