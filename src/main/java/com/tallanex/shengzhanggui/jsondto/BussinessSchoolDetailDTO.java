/*
 * A response listing only picture links, one per entry.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class BussinessSchoolDetailDTO extends BaseDTO {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
