/*
 * A response with a nested pmsAgentInfo object holding the corporation name and identity number;
 * getPmsAgentInfo returns null when that object was absent.
 */
package com.tallanex.shengzhanggui.jsondto;

public class AuthenticationBeforeInfoDTO extends BaseDTO {

    private PmsAgentInfoBean pmsAgentInfo;

    public PmsAgentInfoBean getPmsAgentInfo() {
        return pmsAgentInfo;
    }

    public static class PmsAgentInfoBean {
        private String corporationName;
        private String corporationIdenNumber;

        public String getCorporationName() {
            return corporationName;
        }

        public String getCorporationIdenNumber() {
            return corporationIdenNumber;
        }
    }
}
