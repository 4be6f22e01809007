/*
 * Plain holder with getters and setters only; every value is whatever the parser or a setter last
 * stored. Place_Converter writes the whole object with Gson, so each non-transient field here,
 * nested beans included, becomes part of the stored JSON. Gson matches fields by name, so renaming
 * one makes cached rows lose that value when they are read.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A media "place" as lists and scans carry it: id, name, media type id (gid), kind (type "0"
 * business, "1" self media), field, mode, pin state, latest notice, services, match rule, position
 * and the owner; also kept as JSON in the home media cache.
 */
public class PlaceBean implements Serializable {
    private String _id;
    private String name;
    private String gid;
    /**
     * Kept as a string, so the kind must be compared as "0" or "1", not as a number.
     */
    private String type;
    private String field;
    /**
     * Boxed, so an absent mode stays null, and unboxing it without a check throws.
     */
    private Integer mode;
    private PnBean pn;
    private NotifyBean notify;
    /**
     * Declared as ArrayList, which is Serializable, but Java serialization of a PlaceBean still
     * fails unless every nested type, MediaServiceData included, is Serializable too.
     */
    private ArrayList<MediaServiceData> services;
    private MatchBean match;
    /**
     * The numbers are kept in the order received; nothing here checks the list size.
     */
    private List<Double> position;
    private AuthorBean author;
    /**
     * addr, addr_name and district are independent strings; nothing here keeps them consistent
     * with each other or with position.
     */
    private String addr;
    private String addr_name;
    private String district;
    private String desc;
    /**
     * Price, created and person are primitives that read 0 when the data omits them, so 0 can mean
     * either missing or a real zero.
     */
    private int price;
    private long created;
    private int person;
    /**
     * Null when absent, like every other object field here.
     */
    private MediaDetailNumBean num;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public PnBean getPn() {
        return pn;
    }

    public void setPn(PnBean pn) {
        this.pn = pn;
    }

    public NotifyBean getNotify() {
        return notify;
    }

    public void setNotify(NotifyBean notify) {
        this.notify = notify;
    }

    public ArrayList<MediaServiceData> getServices() {
        return services;
    }

    public void setServices(ArrayList<MediaServiceData> services) {
        this.services = services;
    }

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public List<Double> getPosition() {
        return position;
    }

    public void setPosition(List<Double> position) {
        this.position = position;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr_name() {
        return addr_name;
    }

    public void setAddr_name(String addr_name) {
        this.addr_name = addr_name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public MediaDetailNumBean getNum() {
        return num;
    }

    public void setNum(MediaDetailNumBean num) {
        this.num = num;
    }
}
