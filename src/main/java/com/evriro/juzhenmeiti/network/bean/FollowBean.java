/*
 * Response listing follow records. Each FollowData carries an id, a created value and an
 * AuthorBean holding an id, logo, nickname, two integer states and a follow flag. The classes nest
 * as non-static inner classes, so an AuthorBean can only be built through a FollowData, which in
 * turn needs a FollowBean. None of these classes implements Serializable.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class FollowBean {
    private int count;
    private int errcode;
    private String errmsg;
    private List<FollowData> data;

    public class FollowData {
        private AuthorBean author;
        /**
         * A long that defaults to 0 when absent.
         */
        private long created;
        private String _id;

        public AuthorBean getAuthor() {
            return author;
        }

        public long getCreated() {
            return created;
        }

        public String get_id() {
            return _id;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Built as followData.new AuthorBean(), so every author keeps a reference to its
         * FollowData and, through it, to the FollowBean.
         */
        public class AuthorBean {
            private String _id;
            private int ep_state;
            private String logo;
            private String nick_name;
            private int auth_state;
            /**
             * The initializer applies only when the constructor runs; setFollow is the only shown
             * way to change the flag.
             */
            private boolean isFollow = true;//默认展示的是已关注的

            public int getAuth_state() {
                return auth_state;
            }

            public int getEp_state() {
                return ep_state;
            }

            public String getLogo() {
                return logo;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String get_id() {
                return _id;
            }

            public boolean isFollow() {
                return isFollow;
            }

            public void setAuth_state(int auth_state) {
                this.auth_state = auth_state;
            }

            public void setEp_state(int ep_state) {
                this.ep_state = ep_state;
            }

            public void setFollow(boolean follow) {
                isFollow = follow;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }

    public int getCount() {
        return count;
    }

    public List<FollowData> getData() {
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

    public void setData(List<FollowData> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}
