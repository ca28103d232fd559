/*
 * Adds summary strings, a list of header texts and a list of member rows to BaseDTO. Nothing here
 * ties a header to a row field, so any column order is decided by the caller. Getters return the
 * fields unchanged, null until set from outside.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 董事成员的一页: 人数, 星级合计, 表头和成员
 */
public class DirectorsMemberDTO extends BaseDTO {
    private String totalQuantity;
    /**
     * A string, not a number; nothing here computes it from the rows' starLevel values.
     */
    private String totalStarLevel;
    private List<String> headTextlist;
    private List<CloudAgentDirectorInfoListBean> cloudAgentDirectorInfoList;

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalStarLevel() {
        return totalStarLevel;
    }

    public List<String> getHeadTextlist() {
        return headTextlist;
    }

    public List<CloudAgentDirectorInfoListBean> getCloudAgentDirectorInfoList() {
        return cloudAgentDirectorInfoList;
    }

    /**
     * 一位董事成员
     */
    public static class CloudAgentDirectorInfoListBean {
        private String directorName;
        private String effectiveDate;
        private String starLevel;

        public String getDirectorName() {
            return directorName;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getStarLevel() {
            return starLevel;
        }
    }
}
