/*
 * Keeps the rate prompt's state in its own PreferencesSettings: rated and canceled are stored
 * there, later records nothing, and isRateRequired comes from its launch count.
 */
package com.prilevel.core;

import com.prilevel.framework.rate.RateService;

public abstract class AbstractRateService implements RateService {
  private PreferencesSettings rateSetting = new PreferencesSettings();

  public void setRated() {
    rateSetting.setRated();
  }

  public void setLater() {
  }

  public void setCanceled() {
    rateSetting.setCanceled();
  }

  @Override
  public boolean isRateRequired() {
    return rateSetting.isRateRequired();
  }
}
