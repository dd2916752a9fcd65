/*
 * Checks that BehaviourContainer applies a behaviour to the objects that carry its component type.
 * Adds and removes are held until the end of an apply, then take effect in the order they were
 * made. The test name says so, and the trace in the assertion below bears it out.
 */
package com.prilevel.framework.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

public class BehaviourContainerTest {

    /**
     * Mover is both the game object and its own component, so the behaviour receives the object
     * itself and counts on it.
     */
    private static class Mover implements GameObject, Component {
        private int moves;

        @Override
        public Set<Class<? extends Component>> getComponents() {
            return Collections.<Class<? extends Component>>singleton(Mover.class);
        }

        @Override
        public int getLayer() {
            return 0;
        }
    }

    @Test
    public void objectsJoinAndLeaveAfterTheUpdateInTheOrderTheyCame() {
        BehaviourContainer container = new BehaviourContainer();
        container.addBehaviour(new Behaviour<Mover>() {
            @Override
            public void apply(Mover mover, float dt) {
                mover.moves++;
            }

            @Override
            public Class<Mover> getComponentType() {
                return Mover.class;
            }
        });
        Mover back = new Mover();
        Mover gone = new Mover();
        container.addGameObject(back);
        container.apply(0);
        container.removeGameObject(back);
        container.addGameObject(back);
        container.addGameObject(gone);
        container.removeGameObject(gone);
        container.apply(0);
        container.apply(0);
        // The first apply runs before back joins, and its end adds back. The second apply moves
        // back once. It then removes and re-adds back, so back stays, and adds and removes gone,
        // so gone never joins. The third apply moves back again, giving 2 and 0.
        assertEquals(2, back.moves);
        assertEquals(0, gone.moves);
    }
}
