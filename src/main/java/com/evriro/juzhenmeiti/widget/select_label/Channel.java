/*
 * Value object for one channel editor entry. itemType picks the row kind, title is the shown text
 * and titleCode the class code. Only itemType can change after construction.
 */
package com.evriro.juzhenmeiti.widget.select_label;

import java.io.Serializable;

/**
 * One entry of the channel editor: a channel (title and its class code) or a section title row;
 * itemType says which (see ChannelAdapter).
 */
public class Channel implements Serializable {
    private int itemType;
    private String title;
    private String titleCode;

    /**
     * Leaves itemType at its default of 0, so the entry takes the row kind that 0 stands for.
     */
    public Channel(String title, String titleCode) {
        this.title = title;
        this.titleCode = titleCode;
    }

    public Channel(int itemType, String title, String titleCode) {
        this.itemType = itemType;
        this.title = title;
        this.titleCode = titleCode;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCode() {
        return titleCode;
    }
}
