/*
 * Collects a result code and message along with several lists of string-to-string maps, a list of
 * strings and a list of MercRateDTO entries, each exposed through one getter/setter pair. Nothing
 * converts or checks the data. A list that was never set stays null, so callers must test for null
 * before iterating.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonInfoListDTO {
    private String retMessage;
    /**
     * Primitive, so an unset code reads as 0.
     */
    private int retCode;
    /**
     * Each element is a map from string keys to string values; this class does not fix which key
     * names appear.
     */
    private List<Map<String,String>> list;

    private List<Map<String, String>> title;

    /**
     * Typed as the concrete ArrayList rather than List, so its setter accepts only an ArrayList or
     * a subclass of it.
     */
    private ArrayList<String> retData;

    private List<Map<String, String>> terminalTwo;

    private List<Map<String, String>> terminal;

    private List<Map<String, String>> agentLevel;

    /**
     * Holds MercRateDTO objects rather than maps, unlike the other lists here.
     */
    private List<MercRateDTO> responseDate;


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
    public List<Map<String, String>> getList() {
        return list;
    }

    public void setList(List<Map<String, String>> list) {
        this.list = list;
    }

    public List<Map<String, String>> getTitle() {
        return title;
    }

    public void setTitle(List<Map<String, String>> title) {
        this.title = title;
    }

    public List<Map<String, String>> getTerminalTwo() {
        return terminalTwo;
    }

    public void setTerminalTwo(List<Map<String, String>> terminalTwo) {
        this.terminalTwo = terminalTwo;
    }

    public List<Map<String, String>> getTerminal() {
        return terminal;
    }

    public void setTerminal(List<Map<String, String>> terminal) {
        this.terminal = terminal;
    }

    public List<Map<String, String>> getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(List<Map<String, String>> agentLevel) {
        this.agentLevel = agentLevel;
    }

    public List<MercRateDTO> getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(List<MercRateDTO> responseDate) {
        this.responseDate = responseDate;
    }



    public ArrayList<String> getRetData() {
        return retData;
    }

    public void setRetData(ArrayList<String> retData) {
        this.retData = retData;
    }
}
