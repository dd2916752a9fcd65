/*
 * Tracks play counters and turns them into achievement unlocks, reveals and progress submissions,
 * while the platform calls are left to subclasses through the abstract unlock, reveal, submit,
 * load and ads methods. Gameplay code feeds kills, coins, score and frame time in. resetCurrentRun
 * clears the per-run values, and submitStatistics walks each achievement chain to pick which tier
 * to unlock or submit. The in-memory set of unlocked achievements is filled by
 * achievementUnlocked, which also reveals the next tier of the score and Body_Bagger chains, so
 * isAchieved reflects only what has been reported there.
 */
package com.prilevel.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.prilevel.framework.logging.Logger;
import com.prilevel.framework.logging.LoggerFactory;

import java.util.HashSet;

public abstract class AchievementsManager {

  public enum Achievements {
    Nice_Start, Vital_Statistics, Middle_End, Over_9000, Super_Score,
    Looter, Banker, Cash_is_King, Spoils_of_War, Blood_Money,
    Body_Bagger, Corpseman, Exterminator, Cold_Blooded, God_of_War, Deadly_Assassin, Dust_force,
    The_Expendable, Invincible,
    Survivor, Survivor_Noob, Survivor_Expert, Last_of_us,
    Points_in_Your_Favor, You_Made_Your_Points, A_Million_Points_of_Blight,
    Tank, Still_Alive,
    Healer, Master_Healer, Great_Healer,
    Rhino_smasher, Rhino_to_dust;
  }

  public enum EnemyType {
    Contact, Fire, ContactFire
  }

  private static final String PREFERENCES_NAME = "com.prilevel.zeroworld.achievements";
  private static final Logger LOGGER = LoggerFactory.getLogger(AchievementsManager.class);
  private static final Logger GA_LOGGER = LoggerFactory
      .getLogger(AchievementsManager.class.getName() + ".ga");

  private Preferences preferences;
  /**
   * Filled only by achievementUnlocked and read by isAchieved, so the chains in submitStatistics
   * advance only after unlocks have been reported back through that method.
   */
  protected HashSet<Achievements> unlockedAchievements = new HashSet<Achievements>();
  private int kills;
  private int contactEnemyKills;
  private int fireEnemyKills;
  private int contactFireEnemyKills;
  private int continuousKills;
  private int coins;
  private int score;
  private int damage;
  private float time;
  private float totalTime;
  private int totalHealed;
  private boolean isDamaged;

  private Preferences getPreferences() {
    if (preferences == null) {
      preferences = Gdx.app.getPreferences(PREFERENCES_NAME);
    }

    return preferences;
  }

  /**
   * Increments the lifetime and per-run kill totals and the counter for the given enemy type; a
   * null type matches no branch and counts only toward the two totals.
   */
  public void addKill(EnemyType enemyType) {
    kills++;
    currentRunKills++;
    if (enemyType == EnemyType.Contact) {
      contactEnemyKills++;
    } else if (enemyType == EnemyType.Fire) {
      fireEnemyKills++;
    } else if (enemyType == EnemyType.ContactFire) {
      contactFireEnemyKills++;
    }
  }

  public void addStep(int distance) {
  }

  /**
   * Adds the argument to the running coin total but overwrites currentRunCoins. Starting from 0,
   * calls with 30 then 50 give coins 80 and currentRunCoins 50.
   */
  public void setCoinsCount(int coins) {
    this.coins += coins;
    currentRunCoins = coins;
  }

  /**
   * Per-run values zeroed by resetCurrentRun; the coin and kill values feed submitStatistics.
   */
  private int currentRunCoins;
  private int currentRunDamage;
  private int currentRunKills;

  /**
   * Lifetime totals such as kills and coins are kept; only the per-run values, the run timer and
   * the score are cleared.
   */
  public void resetCurrentRun() {
    LOGGER.info("reset current run");
    currentRunCoins = 0;
    currentRunDamage = 0;
    currentRunKills = 0;
    time = 0;
    score = 0;
  }

  public void setScore(int value) {
    score = value;
  }

