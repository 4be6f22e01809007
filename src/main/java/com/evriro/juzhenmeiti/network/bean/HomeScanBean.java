/*
 * Describes a response made of an errcode and errmsg plus a nested HomeScanData payload. That
 * payload carries its own errmsg, a type, a state and an InfoBean. The InfoBean groups many
 * values, including the PlaceBean and ExtraMediaStatusBean types that HomeMediaDataDao persists.
 * Every class here only stores values: setters assign without checks, object fields start as null,
 * and numeric fields start at 0.
 */
package com.evriro.juzhenmeiti.network.bean;

public class HomeScanBean {

    /**
     * Stays null unless set, so getData() can return null.
     */
    private HomeScanData data;
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int errcode;
    private String errmsg;

    public HomeScanData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(HomeScanData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Static nested class, so it can be created without an enclosing HomeScanBean instance.
     */
    public static class HomeScanData {

        /**
         * Separate from the outer errmsg; setting one never changes the other.
         */
        private String errmsg;
        private InfoBean info;
        private String type;
        /**
         * A primitive int that defaults to 0 when never set.
         */
        private int state;

        public String getErrmsg() {
            return errmsg;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Also static, nested inside HomeScanData and built on its own.
         */
        public static class InfoBean {

            private String ads;
            private String addr_name;
            private AuthorBean author;
            private int cell_style;
            private ContentBean content;
            /**
             * Created and timestamp are primitive longs, so an absent value reads as 0, never as
             * null.
             */
            private long created;
            /**
             * The same types that HomeMediaDataDao converts to text for the EXTRA and PLACE
             * columns.
             */
            private ExtraMediaStatusBean extra;
            private String icode;
            private String idcode;
            private String label;
            private int lbs;
            private AgentPutLinKData link;
            private String nick_name;
            private MediaDetailNumBean num;
            /**
             * The simple name ParamsBean resolves to the sibling class HomeScanData.ParamsBean,
             * because a member type in an enclosing scope shadows a same-named type from the
             * package.
             */
            private ParamsBean params;
            private PlaceBean place;
            private String qr;
            private String ref;
            private RewardBean reward;
            private String share_user;
            private String sid;
            private StyleJsBean style_js;
            private long timestamp;
            private String title;
            private String url;
            private UserStatusBean user_status;
            private String web;

            /**
             * These accessors come before the field they use; in Java, field order does not affect
             * methods.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            /**
             * Holds the value behind get_id and set_id, like every other field in the class.
             */
            private String _id;

            public String getAddr_name() {
                return addr_name;
            }

            public String getAds() {
                return ads;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public int getCell_style() {
                return cell_style;
            }

            public ContentBean getContent() {
                return content;
            }

            public long getCreated() {
                return created;
            }

            public ExtraMediaStatusBean getExtra() {
                return extra;
            }

            public String getIcode() {
                return icode;
            }

            public String getIdcode() {
                return idcode;
            }

            public String getLabel() {
                return label;
            }

            public int getLbs() {
                return lbs;
            }

            public AgentPutLinKData getLink() {
                return link;
            }

            public String getNick_name() {
                return nick_name;
            }

            public MediaDetailNumBean getNum() {
                return num;
            }

            public ParamsBean getParams() {
                return params;
            }

            public PlaceBean getPlace() {
                return place;
            }

            public String getQr() {
                return qr;
            }

            public String getRef() {
                return ref;
            }

            public RewardBean getReward() {
                return reward;
            }

            public String getShare_user() {
                return share_user;
            }

            public String getSid() {
                return sid;
            }

            public StyleJsBean getStyle_js() {
                return style_js;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public UserStatusBean getUser_status() {
                return user_status;
            }

            public String getWeb() {
                return web;
            }


            public void setAddr_name(String addr_name) {
                this.addr_name = addr_name;
            }

            public void setAds(String ads) {
                this.ads = ads;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setCell_style(int cell_style) {
                this.cell_style = cell_style;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public void setCreated(long created) {
                this.created = created;
            }

            public void setExtra(ExtraMediaStatusBean extra) {
                this.extra = extra;
            }

            public void setIcode(String icode) {
                this.icode = icode;
            }

            public void setIdcode(String idcode) {
                this.idcode = idcode;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLbs(int lbs) {
                this.lbs = lbs;
            }

            public void setLink(AgentPutLinKData link) {
                this.link = link;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setNum(MediaDetailNumBean num) {
                this.num = num;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public void setPlace(PlaceBean place) {
                this.place = place;
            }

            public void setQr(String qr) {
                this.qr = qr;
            }

            public void setRef(String ref) {
                this.ref = ref;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

            public void setShare_user(String share_user) {
                this.share_user = share_user;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setStyle_js(StyleJsBean style_js) {
                this.style_js = style_js;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUser_status(UserStatusBean user_status) {
                this.user_status = user_status;
            }

            public void setWeb(String web) {
                this.web = web;
            }
        }

        /**
         * Holds one hash string; it is the type of InfoBean's params field.
         */
        public static class ParamsBean {
            private String hash;

            public String getHash() {
                return hash;
            }

            public void setHash(String hash) {
                this.hash = hash;
            }
        }
    }
}
