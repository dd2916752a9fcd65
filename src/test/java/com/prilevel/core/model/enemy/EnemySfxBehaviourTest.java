/*
 * Checks which sound EnemySfxBehaviour plays for an enemy that has both a contact attack and a
 * fire attack. Only the contact attack is attacking. The enemy is read from JSON, and both its
 * sounds are Heard, a sound class that records its path instead of playing.
 */
package com.prilevel.core.model.enemy;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.Json;
import com.prilevel.core.model.Attack;
import com.prilevel.framework.assets.AsyncSound;
import com.prilevel.framework.logging.DefaultLogger;
import com.prilevel.framework.logging.LogLevel;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.logging.NoopAppender;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EnemySfxBehaviourTest {
    /**
     * Static so that Heard, a static class created by Json, can reach it. It is never cleared
     * between tests.
     */
    private static final List<String> PLAYED = new ArrayList<String>();

    /**
     * A sound that notes its path when it plays.
     */
    public static class Heard extends AsyncSound {
        @Override
        public long play() {
            PLAYED.add(getPath());
            return 0;
        }
    }

    @Test
    public void aContactAttackOfAFireAndContactEnemyPlaysTheContactSound() {
        LoggerFactory.init(new DefaultLogger("root", LogLevel.ERROR, new NoopAppender()));
        // Each sound object names its class, so Json builds a Heard rather than the declared type.
        // The path, bite or shot, is appended for each sound.
        String sound = "{class: \"" + Heard.class.getName() + "\", path: ";
        FireContactEnemy enemy = new Json().fromJson(FireContactEnemy.class, "{health: 10, contactAttack: {}, fireAttack: {}, "
                + "contactAttackSound: " + sound + "bite}, fireAttackSound: " + sound + "shot}}");
        // The fire attack keeps its default state, so only the contact sound, bite, is expected.
        enemy.getContactAttack().setState(Attack.AttackState.ATTACKING);
        new EnemySfxBehaviour().apply(enemy, 1 / 60f);
        assertEquals(List.of("bite"), PLAYED);
    }
}
