/*
 * Response grouping trade rows by date. Each date group holds its rows as
 * HomeMenuDTO.PmsDictionariesBean subclasses.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 团队交易明细: 按日或按月, 每个日期若干行名称与值
 */
public class TeamTradeDetailDTO extends BaseDTO {

    private List<PmsDictionaryListDTO> pmsDictionaryList;

    public List<PmsDictionaryListDTO> getPmsDictionaryList() {
        return pmsDictionaryList;
    }

    public static class PmsDictionaryListDTO {
        /**
         * Date string for the group, kept as received.
         */
        private String date;
        private List<PmsDictionariesDTO> pmsDictionaries;

        public String getDate() {
            return date;
        }

        public List<PmsDictionariesDTO> getPmsDictionaries() {
            return pmsDictionaries;
        }

        /**
         * Empty subclass, so the row type can be named here while all its fields come from
         * HomeMenuDTO.PmsDictionariesBean.
         */
        public static class PmsDictionariesDTO extends HomeMenuDTO.PmsDictionariesBean {
        }
    }
}
