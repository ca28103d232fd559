/*
 * A plain data holder for one result that carries the code and message, a scope, an activation
 * count and two lists: one row per machine and one of header strings. Every accessor stores or
 * returns its field as it is, with no checks or copying. The nested class only holds each row's
 * string values.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class EPOSActivationDTO {

    /**
     * This is a primitive int, so it reads 0 until it is set, and an unset code cannot be told
     * apart from a real 0.
     */
    private int retCode;
    private String retMessage;
    private String currentScope;
    /**
     * The count is kept as a String and is never parsed here, so a caller that wants a number must
     * convert it.
     */
    private String activeNums;
    /**
     * The getter returns this same list instance, so a caller that changes it also changes this
     * object.
     */
    private List<MachineActiveDetailListBean> MachineActiveDetailList;
    /**
     * The setter stores the caller's list as it is, so this object and the caller share it.
     */
    private List<String> headList;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getCurrentScope() {
        return currentScope;
    }

    public void setCurrentScope(String currentScope) {
        this.currentScope = currentScope;
    }

    public String getActiveNums() {
        return activeNums;
    }

    public void setActiveNums(String activeNums) {
        this.activeNums = activeNums;
    }

    public List<MachineActiveDetailListBean> getMachineActiveDetailList() {
        return MachineActiveDetailList;
    }

    public void setMachineActiveDetailList(List<MachineActiveDetailListBean> MachineActiveDetailList) {
        this.MachineActiveDetailList = MachineActiveDetailList;
    }

    public List<String> getHeadList() {
        return headList;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    /**
     * Because the class is static, it can be built without an enclosing EPOSActivationDTO.
     */
    public static class MachineActiveDetailListBean {

        private String snStatus;
        private String activeStatus;
        private String activeDate;
        private String SN;
        private String merchantName;

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getRegisteDate() {
            return registeDate;
        }

        public void setRegisteDate(String registeDate) {
            this.registeDate = registeDate;
        }

        /**
         * The field is declared after its accessors, which Java allows; where it sits has no
         * effect on access.
         */
        private String registeDate;
        public String getUsePerson() {
            return usePerson;
        }

        public void setUsePerson(String usePerson) {
            this.usePerson = usePerson;
        }

        private String usePerson;

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public String getSnStatus() {
            return snStatus;
        }

        public void setSnStatus(String snStatus) {
            this.snStatus = snStatus;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }
    }
}
