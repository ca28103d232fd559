/*
 * Holds the return code and message, a type, day, month and running totals, counts of activated
 * and non-activated machines, two URLs and a list of VideoListReponseDTO items. All values pass
 * through unchanged accessors with no parsing or checks.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class HomeInfoDTO {
    private String agentNumber;
    /**
     * These figures are Strings, not numbers, and nothing here parses them, so a value such as
     * "12" stays text until a caller converts it.
     */
    private String day;
    private String month;
    private String accumulative;
    private String nonactivated;
    private String activated;
    private String machinesGross;
    private String videoUrl;
    private String drawingUrl;
    /**
     * A boxed Integer that reads null until set, so it needs a null check before it is unboxed or
     * compared with ==.
     */
    private Integer retCode;
    private String retMessage;
    private String type;
    /**
     * The list is stored and returned by reference, so the caller and this object share one list.
     */
    private List<VideoListReponseDTO> dynamic;


    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getAccumulative() {
        return accumulative;
    }

    public void setAccumulative(String accumulative) {
        this.accumulative = accumulative;
    }

    public String getNonactivated() {
        return nonactivated;
    }

    public void setNonactivated(String nonactivated) {
        this.nonactivated = nonactivated;
    }

    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getMachinesGross() {
        return machinesGross;
    }

    public void setMachinesGross(String machinesGross) {
        this.machinesGross = machinesGross;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDrawingUrl() {
        return drawingUrl;
    }

    public void setDrawingUrl(String drawingUrl) {
        this.drawingUrl = drawingUrl;
    }

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<VideoListReponseDTO> getDynamic() {
        return dynamic;
    }

    /**
     * No copy is made, and passing null leaves the getter returning null rather than an empty
     * list.
     */
    public void setDynamic(List<VideoListReponseDTO> dynamic) {
        this.dynamic = dynamic;
    }
}
