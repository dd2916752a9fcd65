/*
 * Double-dispatch callback with one apply overload per visitable kind: coins, enemies and health
 * banks.
 */
package com.prilevel.core.model;

import com.prilevel.core.model.coin.Coin;
import com.prilevel.core.model.enemy.Enemy;
import com.prilevel.core.model.healthbank.HealthBank;

/**
 * Visitor for VisitableGameObjects.
 */
public interface GameObjectVisitor {
    void apply(Coin component);

    void apply(Enemy component);

    void apply(HealthBank healthBank);
}
