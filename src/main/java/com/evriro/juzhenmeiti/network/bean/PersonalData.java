/*
 * Plain profile holder with no logic: each getter returns the last value set, and the getter and
 * setter names with underscores mirror the field names one to one. Unlike PlaceBean it is not
 * Serializable, so it cannot be put whole into an Intent extra as it stands.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * The user's profile as decrypted from the server: nickname, gender (0 female), birthday,
 * homeplace, logo, phone, the personal (auth) and enterprise (epauth) verification records, their
 * states and the pay fingerprint.
 */
public class PersonalData {
    private String nick_name;
    /**
     * Primitive int defaulting to 0, so a profile without a gender reads as female under the
     * 0-female rule.
     */
    private int gender;
    private String birthday;
    private String homeplace;
    private String logo;
    private String phone;
    /**
     * Kept as an opaque string; nothing here reads or checks it.
     */
    private String pay_fp;
    /**
     * Both states are ints that default to 0 when absent; their other values are not defined in
     * this class.
     */
    private int auth_state;
    private int auth_certified;
    /**
     * Both records stay null when the profile carries none, so check before reading them.
     */
    private AuthBean auth;
    private EpauthBean epauth;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHomeplace() {
        return homeplace;
    }

    public void setHomeplace(String homeplace) {
        this.homeplace = homeplace;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPay_fp() {
        return pay_fp;
    }

    public void setPay_fp(String pay_fp) {
        this.pay_fp = pay_fp;
    }


    public int getAuth_state() {
        return auth_state;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public int getAuth_certified() {
        return auth_certified;
    }

    public void setAuth_certified(int auth_certified) {
        this.auth_certified = auth_certified;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public EpauthBean getEpauth() {
        return epauth;
    }

    public void setEpauth(EpauthBean epauth) {
        this.epauth = epauth;
    }
}
