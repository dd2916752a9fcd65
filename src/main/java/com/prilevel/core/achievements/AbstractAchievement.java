/*
 * Base for achievements: subclasses implement check, and submitAvhievement returns true unless
 * overridden.
 */
package com.prilevel.core.achievements;

import com.prilevel.core.AchievementsManager;

public abstract class AbstractAchievement {

    public AchievementsManager.Achievements achievement;

    public boolean submitAvhievement() {
        return true;
    }

    public abstract void check();
}
