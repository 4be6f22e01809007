/*
 * Holds one nonce reply as plain fields: errcode and errmsg carry the server's status, and data
 * nests a NonceData with height, nonce, hash and snapshot. Nothing is validated or derived, and
 * every getter returns exactly what was last set.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * Wallet nonce response: the chain state the next transfer builds on.
 */
public class NonceBean {
    private int errcode;
    private String errmsg;
    private NonceData data;

    /**
     * Height and nonce are primitive longs, so a reply that omits them reads as 0, which cannot be
     * told apart from a real zero; hash and snapshot stay null instead.
     */
    public static class NonceData {
        private long height;
        private long nonce;
        private String hash;
        private String snapshot;

        public long getHeight() {
            return height;
        }

        public void setHeight(long height) {
            this.height = height;
        }

        public long getNonce() {
            return nonce;
        }

        public void setNonce(long nonce) {
            this.nonce = nonce;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getSnapshot() {
            return snapshot;
        }

        public void setSnapshot(String snapshot) {
            this.snapshot = snapshot;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public NonceData getData() {
        return data;
    }

    public void setData(NonceData data) {
        this.data = data;
    }
}
