/*
 * Groups one dated batch of activation and thaw values with the detail rows behind it, each row a
 * ThawTwoListInfo; every scalar value is a string.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class ThawOneListInfo {
    private String activation;
    private String thaw;
    private String date;
    /**
     * Detail rows; null until set, and the getter hands back this same list.
     */
    private List<ThawTwoListInfo> list;

    public String getActivation() {
        return activation;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getThaw() {
        return thaw;
    }

    public void setThaw(String thaw) {
        this.thaw = thaw;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ThawTwoListInfo> getList() {
        return list;
    }

    public void setList(List<ThawTwoListInfo> list) {
        this.list = list;
    }
}
