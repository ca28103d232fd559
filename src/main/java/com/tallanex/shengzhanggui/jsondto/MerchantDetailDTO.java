/*
 * Two levels: each DatasBean has a title and its own list of HomeMenuDTO key and value pairs, so
 * every group pairs one title with its own rows.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 商户详情: 分组(如商户信息, 机具信息, 本月交易), 每组若干行名称与值
 */
public class MerchantDetailDTO extends BaseDTO {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String title;
        private List<HomeMenuDTO.PmsDictionariesBean> data;

        public String getTitle() {
            return title;
        }

        public List<HomeMenuDTO.PmsDictionariesBean> getData() {
            return data;
        }
    }
}
