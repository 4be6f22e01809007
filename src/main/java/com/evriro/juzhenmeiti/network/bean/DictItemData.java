/*
 * Serializable bean for one dictionary option, filled by JSON parsing or by the two constructors
 * and then changed in place through setters, so the same instance can travel in a Bundle or Intent
 * as Serializable. The nested OptionsBean list and the related list hang off it and are serialized
 * along with it. All numeric flags are boxed Integer, so a missing value reads null and stays
 * distinct from 0.
 */
package com.evriro.juzhenmeiti.network.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary option item (forms, dialogs, DictCache): id and name, the value it stands for, default marks (def, defaultX from "default"; 0 = default), the selection state the adapters keep, remarks, jump_to/related for form logic, and options with labels for jump types.
 */
public class DictItemData implements Serializable {
    private String id;
    private String name;
    private String value;
    private String label;
    private String remarks;
    private String msg;
    /**
     * It is boxed like the other flags, so a check such as def == 0 unboxes it and throws a
     * NullPointerException when the value is null.
     */
    private Integer def;
    /**
     * The JSON key "default" is a Java keyword, so both the Gson and the fastjson annotation map
     * it onto defaultX. Dropping either annotation leaves defaultX null whenever that library does
     * the parsing.
     */
    @SerializedName("default")
    @JSONField(name = "default")
    private Integer defaultX;
    private Integer flag;
    private Integer other;
    private String type;
    private String placeholder;
    private Integer multiple;
    /**
     * This is a primitive boolean, so an item starts unselected (false) until setSelect changes
     * it.
     */
    private boolean select;
    private String inputContent;
    private String jump_to;
    private String jump_id;
    private ArrayList<String> related;
    private List<OptionsBean> options;

    /**
     * OptionsBean must be Serializable too: serializing a DictItemData walks the options list, and
     * a non-serializable element would make it throw NotSerializableException.
     */
    public static class OptionsBean implements Serializable {
        private Integer id;
        private String name;
        private ArrayList<String> labels;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<String> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }
    }

    /**
     * Leaves every field null, or false for select, so parsers and callers fill it through
     * setters.
     */
    public DictItemData() {
    }

    /**
     * Builds a bare id/name item; every other field stays null and select stays false.
     */
    public DictItemData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getDef() {
        return def;
    }

    public void setDef(Integer def) {
        this.def = def;
    }

    public Integer getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(Integer defaultX) {
        this.defaultX = defaultX;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getOther() {
        return other;
    }

    public void setOther(Integer other) {
        this.other = other;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Integer getMultiple() {
        return multiple;
    }

    public void setMultiple(Integer multiple) {
        this.multiple = multiple;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getJump_to() {
        return jump_to;
    }

    public void setJump_to(String jump_to) {
        this.jump_to = jump_to;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this item.
     */
    public ArrayList<String> getRelated() {
        return related;
    }

    public void setRelated(ArrayList<String> related) {
        this.related = related;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }
}
