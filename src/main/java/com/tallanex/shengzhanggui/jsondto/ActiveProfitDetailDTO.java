/*
 * A response pairing a list of profit entries with a list of detail rows.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class ActiveProfitDetailDTO extends BaseDTO {

    private List<ProfitListBean> profitList;
    private List<DetailListBean> detailList;

    public List<ProfitListBean> getProfitList() {
        return profitList;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Declares nothing of its own, so all its fields and getters come from
     * HomeMenuDTO.PmsDictionariesBean.
     */
    public static class ProfitListBean extends HomeMenuDTO.PmsDictionariesBean {
    }

    /**
     * One detail row made of crpNm and serialno, both strings.
     */
    public static class DetailListBean {

        private String crpNm;
        private String serialno;

        public String getCrpNm() {
            return crpNm;
        }

        public String getSerialno() {
            return serialno;
        }
    }
}
