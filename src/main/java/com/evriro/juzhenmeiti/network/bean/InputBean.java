/*
 * Describes one form input as a list item. getItemType turns the type string into an adapter view
 * type through TableTypeMapper, and the remaining members store attributes such as label,
 * placeholder, options, validation rules and switch values. Every class here implements
 * Serializable, so Java serialization writes the whole tree, including nested InputBeans inside
 * InputBeanSetParams; for that to work, every referenced field type must be serializable too.
 * Wrapper Integers keep null apart from 0. inputContent, isSelect and preselect are stored beside
 * the other fields and change only through their setters.
 */
package com.evriro.juzhenmeiti.network.bean;

import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.TableTypeMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputBean implements com.chad.library.adapter.base.entity.MultiItemEntity, Serializable {

    // Maps the input type to the list item view type
    @Override
    public int getItemType() {
        // Computed from the current type on every call rather than cached, so a later setType
        // changes the view type the adapter sees.
        return TableTypeMapper.INSTANCE.toTypeCode(type);
    }
    private String inputContent;
    /**
     * Bind, jump and required are Integer wrappers, so an unset value is null and an explicit
     * value can be 0.
     */
    private Integer bind;
    private String clearable;
    private String code;
    private String end_placeholder;
    private String end_prefix_icon;
    private String help;
    private String id;
    private String item;
    private Integer jump;
    private String jump_to;
    private String label;
    private String name;
    /**
     * Stored as given; getOptions returns this same list, not a copy.
     */
    private ArrayList<DictItemData> options;
    private InputBeanOut out;
    private InputBeanParams params;
    private String placeholder;
    private String placeholder_popup;
    private String prefix_icon;
    private ArrayList<String> related;
    private String remarks;
    private Integer required;
    /**
     * A list of RulesBean objects, distinct from InputBeanSet.rules, which holds plain Integers.
     */
    private List<RulesBean> rules;
    private InputBeanSet set;
    private String style;
    private String subject;
    private String suffix_icon;
    private String type;
    private String typeid;
    private String value;
    private List<String> preselect;
    /**
     * A primitive that is false until setSelect(true) is called.
     */
    private boolean isSelect;

    /**
     * Like every getter here, returns the stored reference, so lists from getOptions, getRelated,
     * getRules or getPreselect are the bean's own.
     */
    public final String getInputContent() {
        return inputContent;
    }

    public final void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public final Integer getBind() {
        return this.bind;
    }

    public final String getClearable() {
        return this.clearable;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEnd_placeholder() {
        return this.end_placeholder;
    }

    public final String getEnd_prefix_icon() {
        return this.end_prefix_icon;
    }

    public final String getHelp() {
        return this.help;
    }

    public final String getId() {
        return this.id;
    }

    public final String getItem() {
        return this.item;
    }

    public final Integer getJump() {
        return this.jump;
    }

    public final String getJump_to() {
        return this.jump_to;
    }


    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final ArrayList<DictItemData> getOptions() {
        return this.options;
    }

    public final InputBeanOut getOut() {
        return this.out;
    }

    public final InputBeanParams getParams() {
        return this.params;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final String getPlaceholder_popup() {
        return this.placeholder_popup;
    }

    public final String getPrefix_icon() {
        return this.prefix_icon;
    }

    public final ArrayList<String> getRelated() {
        return this.related;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final Integer getRequired() {
        return this.required;
    }

    public final List<RulesBean> getRules() {
        return this.rules;
    }

    public final InputBeanSet getSet() {
        return this.set;
    }

    public final String getStyle() {
        return this.style;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getSuffix_icon() {
        return this.suffix_icon;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTypeid() {
        return this.typeid;
    }

    public final String getValue() {
        return this.value;
    }

    public final List<String> getPreselect() {
        return preselect;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setPreselect(List<String> preselect) {
        this.preselect = preselect;
    }

    public final void setSelect(boolean select) {
        isSelect = select;
    }

    public final void setBind(Integer bind) {
        this.bind = bind;
    }

    public final void setClearable(String clearable) {
        this.clearable = clearable;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setEnd_placeholder(String end_placeholder) {
        this.end_placeholder = end_placeholder;
    }

    public final void setEnd_prefix_icon(String end_prefix_icon) {
        this.end_prefix_icon = end_prefix_icon;
    }

    public final void setHelp(String help) {
        this.help = help;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setItem(String item) {
        this.item = item;
    }

    public final void setJump(Integer jump) {
        this.jump = jump;
    }

    public final void setJump_to(String jump_to) {
        this.jump_to = jump_to;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOptions(ArrayList<DictItemData> options) {
        this.options = options;
    }

    public final void setOut(InputBeanOut out) {
        this.out = out;
    }

    public final void setParams(InputBeanParams params) {
        this.params = params;
    }

    public final void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public final void setPlaceholder_popup(String placeholder_popup) {
        this.placeholder_popup = placeholder_popup;
    }

    public final void setPrefix_icon(String prefix_icon) {
        this.prefix_icon = prefix_icon;
    }

    public final void setRelated(ArrayList<String> related) {
        this.related = related;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setRequired(Integer required) {
        this.required = required;
    }

    public final void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }

    public final void setSet(InputBeanSet set) {
        this.set = set;
    }

    public final void setStyle(String style) {
        this.style = style;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setSuffix_icon(String suffix_icon) {
        this.suffix_icon = suffix_icon;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Holds only an align string, reached through getOut.
     */
    public static final class InputBeanOut implements Serializable {
        private String align;

        public final String getAlign() {
            return this.align;
        }

        public final void setAlign(String align) {
            this.align = align;
        }
    }

    /**
     * Each value is an Integer or String that may be null; nothing in this class gives a default.
     */
    public static final class InputBeanParams implements Serializable {
        private Integer active_value;
        private Integer auto;
        private Integer inactive_value;
        private String mode;

        public final Integer getActive_value() {
            return this.active_value;
        }

        public final Integer getAuto() {
            return this.auto;
        }

        public final Integer getInactive_value() {
            return this.inactive_value;
        }

        public final String getMode() {
            return this.mode;
        }

        public final void setActive_value(Integer active_value) {
            this.active_value = active_value;
        }

        public final void setAuto(Integer auto) {
            this.auto = auto;
        }

        public final void setInactive_value(Integer inactive_value) {
            this.inactive_value = inactive_value;
        }

        public final void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * Groups further settings: a convert list, an icon, logics, an extra DictItemData option, a
     * placeholder, integer rules and nested params.
     */
    public static final class InputBeanSet implements Serializable {
        private List<String> convert;
        private String icon;
        private Integer logics;
        /**
         * One DictItemData kept apart from the outer options list.
         */
        private DictItemData opt_other;
        private InputBeanSetParams params;
        private String placeholder;
        /**
         * Integers, unlike the outer rules field, which holds RulesBean objects.
         */
        private List<Integer> rules;

        public final List<String> getConvert() {
            return this.convert;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final Integer getLogics() {
            return this.logics;
        }

        public final DictItemData getOpt_other() {
            return this.opt_other;
        }

        public final InputBeanSetParams getParams() {
            return this.params;
        }

        public final String getPlaceholder() {
            return this.placeholder;
        }

        public final List<Integer> getRules() {
            return this.rules;
        }

        public final void setConvert(List<String> convert) {
            this.convert = convert;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setLogics(Integer logics) {
            this.logics = logics;
        }

        public final void setOpt_other(DictItemData opt_other) {
            this.opt_other = opt_other;
        }

        public final void setParams(InputBeanSetParams params) {
            this.params = params;
        }

        public final void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public final void setRules(List<Integer> rules) {
            this.rules = rules;
        }

        /**
         * Holds whole InputBean objects under auto and mode, which makes the structure recursive;
         * the outer InputBeanParams uses the same names with Integer and String types.
         */
        public static final class InputBeanSetParams implements Serializable {
            private InputBean auto;
            private InputBean mode;

            public final InputBean getAuto() {
                return this.auto;
            }

            public final InputBean getMode() {
                return this.mode;
            }

            public final void setAuto(InputBean auto) {
                this.auto = auto;
            }

            public final void setMode(InputBean mode) {
                this.mode = mode;
            }
        }

    }

    /**
     * Stores the attributes of one validation rule; nothing in this class applies the pattern or
     * the length limits, it only holds them.
     */
    public static final class RulesBean implements Serializable {
        private String id;
        /**
         * Maxlength and minlength are independent nullable Integers, and nothing checks that the
         * minimum is not above the maximum.
         */
        private Integer maxlength;
        private String message;
        private Integer minlength;
        private String pattern;
        private Integer required;
        private String response;
        private String type;

        public final String getId() {
            return this.id;
        }

        public final Integer getMaxlength() {
            return this.maxlength;
        }

        public final String getMessage() {
            return this.message;
        }

        public final Integer getMinlength() {
            return this.minlength;
        }

        public final String getPattern() {
            return this.pattern;
        }

        public final Integer getRequired() {
            return this.required;
        }

        public final String getResponse() {
            return this.response;
        }

        public final String getType() {
            return this.type;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setMaxlength(Integer maxlength) {
            this.maxlength = maxlength;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final void setMinlength(Integer minlength) {
            this.minlength = minlength;
        }

        public final void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public final void setRequired(Integer required) {
            this.required = required;
        }

        public final void setResponse(String response) {
            this.response = response;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

}
