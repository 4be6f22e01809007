/*
 * Serializable holder of reward settings: a method, a range from start_ts to end_ts, a symbol, an
 * amount, a count and a group of quant values. Equality and hashing look at only some of the
 * fields. Two instances that differ only in quant_max, quant_min, quant_label or quant_type
 * therefore count as equal, which matters when these beans are kept in sets or used as map keys.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape. Adding
 * or removing fields therefore makes earlier serialized copies unreadable.
 */
public class RewardBean implements Serializable {
    private int method;
    private long start_ts;
    private long end_ts;
    private String symbol;
    private int amount;
    private int count;
    private int quant;
    private int quant_max;
    private int quant_min;
    private String quant_label;
    /**
     * Defaults to -1 rather than 0 when never set, while type below starts at 0.
     */
    private int quant_type = -1;
    private int type = 0;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RewardBean that = (RewardBean) o;
        // Objects.equals on the int fields autoboxes them and compares values, giving the same
        // result as ==. The eight fields compared here are exactly the ones hashed in hashCode, so
        // equal objects always have equal hashes.
        return method == that.method &&
                start_ts == that.start_ts &&
                end_ts == that.end_ts &&
                type == that.type &&
                Objects.equals(symbol, that.symbol) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(count, that.count) &&
                Objects.equals(quant, that.quant);
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public long getEnd_ts() {
        return end_ts;
    }

    public int getMethod() {
        return method;
    }

    public int getQuant() {
        return quant;
    }

    public String getQuant_label() {
        return quant_label;
    }

    public int getQuant_max() {
        return quant_max;
    }

    public int getQuant_min() {
        return quant_min;
    }

    public int getQuant_type() {
        return quant_type;
    }

    public long getStart_ts() {
        return start_ts;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so any field added to one must also be added to
        // the other.
        return Objects.hash(method, start_ts, end_ts, symbol, amount, type, count, quant);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnd_ts(long end_ts) {
        this.end_ts = end_ts;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setQuant(int quant) {
        this.quant = quant;
    }

    public void setQuant_label(String quant_label) {
        this.quant_label = quant_label;
    }

    public void setQuant_max(int quant_max) {
        this.quant_max = quant_max;
    }

    public void setQuant_min(int quant_min) {
        this.quant_min = quant_min;
    }

    public void setQuant_type(int quant_type) {
        this.quant_type = quant_type;
    }

    public void setStart_ts(long start_ts) {
        this.start_ts = start_ts;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }
}
