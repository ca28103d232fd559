/*
 * Response holder for distribution records: a return code, a message and a list of
 * DistributionRecordListBean rows. Unlike the BaseDTO subclasses, it declares its own retCode and
 * retMessage. retCode is a primitive int, so an object whose code was never set reads 0, not null.
 * Each row describes one terminal hand-over as strings: the agents before and after, each with a
 * name and phone, a start and end serial, a terminal type, a receiver, a count and an operation
 * time.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class AllocationRecordDTO {

    private String retMessage;
    private int retCode;
    /**
     * Null until set; getDistributionRecordList returns this same list, not a copy.
     */
    private List<DistributionRecordListBean> distributionRecordList;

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

    public List<DistributionRecordListBean> getDistributionRecordList() {
        return distributionRecordList;
    }

    public void setDistributionRecordList(List<DistributionRecordListBean> distributionRecordList) {
        this.distributionRecordList = distributionRecordList;
    }

    /**
     * Static nested, so rows can be created without an AgentProfit-style enclosing instance,
     * unlike AgentEarningsSonDTO.
     */
    public static class DistributionRecordListBean {

        private String agentNumberReceive;
        /**
         * agentAft and agentBef each have Name and Phone companions that are separate fields;
         * setting one does not fill the others.
         */
        private String agentAft;
        private String agentBef;
        /**
         * startSN and endSN are plain strings with no order or range check, so comparing them
         * needs parsing by the caller.
         */
        private String endSN;
        private String posType;
        private String startSN;
        private String agentAftName;
        private String id;
        private String agentAftPhone;
        /**
         * timeOperation is stored as received, with no date parsing or time-zone handling here.
         */
        private String timeOperation;
        private String agentBefPhone;
        /**
         * receiver and agentNumberReceive are separate fields, set independently.
         */
        private String receiver;
        private String agentBefName;
        /**
         * numsTerminalOperation is text and is not checked against the span from startSN to endSN.
         */
        private String numsTerminalOperation;

        /**
         * The accessors are not in declaration order, but each pair maps one-to-one to its field,
         * with no conversion.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumsTerminalOperation() {
            return numsTerminalOperation;
        }

        public void setNumsTerminalOperation(String numsTerminalOperation) {
            this.numsTerminalOperation = numsTerminalOperation;
        }

        public String getTimeOperation() {
            return timeOperation;
        }

        public void setTimeOperation(String timeOperation) {
            this.timeOperation = timeOperation;
        }



        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }


        public String getAgentNumberReceive() {
            return agentNumberReceive;
        }

        public void setAgentNumberReceive(String agentNumberReceive) {
            this.agentNumberReceive = agentNumberReceive;
        }


        public String getStartSN() {
            return startSN;
        }

        public void setStartSN(String startSN) {
            this.startSN = startSN;
        }

        public String getEndSN() {
            return endSN;
        }

        public void setEndSN(String endSN) {
            this.endSN = endSN;
        }

        public String getAgentAft() {
            return agentAft;
        }

        public void setAgentAft(String agentAft) {
            this.agentAft = agentAft;
        }

        public String getAgentAftName() {
            return agentAftName;
        }

        public void setAgentAftName(String agentAftName) {
            this.agentAftName = agentAftName;
        }

        public String getAgentAftPhone() {
            return agentAftPhone;
        }

        public void setAgentAftPhone(String agentAftPhone) {
            this.agentAftPhone = agentAftPhone;
        }

        public String getAgentBef() {
            return agentBef;
        }

        public void setAgentBef(String agentBef) {
            this.agentBef = agentBef;
        }

        public String getAgentBefName() {
            return agentBefName;
        }

        public void setAgentBefName(String agentBefName) {
            this.agentBefName = agentBefName;
        }

        public String getAgentBefPhone() {
            return agentBefPhone;
        }

        public void setAgentBefPhone(String agentBefPhone) {
            this.agentBefPhone = agentBefPhone;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }
    }
}
