/*
 * Wraps one isUpdate flag, set by the constructor and changeable later through setUpdate.
 */
package com.evriro.juzhenmeiti.network.bean;

public class UpdateWalletData {
    private boolean isUpdate;

    public UpdateWalletData(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
