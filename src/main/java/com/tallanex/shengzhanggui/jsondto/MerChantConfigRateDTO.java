/*
 * Reuses HomeMenuDTO's key and value pair by subclassing it without additions, so each list entry
 * exposes getKey and getValue.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 终端可配置的费率(入网策略): key 为策略编号, value 为显示的费率
 */
public class MerChantConfigRateDTO extends BaseDTO {

    private List<MercModelListDTO> mercModelList;

    public List<MercModelListDTO> getMercModelList() {
        return mercModelList;
    }

    public static class MercModelListDTO extends HomeMenuDTO.PmsDictionariesBean {
    }
}
