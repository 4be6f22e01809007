/*
 * Carries an error code, a message and one UserData with _id, nick_name and logo, all reached
 * through plain getters and setters.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * Invite-code owner lookup response.
 */
public class InvitedNameBean {
    private int errcode;
    private String errmsg;
    private UserData data;

    /**
     * UserData is not Serializable, unlike the nested beans in HomeClassBean and MediaDetailBean,
     * so it cannot be put into a Bundle as Serializable.
     */
    public static class UserData {
        private String _id;
        private String nick_name;
        private String logo;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

    /**
     * Returns null when no data object was set, so callers check it before reading the owner.
     */
    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
