/*
 * Two sides; attacks use it to pick their target resolver.
 */
package com.prilevel.core.model;

public enum Team {
    PLAYER,
    ENEMY
}
