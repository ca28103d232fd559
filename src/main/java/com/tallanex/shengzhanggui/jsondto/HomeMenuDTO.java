/*
 * Holds a list of key and value string pairs; the pair class is reused as a base class or element
 * type by other DTOs in this package.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class HomeMenuDTO extends BaseDTO {

    private List<PmsDictionariesBean> pmsDictionaries;

    public List<PmsDictionariesBean> getPmsDictionaries() {
        return pmsDictionaries;
    }

    public static class PmsDictionariesBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
