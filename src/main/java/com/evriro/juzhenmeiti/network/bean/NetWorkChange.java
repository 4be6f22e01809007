/*
 * Carries a connected flag and an int type, both set through setters after construction.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * EventBus event: the network state changed.
 */
public class NetWorkChange {
    /**
     * This is a primitive boolean, so a new event reads false until setConnected runs.
     */
    private boolean connected;
    private int type;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
