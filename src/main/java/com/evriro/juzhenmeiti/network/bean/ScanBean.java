/*
 * Carries a single SimplateBean in dict, a list of SimplateBean in simplates_new, and two lists of
 * strings, qrimgs and gen_qr.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;

public class ScanBean {

    private SimplateBean dict;
    /**
     * Each list is null until it is set.
     */
    private List<String> qrimgs;
    private List<String> gen_qr;
    private List<SimplateBean> simplates_new;

    public SimplateBean getDict() {
        return dict;
    }

    public List<String> getGen_qr() {
        return gen_qr;
    }

    public List<String> getQrimgs() {
        return qrimgs;
    }

    public List<SimplateBean> getSimplates_new() {
        return simplates_new;
    }

    public void setDict(SimplateBean dict) {
        this.dict = dict;
    }

    public void setGen_qr(List<String> gen_qr) {
        this.gen_qr = gen_qr;
    }

    public void setQrimgs(List<String> qrimgs) {
        this.qrimgs = qrimgs;
    }

    public void setSimplates_new(List<SimplateBean> simplates_new) {
        this.simplates_new = simplates_new;
    }
}
