/*
 * Carries terminal counts as strings and a list of per-device entries; each entry holds a serial
 * number and three other text fields. The class extends BaseDTO, whose members are not defined
 * here. Values pass through plain getters and setters with no parsing, so counts that look numeric
 * stay text.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class AwardDTO extends BaseDTO{

    /**
     * Has only a getter in this class, so it stays null unless set by other means.
     */
    private String termNum;
    private String terminalNums;
    /**
     * The capitalised field names are kept as they are; setActivedNums and setActiving assign them
     * directly, while the accessor names keep the usual get/set form.
     */
    private String ActivedNums;
    private String unbindedNums;
    private String Activing;
    private List<PmsPosInfoListBean> pmsPosInfoList;

    public String getTermNum() {
        return termNum;
    }

    public String getTerminalNums() {
        return terminalNums;
    }

    public void setTerminalNums(String terminalNums) {
        this.terminalNums = terminalNums;
    }

    public String getUnbindedNums() {
        return unbindedNums;
    }

    public void setUnbindedNums(String unbindedNums) {
        this.unbindedNums = unbindedNums;
    }

    public String getActivedNums() {
        return ActivedNums;
    }

    public void setActivedNums(String activedNums) {
        ActivedNums = activedNums;
    }

    public String getActiving() {
        return Activing;
    }

    public void setActiving(String activing) {
        Activing = activing;
    }

    public List<PmsPosInfoListBean> getPmsPosInfoList() {
        return pmsPosInfoList;
    }

    public void setPmsPosInfoList(List<PmsPosInfoListBean> pmsPosInfoList) {
        this.pmsPosInfoList = pmsPosInfoList;
    }

    /**
     * Static nested, so entries can be created without an AwardDTO instance; while the list field
     * is null, no entries have been set.
     */
    public static class PmsPosInfoListBean {

        private String serialno;
        private String outdate;
        private String usepersion;
        private String indate;

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getOutdate() {
            return outdate;
        }

        public void setOutdate(String outdate) {
            this.outdate = outdate;
        }

        public String getUsepersion() {
            return usepersion;
        }

        public void setUsepersion(String usepersion) {
            this.usepersion = usepersion;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }
    }


}
