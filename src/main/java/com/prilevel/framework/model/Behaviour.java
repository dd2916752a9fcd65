/*
 * Per-step logic run on objects carrying its component type.
 */
package com.prilevel.framework.model;

public interface Behaviour<T extends Component> {
    void apply(T component, float dt);

    Class<? extends T> getComponentType();
}
