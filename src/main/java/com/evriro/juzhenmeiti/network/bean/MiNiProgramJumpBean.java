/*
 * Describes one jump config: a boxed id and flag, the type and schema strings, a BindBean, the
 * inputs list and a readme guide. Each has a getter and a setter, and the class has no logic of
 * its own.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

/**
 * Jump (link style) config from the "jump" app URL list: id and flag (0 = enabled), the kind (web,
 * schema, mp, mpa, urlps), the app schema, the bind target and the inputs the user fills in.
 */
public class MiNiProgramJumpBean {
    private Integer id;
    /**
     * flag is boxed, so an absent flag reads null. Unboxing it for a comparison such as flag == 0
     * then throws a NullPointerException.
     */
    private Integer flag;
    private String type;
    private String schema;
    private BindBean bind;
    /**
     * The list may be null or empty; the getter and setter pass the same list through without
     * copying it.
     */
    private List<InputBean> inputs;
    /**
     * Guide for this link style: empty, a page address (http...) or HTML text.
     */
    private String readme;

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    /**
     * The extra key (name) the built link is stored under, and its fixed value.
     */
    public static class BindBean {
        /**
         * name and value both stay null unless they are parsed or set.
         */
        private String name;
        private String value;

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
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public BindBean getBind() {
        return bind;
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
    }

    public List<InputBean> getInputs() {
        return inputs;
    }

    public void setInputs(List<InputBean> inputs) {
        this.inputs = inputs;
    }
}
