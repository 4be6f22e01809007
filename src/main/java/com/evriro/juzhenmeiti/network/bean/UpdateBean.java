/*
 * Holds a response made of an int error code, an error message and an UpdateData payload
 * describing version details, a download url, a package name, a change text with title and
 * timestamp, and an int update field. All fields are plain values set and read through accessors
 * with no checks. The payload type is the class nested here, not the top-level UpdateData of the
 * same package.
 */
package com.evriro.juzhenmeiti.network.bean;

public class UpdateBean {

    /**
     * Inside this class the name UpdateData resolves to the nested class below, which hides the
     * top-level UpdateData in this package; code elsewhere must write UpdateBean.UpdateData to
     * reach it.
     */
    private UpdateData data;
    private int errcode;
    private String errmsg;

    public UpdateData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(UpdateData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Not static, so each UpdateData belongs to an enclosing UpdateBean instance and outside code
     * can only create one through an existing UpdateBean, as in bean.new UpdateData().
     */
    public class UpdateData {
        private String change;
        private String change_title;
        private long change_ts;
        private String desc;
        private String force_ver;
        private String package_name;
        private int update;
        private String url;
        private String ver;

        public String getChange() {
            return change;
        }

        public String getChange_title() {
            return change_title;
        }

        public long getChange_ts() {
            return change_ts;
        }

        public String getDesc() {
            return desc;
        }

        public String getForce_ver() {
            return force_ver;
        }

        public String getPackage_name() {
            return package_name;
        }

        public int getUpdate() {
            return update;
        }

        public String getUrl() {
            return url;
        }

        public String getVer() {
            return ver;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public void setChange_title(String change_title) {
            this.change_title = change_title;
        }

        public void setChange_ts(long change_ts) {
            this.change_ts = change_ts;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setForce_ver(String force_ver) {
            this.force_ver = force_ver;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
