/*
 * Holds a time window as start_ts and end_ts, a second window as valid_start_ts and valid_end_ts,
 * an integer time_tp and a PolygonBean. The timestamps are primitive longs, so a value that was
 * never set reads as 0. Setters store values without checking, for example that a start comes
 * before its end.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;

public class MatchBean implements Serializable {

    private long end_ts;
    private PolygonBean polygon;
    private long start_ts;
    private int time_tp;
    private long valid_end_ts;
    private long valid_start_ts;

    public long getEnd_ts() {
        return end_ts;
    }

    public PolygonBean getPolygon() {
        return polygon;
    }

    public long getStart_ts() {
        return start_ts;
    }

    public int getTime_tp() {
        return time_tp;
    }

    public long getValid_end_ts() {
        return valid_end_ts;
    }

    public long getValid_start_ts() {
        return valid_start_ts;
    }

    public void setEnd_ts(long end_ts) {
        this.end_ts = end_ts;
    }

    public void setPolygon(PolygonBean polygon) {
        this.polygon = polygon;
    }

    public void setStart_ts(long start_ts) {
        this.start_ts = start_ts;
    }

    public void setTime_tp(int time_tp) {
        this.time_tp = time_tp;
    }

    public void setValid_end_ts(long valid_end_ts) {
        this.valid_end_ts = valid_end_ts;
    }

    public void setValid_start_ts(long valid_start_ts) {
        this.valid_start_ts = valid_start_ts;
    }

    /**
     * A non-static inner class, so each PolygonBean needs an enclosing MatchBean instance, and
     * serializing one also serializes that enclosing MatchBean through its hidden outer reference.
     */
    public class PolygonBean implements Serializable{

        /**
         * Three levels of nested lists ending in Double values; nothing here checks the depth, the
         * sizes or the contents.
         */
        private List<List<List<Double>>> coordinates;
        private String type;

        public List<List<List<Double>>> getCoordinates() {
            return coordinates;
        }

        public String getType() {
            return type;
        }

        public void setCoordinates(List<List<List<Double>>> coordinates) {
            this.coordinates = coordinates;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
