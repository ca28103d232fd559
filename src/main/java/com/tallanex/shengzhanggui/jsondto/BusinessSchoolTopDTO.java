/*
 * A response listing dictionary entries, each made of a key, a value and an extends field.
 */
package com.tallanex.shengzhanggui.jsondto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BusinessSchoolTopDTO extends BaseDTO {

    private List<PmsDictionaryListBean> pmsDictionaryList;

    public List<PmsDictionaryListBean> getPmsDictionaryList() {
        return pmsDictionaryList;
    }

    public static class PmsDictionaryListBean {
        private String key;
        private String value;
        /**
         * extends is a Java keyword, so SerializedName maps that JSON name to the field
         * extendsValue.
         */
        @SerializedName("extends")
        private String extendsValue;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getExtends() {
            return extendsValue;
        }

        /**
         * 分类名称, 供列表显示
         */
        @Override
        public String toString() {
            // List widgets that show toString, such as ArrayAdapter, display value; a null value
            // comes back as null.
            return value;
        }
    }
}