  /**
   * Makes one pass per chain. Score tiers unlock on thresholds, the coin and kill tiers are
   * submitted with increment true, and Blood_Money and Body_Bagger get the run value with
   * increment false. A tier unlocked here moves its chain on only in a later call, once
   * achievementUnlocked has recorded it.
   */
  public void submitStatistics() {
    // Score achievements form a chain: each step is only checked once the previous one is unlocked
    if (isAchieved(Achievements.Over_9000)) {
      LOGGER.warrn(Achievements.Over_9000.name());
    } else if (isAchieved(Achievements.Middle_End)) {
      if (score >= 9000) {
        unlockAchievement(Achievements.Over_9000);
      }
    } else if (isAchieved(Achievements.Vital_Statistics)) {
      if (score >= 5000) {
        unlockAchievement(Achievements.Middle_End);
      }
    } else if (isAchieved(Achievements.Nice_Start)) {
      if (score >= 500) {
        unlockAchievement(Achievements.Vital_Statistics);
      }
    } else {
      // Nice_Start unlocks on the first submission whatever the score.
      unlockAchievement(Achievements.Nice_Start);
    }

    if (!isAchieved(Achievements.Blood_Money)) {
      // Submitted on every call with this run's coins until Blood_Money is recorded.
      submitAchievement(Achievements.Blood_Money, currentRunCoins, false);
    }

    // Only the lowest unrecorded coin tier receives this run's coins, so coins gathered while
    // Banker is still open are not sent toward Cash_is_King.
    if (!isAchieved(Achievements.Spoils_of_War)) {
      if (isAchieved(Achievements.Cash_is_King)) {
        submitAchievement(Achievements.Spoils_of_War, currentRunCoins, true);
      } else if (isAchieved(Achievements.Banker)) {
        submitAchievement(Achievements.Cash_is_King, currentRunCoins, true);
      } else {
        submitAchievement(Achievements.Banker, currentRunCoins, true);
      }
    }
    // Same pattern for kills, from the lowest tier upward: Deadly_Assassin, Corpseman,
    // Exterminator, Cold_Blooded, God_of_War.
    if (!isAchieved(Achievements.God_of_War)) {
      if (isAchieved(Achievements.Cold_Blooded)) {
        submitAchievement(Achievements.God_of_War, currentRunKills, true);
      } else if (isAchieved(Achievements.Exterminator)) {
        submitAchievement(Achievements.Cold_Blooded, currentRunKills, true);
      } else if (isAchieved(Achievements.Corpseman)) {
        submitAchievement(Achievements.Exterminator, currentRunKills, true);
      } else if (isAchieved(Achievements.Deadly_Assassin)) {
        submitAchievement(Achievements.Corpseman, currentRunKills, true);
      } else {
        submitAchievement(Achievements.Deadly_Assassin, currentRunKills, true);
      }
    }
    // Body_Bagger gets the run's kill count as a submission. The_Expendable and Invincible unlock
    // only when a single run reaches 200 or 999 kills.
    if (!isAchieved(Achievements.Invincible)) {
      if (isAchieved(Achievements.The_Expendable)) {
        if (currentRunKills >= 999) {
          unlockAchievement(Achievements.Invincible);
        }
      } else if (isAchieved(Achievements.Body_Bagger)) {
        if (currentRunKills >= 200) {
          unlockAchievement(Achievements.The_Expendable);
        }
      } else {
        submitAchievement(Achievements.Body_Bagger, currentRunKills, false);
      }
    }

  }

  /**
   * Adding an achievement that is already in the set leaves the set unchanged but repeats the
   * reveal. Only the score chain and the Body_Bagger chain reveal a next tier here.
   */
  protected void achievementUnlocked(Achievements achievement) {
    LOGGER.info(String.format("Achievement  %s", achievement.name()));
    unlockedAchievements.add(achievement);

    if (achievement == Achievements.Nice_Start) {
      revealAchievement(Achievements.Vital_Statistics);
    }
    if (achievement == Achievements.Vital_Statistics) {
      revealAchievement(Achievements.Middle_End);
    }
    if (achievement == Achievements.Middle_End) {
      revealAchievement(Achievements.Over_9000);
    }
    if (achievement == Achievements.Body_Bagger) {
      revealAchievement(Achievements.The_Expendable);
    }
    if (achievement == Achievements.The_Expendable) {
      revealAchievement(Achievements.Invincible);
    }
  }

  public boolean isAchieved(Achievements achievement) {
    return unlockedAchievements.contains(achievement);
  }

  /**
   * Adds frame time to the run timer, which resetCurrentRun sets back to zero.
   */
  public void update(float dt) {
    time += dt;
  }

  public abstract void loadAchievements();

  public abstract void unlockAchievement(Achievements achievement);

  public abstract void revealAchievement(Achievements achievement);

  /**
   * submitStatistics passes true for the tiered coin and kill chains and false for Blood_Money and
   * Body_Bagger.
   */
  public abstract void submitAchievement(Achievements achievement, int value, boolean increment);

  public abstract void showAdds();
}
