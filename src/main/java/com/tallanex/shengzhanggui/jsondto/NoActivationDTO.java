/*
 * Maps a terminal query response: status, two scalar strings and a list of per-terminal rows in
 * MachineActiveDetailListBean. Gson matches keys to field names case-sensitively, which is why the
 * list field keeps the capitalized name MachineActiveDetailList and the row keeps SN. Renaming
 * either field stops that value from binding.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class NoActivationDTO {

    /**
     * retCode : 0
     * retMessage : 未激活终端信息获取成功!
     * currentScope : 3
     * activeNums : 11122
     * MachineActiveDetailList : [{"terminalConvert":"4","usePerson":"*","SN":"4","warehousingTime":"2018-07-09","awardDeadLine":"2018-09-07","snStatus":"是"},{"usePerson":"*","SN":"-08-29 46","warehousingTime":"2018-08-09","awardDeadLine":"2018-10-07","snStatus":"否"},{"terminalConvert":"5","usePerson":"*","SN":"5","warehousingTime":"2018-07-10","awardDeadLine":"2018-09-08","snStatus":"是"}]
     */

    private int retCode;
    private String retMessage;
    /**
     * currentScope and activeNums arrive as strings, so parse them before any numeric use.
     */
    private String currentScope;
    private String activeNums;
    private List<MachineActiveDetailListBean> MachineActiveDetailList;

    /**
     * retCode is a primitive int, so an absent key reads back as 0.
     */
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

    /**
     * Static nested row type in which every value is a String, including dates and the status
     * text, which stay exactly as sent. A row may omit a key, as terminalConvert is missing from
     * the second sample entry, and that field is then null.
     */
    public static class MachineActiveDetailListBean {
        /**
         * terminalConvert : 4
         * usePerson : *
         * SN : 4
         * warehousingTime : 2018-07-09
         * awardDeadLine : 2018-09-07
         * snStatus : 是
         */

        private String terminalConvert;
        private String usePerson;
        /**
         * Upper-case SN matches the response key; Gson does not change case when binding.
         */
        private String SN;
        private String warehousingTime;
        private String awardDeadLine;
        private String snStatus;

        public String getTerminalConvert() {
            return terminalConvert;
        }

        public void setTerminalConvert(String terminalConvert) {
            this.terminalConvert = terminalConvert;
        }

        public String getUsePerson() {
            return usePerson;
        }

        public void setUsePerson(String usePerson) {
            this.usePerson = usePerson;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getWarehousingTime() {
            return warehousingTime;
        }

        public void setWarehousingTime(String warehousingTime) {
            this.warehousingTime = warehousingTime;
        }

        public String getAwardDeadLine() {
            return awardDeadLine;
        }

        public void setAwardDeadLine(String awardDeadLine) {
            this.awardDeadLine = awardDeadLine;
        }

        public String getSnStatus() {
            return snStatus;
        }

        public void setSnStatus(String snStatus) {
            this.snStatus = snStatus;
        }
    }
}
