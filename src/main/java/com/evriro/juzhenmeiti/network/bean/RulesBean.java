/*
 * Holds one set of limits and prompt texts under a string id. The ints are min, max, start_max,
 * end_max, txt_img and txt_max, and the strings are tip, start_tip, end_tip, tip_input and msg. It
 * has only getters and setters, with no check that min stays below max and no other relation
 * enforced between the values.
 */
package com.evriro.juzhenmeiti.network.bean;

public class RulesBean {

    private String id;
    /**
     * Int fields read as 0 when never set, and string fields read as null.
     */
    private int min;
    private int max;
    private int start_max;
    private int end_max;
    private String start_tip;
    private String end_tip;
    private String tip;
    private String msg;
    private String tip_input;
    private int txt_img;
    private int txt_max;

    public int getEnd_max() {
        return end_max;
    }

    public String getEnd_tip() {
        return end_tip;
    }

    public String getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String getMsg() {
        return msg;
    }

    public int getStart_max() {
        return start_max;
    }

    public String getStart_tip() {
        return start_tip;
    }

    public String getTip() {
        return tip;
    }

    public String getTip_input() {
        return tip_input;
    }

    public int getTxt_img() {
        return txt_img;
    }

    public int getTxt_max() {
        return txt_max;
    }

    public void setEnd_max(int end_max) {
        this.end_max = end_max;
    }

    public void setEnd_tip(String end_tip) {
        this.end_tip = end_tip;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStart_max(int start_max) {
        this.start_max = start_max;
    }

    public void setStart_tip(String start_tip) {
        this.start_tip = start_tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTip_input(String tip_input) {
        this.tip_input = tip_input;
    }

    public void setTxt_img(int txt_img) {
        this.txt_img = txt_img;
    }

    public void setTxt_max(int txt_max) {
        this.txt_max = txt_max;
    }
}
