/*
 * Holds three boolean flags, favs, notic and reward, and implements Serializable so instances can
 * be written with Java serialization. equals and hashCode both use all three flags, so two
 * instances with the same flags are equal and hash alike.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.Objects;

public class UserStatusBean implements Serializable {

    private boolean favs;
    private boolean notic;
    private boolean reward;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance is never equal to a UserStatusBean,
        // even with the same flags.
        if (o == null || getClass() != o.getClass()) return false;
        UserStatusBean that = (UserStatusBean) o;
        return reward == that.reward &&
                favs == that.favs &&
                notic == that.notic;
    }

    @Override
    public int hashCode() {
        return Objects.hash(reward, favs, notic);
    }

    public boolean isFavs() {
        return favs;
    }

    public boolean isNotic() {
        return notic;
    }

    public boolean isReward() {
        return reward;
    }

    public void setFavs(boolean favs) {
        this.favs = favs;
    }

    public void setNotic(boolean notic) {
        this.notic = notic;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }
}
