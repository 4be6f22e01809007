/*
 * Implements Comparable through compareTo, so Collections.sort needs no comparator. The
 * four-argument constructor delegates with order 0, which puts such models before any model with a
 * positive order.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * One cell of the media-type grid: its name, icon resource and type id, whether it is the
 * selected type, and its sort order. Lists of models sort ascending by order.
 */
public class Model implements Comparable<Model> {
    private String name;
    private int iconRes;
    private String id;
    private boolean select;
    private int order;

    public Model(String name, int iconRes, String id, boolean select) {
        this(name, iconRes, id, select, 0);
    }

    public Model(String name, int iconRes, String id, boolean select, int order) {
        this.name = name;
        this.iconRes = iconRes;
        this.id = id;
        this.select = select;
        this.order = order;
    }

    @Override
    public int compareTo(Model other) {
        // Returns the difference of the two orders: order 2 against order 5 gives -3, so the first
        // model sorts ahead. Equal orders give 0 and keep their relative place in a stable sort
        // such as Collections.sort.
        return order - other.order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
