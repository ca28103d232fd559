/*
 * Holder with no fields of its own; its nested PosTypeListBean carries one type string.
 */
package com.tallanex.shengzhanggui.jsondto;

/**
 * 划拨页的机具类型项
 */
public class SelectiveTransferPosTypeDTO {

    public static class PosTypeListBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
