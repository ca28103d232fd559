/*
 * Response with retCode, retMessage, today, dateCurve and a list of CurveInfoList entries, filled
 * by Gson from keys that match the field names.
 */
package com.tallanex.shengzhanggui.jsondto;

import java.util.List;

public class NewMerchantReponseDTO {

   /**
    * Boxed Integer, so an absent retCode stays null, and unboxing it in a comparison would throw.
    */
   private Integer retCode;
   private String retMessage;
   private String today;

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

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDateCurve() {
        return dateCurve;
    }

    public void setDateCurve(String dateCurve) {
        this.dateCurve = dateCurve;
    }

    public List<CurveInfoList> getList() {
        return list;
    }

    public void setList(List<CurveInfoList> list) {
        this.list = list;
    }

    private String dateCurve;

    private List<CurveInfoList> list;

}
