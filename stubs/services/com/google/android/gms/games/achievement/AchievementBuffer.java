package com.google.android.gms.games.achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play games services (not the real library): the achievements a load
 * answers.
 */
public class AchievementBuffer {
    private final List<Achievement> achievements;

    public AchievementBuffer(List<Achievement> achievements) {
        this.achievements = new ArrayList<Achievement>(achievements);
    }

    public int getCount() {
        return achievements.size();
    }

    public Achievement get(int index) {
        return achievements.get(index);
    }

    /**
     * Releases the achievements: the buffer is empty after this.
     */
    public void close() {
        achievements.clear();
    }
}
