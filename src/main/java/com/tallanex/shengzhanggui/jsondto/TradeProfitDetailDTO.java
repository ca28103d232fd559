/*
 * Response listing profit rows whose fields all come from ActiveProfitDetailDTO.ProfitListBean.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class TradeProfitDetailDTO extends BaseDTO {

    private List<ProfitListBean> profitList;

    public List<ProfitListBean> getProfitList() {
        return profitList;
    }

    /**
     * Adds nothing; it only names the row type here.
     */
    public static class ProfitListBean extends ActiveProfitDetailDTO.ProfitListBean {
    }
}
