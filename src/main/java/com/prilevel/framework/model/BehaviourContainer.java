package com.prilevel.framework.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BehaviourContainer {
    /**
     * Behaviours run in insertion order, each over every object.
     */
    private final List<Behaviour> behaviours = new ArrayList<>();
    private final Set<GameObject> objects = new HashSet<>();
    private final Set<GameObject> objectsToAdd = new HashSet<>();
    private final Set<GameObject> objectsToRemove = new HashSet<>();

    public void apply(float dt) {
        for (Behaviour behaviour: behaviours) {
            for (GameObject gameObject: objects) {
                final Set<Class<? extends Component>> components = gameObject.getComponents();
                // Objects with null components are skipped. A match casts to Component, so the
                // object must implement it.
                if (components != null && components.contains(behaviour.getComponentType())) {
                    behaviour.apply((Component) gameObject, dt);
                }
            }
        }

        // keep adding and removing objects after update
        objects.addAll(objectsToAdd);
        // Removal runs after addition, so an object added and then removed in one step ends up
        // absent.
        objects.removeAll(objectsToRemove);
        objectsToAdd.clear();
        objectsToRemove.clear();
    }

    public <C extends Component> void addBehaviour(Behaviour<C> behaviour) {
        behaviours.add(behaviour);
    }


    public void addGameObject(GameObject gameObject) {
        // An object added back after a removal in the same step stays.
        objectsToRemove.remove(gameObject);
        objectsToAdd.add(gameObject);
    }

    public void removeGameObject(GameObject gameObject) {
        objectsToRemove.add(gameObject);
    }
}
