/*
 * Paged response with a count, error code, message and a list of ContactAddressData entries, each
 * holding an id, name and address plus two boolean flags. Everything implements Serializable and
 * has no logic beyond field access.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;

public class ContactAddressBean implements Serializable {

    private int count;
    private int errcode;
    private String errmsg;
    private List<ContactAddressData> data;

    public int getCount() {
        return count;
    }

    public List<ContactAddressData> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<ContactAddressData> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Not static, so each entry keeps a reference to its ContactAddressBean, and Java
     * serialization of one entry writes the enclosing response too.
     */
    public class ContactAddressData implements Serializable{

        private String _id;
        private String name;
        private String addr;
        /**
         * Both flags start false and are reached as isSelect/setSelect and isVisible/setVisible.
         * Unlike the other three fields, they are changed only through these setters.
         */
        private boolean isSelect;
        private boolean isVisible;
        public String get_id() {
            return _id;
        }

        public String getAddr() {
            return addr;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }
    }
}
