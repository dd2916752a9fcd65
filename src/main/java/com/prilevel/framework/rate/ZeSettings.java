/*
 * Settings with music and sound toggles, plus a rating state that can be marked canceled or rated.
 */
package com.prilevel.framework.rate;

public interface ZeSettings {
    boolean isMusicEnabled();

    boolean isSoundEnabled();

    boolean isRateRequired();

    void setCanceled();

    void setRated();

    void switchMusic();

    void switchSound();

}
