/*
 * Adds five independent strings to BaseDTO, each returned unchanged and null until written from
 * outside; none depends on another.
 */
package com.tallanex.shengzhanggui.jsondto;

public class NewUploadDTO extends BaseDTO {

    private String back;
    private String positive;
    private String idcardUrl;
    private String licenseUrl;
    private String autograph;

    public String getBack() {
        return back;
    }

    public String getPositive() {
        return positive;
    }

    public String getIdcardUrl() {
        return idcardUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getAutograph() {
        return autograph;
    }
}
