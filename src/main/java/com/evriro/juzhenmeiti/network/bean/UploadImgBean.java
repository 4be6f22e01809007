/*
 * Plain holder for an upload reply: errcode and errmsg carry the status, and data holds one
 * UploadImgData. Only the nested data type is Serializable, so the stored file's description can
 * be passed on by itself but the whole reply cannot.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

/**
 * Upload response: errcode/errmsg and the stored file (id, size and, for images and videos, width,
 * height, duration, screenshot and class).
 */
public class UploadImgBean {
    private int errcode;
    private String errmsg;
    private UploadImgData data;

    public static class UploadImgData implements Serializable {
        private String id;
        /**
         * Width, height, duration and cls are boxed, so they stay null for uploads that lack them,
         * such as files without dimensions; unboxing any of them without a null check throws.
         */
        private Integer width;
        private Integer height;
        private Double duration;
        /**
         * Size arrives as a string, not a number, so parse it before doing arithmetic with it.
         */
        private String size;
        /**
         * Null when the upload has no screenshot.
         */
        private String screenshot;
        private Integer cls;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public Double getDuration() {
            return duration;
        }

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public Integer getCls() {
            return cls;
        }

        public void setCls(Integer cls) {
            this.cls = cls;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public UploadImgData getData() {
        return data;
    }

    public void setData(UploadImgData data) {
        this.data = data;
    }
}
