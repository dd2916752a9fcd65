/*
 * Persists user options and one-time flags in a libGDX Preferences store opened on first use: the
 * rate-prompt status and launch counter, the music and sound toggles, and whether two tutorials
 * have been shown. Every setter writes and flushes at once, and most also log the change to a
 * general logger and a separate ".ga" logger. isRateRequired both reads and increments the launch
 * counter, so each call counts as one launch.
 */
package com.prilevel.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.rate.ZeSettings;

public class PreferencesSettings implements ZeSettings {
  private static final Logger LOGGER = LoggerFactory.getLogger(PreferencesSettings.class);
  private static final Logger GA_LOGGER = LoggerFactory
      .getLogger(PreferencesSettings.class.getName() + ".ga");
  private static final String PREFERENCES_NAME = "com.prilevel.zeroworld.ze_options";
  private static final String RATE_STATUS = "rate_status";
  private static final String LAUNCH_QUANTITY = "launch_quantity";
  private static final String TUTORIAL_SIGN_IN_STATUS = "tutorial_sign_in_status";
  private static final String TUTORIAL_LEADERBOARD_STATUS = "tutorial_leaderboard_status";
  private static final String MUSIC_STATUS = "music_status";
  private static final String SOUND_STATUS = "sound_status";
  /**
   * While unrated, the prompt is due on every second launch; see isRateRequired.
   */
  private static final int RATE_FREQUENCY = 2;
  /**
   * Values stored under RATE_STATUS. An absent key reads as 0, so a fresh install counts as
   * NOT_RATED.
   */
  private static final int NOT_RATED = 0;
  private static final int RATED = 1;
  private static final int RATE_CANCELED = 2;
  private Preferences preferences;

  /**
   * Opened on first access and cached, so Gdx.app must be set up before any setting is read.
   */
  private Preferences getPreferences() {
    if (preferences == null) {
      preferences = Gdx.app.getPreferences(PREFERENCES_NAME);
    }

    return preferences;
  }

  @Override
  public void setRated() {
    LOGGER.info("RATE:RATED");
    GA_LOGGER.info("RATE:RATED");
    getPreferences().putInteger(RATE_STATUS, RATED);
    getPreferences().flush();
  }

  @Override
  public void setCanceled() {
    LOGGER.info("RATE:CANCELED");
    GA_LOGGER.info("RATE:CANCELED");
    getPreferences().putInteger(RATE_STATUS, RATE_CANCELED);
    getPreferences().flush();
  }

  /**
   * While the status is NOT_RATED, each call stores the count plus one and returns true when the
   * count read before the increment is odd. Stored counts 0, 1, 2, 3 give false, true, false,
   * true. Once the status is rated or canceled the counter stops and the result is false.
   */
  @Override
  public boolean isRateRequired() {
    boolean result = false;
    if (getPreferences().getInteger(RATE_STATUS) == NOT_RATED) {
      int countLaunch = getPreferences().getInteger(LAUNCH_QUANTITY, 0);
      getPreferences().putInteger(LAUNCH_QUANTITY, countLaunch + 1);
      getPreferences().flush();
      result = countLaunch % RATE_FREQUENCY == 1;
    }
    return result;
  }

  @Override
  public boolean isMusicEnabled() {
    // Music and sound default to on until they are first toggled.
    return getPreferences().getBoolean(MUSIC_STATUS, true);
  }

  @Override
  public void switchMusic() {
    // The log lines re-read the stored value after the flush, so they report the new state.
    getPreferences().putBoolean(MUSIC_STATUS, !isMusicEnabled());
    getPreferences().flush();
    LOGGER.info("MUSIC_" + (isMusicEnabled() ? "ON" : "OFF"));
    GA_LOGGER.info("MUSIC_" + (isMusicEnabled() ? "ON" : "OFF"));
  }

  @Override
  public boolean isSoundEnabled() {
    return getPreferences().getBoolean(SOUND_STATUS, true);
  }

  @Override
  public void switchSound() {
    getPreferences().putBoolean(SOUND_STATUS, !isSoundEnabled());
    getPreferences().flush();
    // Pushes the new state to AsyncSound so it takes effect at once, matching what ZeWorld.create
    // does at startup.
    AsyncSound.setEnableSound(isSoundEnabled());
    LOGGER.info("SOUND_" + (isSoundEnabled() ? "ON" : "OFF"));
    GA_LOGGER.info("SOUND_" + (isSoundEnabled() ? "ON" : "OFF"));
  }

  public void setTutorialLoginShowed() {
    LOGGER.info("TUTORIAL LOGIN:SHOWED");
    GA_LOGGER.info("TUTORIAL LOGIN:SHOWED");
    getPreferences().putBoolean(TUTORIAL_SIGN_IN_STATUS, true);
    getPreferences().flush();
  }

  public boolean isTutorialLoginShowed() {
    // Both tutorial flags read false until they are marked shown.
    return getPreferences().getBoolean(TUTORIAL_SIGN_IN_STATUS, false);
  }

  public void setTutorialLeaderboardShowed() {
    LOGGER.info("TUTORIAL LEADERBOARD:SHOWED");
    GA_LOGGER.info("TUTORIAL LEADERBOARD:SHOWED");
    getPreferences().putBoolean(TUTORIAL_LEADERBOARD_STATUS, true);
    getPreferences().flush();
  }

  public boolean isTutorialLeaderboardShowed() {
    return getPreferences().getBoolean(TUTORIAL_LEADERBOARD_STATUS, false);
  }
}
