/*
 * Holds a single boolean flag, which is false until setVisibleDot is called.
 */
package com.evriro.juzhenmeiti.network.bean;

public class HomeVisibleDot {

    private boolean isVisibleDot;

    public boolean isVisibleDot(){
        return isVisibleDot;
    }

    public void setVisibleDot(boolean visibleDot){
        this.isVisibleDot = visibleDot;
    }
}
