/*
 * Holds one selectable amount entry: an int money value, a long coin value and a selection flag.
 */
package com.evriro.juzhenmeiti.network.bean;

public class RechargeMoneyBean {
    private int money;
    private boolean isSelect;
    private long coin;

    /**
     * The parameters run money, coin, isSelect, which differs from the field order, so positional
     * calls must follow this order.
     */
    public RechargeMoneyBean(int money, long coin, boolean isSelect) {
        this.money = money;
        this.coin = coin;
        this.isSelect = isSelect;
    }

    public long getCoin() {
        return coin;
    }

    public int getMoney() {
        return money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
