/*
 * Holds a body string and two ints, fmt and height, compared by value. equals and hashCode both
 * use all three fields, so instances with the same body, fmt and height are equal and hash alike,
 * which keeps them consistent in hash-based collections.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.Objects;

public class StyleJsBean {

    private String body;
    private int fmt;
    private int height;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance is never equal to a StyleJsBean.
        if (o == null || getClass() != o.getClass()) return false;
        StyleJsBean that = (StyleJsBean) o;
        return height == that.height &&
                fmt == that.fmt &&
                Objects.equals(body, that.body);
    }

    public String getBody() {
        return body;
    }

    public int getFmt() {
        return fmt;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int hashCode() {

        return Objects.hash(height, fmt, body);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFmt(int fmt) {
        this.fmt = fmt;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
