/*
 * Row entity for the RECHARGE_CACHE_DATA table, mapped by RechargeCacheDataDao. Each field matches
 * one column, in the same order as the full constructor's parameters.
 */
package com.evriro.juzhenmeiti.network.bean;

public class RechargeCacheData {
    //充值信息类，参数信息实体
    private Long id;
    //json
    private String rechargeJson;
    private String type;
    /**
     * time and coin are primitives stored in NOT NULL columns, so they are always written, as 0
     * when never set.
     */
    private long time;
    private int coin;
    private String outTradeNo;

    /**
     * The parameter order id, rechargeJson, type, time, coin, outTradeNo matches column ordinals 0
     * to 5, and readEntity builds instances in exactly this order.
     */
    public RechargeCacheData(Long id, String rechargeJson, String type, long time,
            int coin, String outTradeNo) {
        this.id = id;
        this.rechargeJson = rechargeJson;
        this.type = type;
        this.time = time;
        this.coin = coin;
        this.outTradeNo = outTradeNo;
    }

    /**
     * Leaves every field at its default: id and the strings are null, and time and coin are 0.
     */
    public RechargeCacheData() {
    }

    public int getCoin() {
        return this.coin;
    }

    public Long getId() {
        return this.id;
    }

    public String getOutTradeNo() {
        return this.outTradeNo;
    }

    public String getRechargeJson() {
        return this.rechargeJson;
    }

    public long getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setRechargeJson(String rechargeJson) {
        this.rechargeJson = rechargeJson;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

}
