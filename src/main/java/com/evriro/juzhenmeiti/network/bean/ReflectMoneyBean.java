/*
 * Holds one selectable amount: an int money value and a flag that tells whether it is currently
 * selected, changed through setSelect.
 */
package com.evriro.juzhenmeiti.network.bean;

public class ReflectMoneyBean {
    private int money;
    private boolean isSelect;

    public ReflectMoneyBean(int money, boolean isSelect) {
        this.money = money;
        this.isSelect = isSelect;
    }

    public int getMoney() {
        return money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
