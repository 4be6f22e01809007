/*
 * Holds two boolean flags and a logo string with plain accessors. The setters take parameters
 * without the is prefix but assign the isDataChange and isUpdateInfo fields. It is separate from
 * the UpdateData nested in UpdateBean.
 */
package com.evriro.juzhenmeiti.network.bean;

public class UpdateData {

    private boolean isDataChange;
    private boolean isUpdateInfo;
    private String logo;

    public String getLogo() {
        return logo;
    }

    public boolean isDataChange() {
        return isDataChange;
    }

    public boolean isUpdateInfo() {
        return isUpdateInfo;
    }

    public void setDataChange(boolean dataChange) {
        isDataChange = dataChange;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUpdateInfo(boolean updateInfo) {
        isUpdateInfo = updateInfo;
    }
}
