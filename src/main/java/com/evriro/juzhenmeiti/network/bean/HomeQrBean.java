/*
 * Holds two strings, encodeUrl and ocr, each with a plain getter and setter; neither is validated
 * and both start as null.
 */
package com.evriro.juzhenmeiti.network.bean;

public class HomeQrBean {
    private String encodeUrl;
    private String ocr;

    public String getEncodeUrl() {
        return encodeUrl;
    }

    public String getOcr() {
        return ocr;
    }

    public void setEncodeUrl(String encodeUrl) {
        this.encodeUrl = encodeUrl;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }
}
