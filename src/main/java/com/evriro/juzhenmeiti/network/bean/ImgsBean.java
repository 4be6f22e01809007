/*
 * Groups three SimplateBean references: two single ones, dict and invited, and the
 * poster_simplates list. All three start as null. The getter returns the stored ArrayList itself,
 * so changes made through it alter this bean.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.ArrayList;

public class ImgsBean {
    private SimplateBean dict;
    private SimplateBean invited;
    private ArrayList<SimplateBean> poster_simplates;

    public SimplateBean getDict() {
        return dict;
    }

    public SimplateBean getInvited() {
        return invited;
    }

    public ArrayList<SimplateBean> getPoster_simplates() {
        return poster_simplates;
    }

    public void setDict(SimplateBean dict) {
        this.dict = dict;
    }

    public void setInvited(SimplateBean invited) {
        this.invited = invited;
    }

    public void setPoster_simplates(ArrayList<SimplateBean> poster_simplates) {
        this.poster_simplates = poster_simplates;
    }
}
