/*
 * Wraps a media detail response in three levels. The bean holds an error code, a message and a
 * DataBean. DataBean holds the place as MediaDetailViewData, a MediaExtra and a ChangeBean.
 * ChangeBean holds the new mode and description, each with a HisBean review record. DataBean,
 * ChangeBean and HisBean are Serializable, so a whole DataBean can be passed between screens as
 * one object.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;

/**
 * Media detail response: the place, its extra state and the pending change.
 */
public class MediaDetailBean {
    private int errcode;
    private String errmsg;
    private DataBean data;

    /**
     * Serializing a DataBean also serializes place, extra and change. MediaDetailViewData and
     * MediaExtra therefore have to be Serializable as well, or writing a DataBean throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private MediaDetailViewData place;
        private MediaExtra extra;
        private ChangeBean change;

        /**
         * A change under review: the new mode, and the review state (flag: -1 under review, 0
         * passed, 1 failed) of the description and mode changes.
         */
        public static class ChangeBean implements Serializable {
            /**
             * mode is boxed, so null stays distinct from mode 0.
             */
            private Integer mode;
            private String desc;
            private HisBean desc_his;
            /**
             * The same HisBean type serves both the description review and the mode review.
             */
            private HisBean mode_his;

            public static class HisBean implements Serializable {
                /**
                 * flag is a boxed Integer, so an absent flag reads null, which matches none of the
                 * three review states.
                 */
                private Integer flag;
                private String msg;

                public Integer getFlag() {
                    return flag;
                }

                public void setFlag(Integer flag) {
                    this.flag = flag;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }

            public Integer getMode() {
                return mode;
            }

            public void setMode(Integer mode) {
                this.mode = mode;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public HisBean getDesc_his() {
                return desc_his;
            }

            public void setDesc_his(HisBean desc_his) {
                this.desc_his = desc_his;
            }

            public HisBean getMode_his() {
                return mode_his;
            }

            public void setMode_his(HisBean mode_his) {
                this.mode_his = mode_his;
            }
        }

        public MediaDetailViewData getPlace() {
            return place;
        }

        public void setPlace(MediaDetailViewData place) {
            this.place = place;
        }

        public MediaExtra getExtra() {
            return extra;
        }

        public void setExtra(MediaExtra extra) {
            this.extra = extra;
        }

        /**
         * Returns null when no change object was set.
         */
        public ChangeBean getChange() {
            return change;
        }

        public void setChange(ChangeBean change) {
            this.change = change;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
