package com.prilevel.framework.model;

import java.util.Set;

/**
 * Representing an object in the world.
 */
public interface GameObject {
    /**
     * Returns the components of this game object
     *
     * @return all the {@link Component} this game object has, or {@code null}
     */
    Set<Class<? extends Component>> getComponents();

    /**
     * The displaying order.
     *
     * @return number of the displaying order
     */
    int getLayer();
}
