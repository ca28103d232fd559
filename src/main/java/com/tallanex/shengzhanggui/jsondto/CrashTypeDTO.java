/*
 * Carries a list of CrashType pairs of type and name; the list and both strings are null unless
 * written from outside the class.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

/**
 * 收益类型列表: 每种类型的编号与名称
 */
public class CrashTypeDTO extends BaseDTO {
    private List<CrashType> incomList;

    public List<CrashType> getIncomList() {
        return incomList;
    }

    public static class CrashType {
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
