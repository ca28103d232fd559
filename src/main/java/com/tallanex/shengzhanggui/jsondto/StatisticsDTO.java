/*
 * Response with nine counters in three families, sum, act and tra, each split into D, M and All
 * variants, plus a picture URL. Every value is a string as received, so callers parse before doing
 * arithmetic. None of the values is derived from the others here.
 */
package com.tallanex.shengzhanggui.jsondto;

public class StatisticsDTO extends BaseDTO {

    private String sumD;
    private String sumM;
    private String sumAll;
    private String actD;
    private String actM;
    private String actAll;
    private String traD;
    private String traM;
    private String traAll;
    private String picUrl;

    public String getSumD() {
        return sumD;
    }

    public String getSumM() {
        return sumM;
    }

    public String getSumAll() {
        return sumAll;
    }

    public String getActD() {
        return actD;
    }

    public String getActM() {
        return actM;
    }

    public String getActAll() {
        return actAll;
    }

    public String getTraD() {
        return traD;
    }

    public String getTraM() {
        return traM;
    }

    public String getTraAll() {
        return traAll;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
