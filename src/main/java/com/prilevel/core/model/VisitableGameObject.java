package com.prilevel.core.model;

import com.prilevel.framework.model.GameObject;

/**
 * Just a wrapper interface for GameObject enabling it to be visited.
 */
public interface VisitableGameObject extends GameObject {

    /**
     * Double-dispatch entry; the visitor has one apply overload per visitable type.
     */
    void visit(GameObjectVisitor visitor);

}
