/*
 * Holds seventeen independent string values, each with its own getter and setter and no logic
 * linking them; every value is null until set. The getters and setters are listed alphabetically
 * rather than in field order, so to find a field's pair, search by name. Nothing checks the format
 * or presence of any value, so callers must handle null for each one.
 */
package com.evriro.juzhenmeiti.network.bean;

public class HTMLBean {

    /**
     * Field order has no effect on behavior; only each field's own getter and setter touch it.
     */
    private String policy;
    private String place;
    private String faq;
    private String place_accept;
    private String agreement;
    private String cashout;
    private String rule;
    private String admin;
    private String place_case;
    private String auth_change;
    private String auth_protocol;
    private String invite;
    private String invited;
    private String faq_ads;
    private String auth_penick;
    private String appopen_guide;
    private String invite_guide;

    /**
     * Each getter returns the stored reference directly, with no default for a missing value.
     */
    public String getAdmin() {
        return admin;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getAppopen_guide() {
        return appopen_guide;
    }

    public String getAuth_change() {
        return auth_change;
    }

    public String getAuth_penick() {
        return auth_penick;
    }

    public String getAuth_protocol() {
        return auth_protocol;
    }

    public String getCashout() {
        return cashout;
    }

    public String getFaq() {
        return faq;
    }

    public String getFaq_ads() {
        return faq_ads;
    }

    public String getInvite() {
        return invite;
    }

    public String getInvite_guide() {
        return invite_guide;
    }

    public String getInvited() {
        return invited;
    }

    public String getPlace() {
        return place;
    }

    public String getPlace_accept() {
        return place_accept;
    }

    public String getPlace_case() {
        return place_case;
    }

    public String getPolicy() {
        return policy;
    }

    public String getRule() {
        return rule;
    }

    /**
     * Each setter overwrites its field unconditionally; passing null clears it.
     */
    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAppopen_guide(String appopen_guide) {
        this.appopen_guide = appopen_guide;
    }

    public void setAuth_change(String auth_change) {
        this.auth_change = auth_change;
    }

    public void setAuth_penick(String auth_penick) {
        this.auth_penick = auth_penick;
    }

    public void setAuth_protocol(String auth_protocol) {
        this.auth_protocol = auth_protocol;
    }

    public void setCashout(String cashout) {
        this.cashout = cashout;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public void setFaq_ads(String faq_ads) {
        this.faq_ads = faq_ads;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setInvite_guide(String invite_guide) {
        this.invite_guide = invite_guide;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlace_accept(String place_accept) {
        this.place_accept = place_accept;
    }

    public void setPlace_case(String place_case) {
        this.place_case = place_case;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
