/*
 * A response listing entries. Each entry has an id, a group, a target link, a province, a city, a
 * creation time and a picture link.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class BusinessSchoolDTO extends BaseDTO {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * id is a primitive int, so an entry without an id reads 0 rather than null, unlike the
         * String fields.
         */
        private int id;
        private String groupId;
        private String targetUrl;
        private String province;
        private String city;
        private String createTime;
        private String picUrl;

        public int getId() {
            return id;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
