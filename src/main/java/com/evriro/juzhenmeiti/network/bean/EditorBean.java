/*
 * Mutable holder that pairs an int flag and a url string with an optional PosterBean, which
 * carries preview and subtitle strings and a list of color strings; every accessor just reads or
 * writes one field, and poster stays null until set.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class EditorBean {

    private PosterBean poster;
    private int flag;
    private String url;

    public int getFlag() {
        return flag;
    }

    public PosterBean getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPoster(PosterBean poster) {
        this.poster = poster;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Inner, not static, so a PosterBean built in code needs an enclosing EditorBean, as in
     * editor.new PosterBean().
     */
    public class PosterBean {

        private String preview;
        private String subtitle;
        private List<String> color;

        public List<String> getColor() {
            return color;
        }

        public String getPreview() {
            return preview;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setColor(List<String> color) {
            this.color = color;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
