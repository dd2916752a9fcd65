/*
 * Builds sets of Component types, either from the interfaces a class declares directly or from an
 * explicit list, keeping only Component subtypes.
 */
package com.prilevel.framework.model;

import com.badlogic.gdx.utils.reflect.ClassReflection;

import java.util.HashSet;
import java.util.Set;

public class ComponentHelper {
    public static Set<Class<? extends Component>> allFor(Class<? extends GameObject> klass) {

        HashSet<Class<? extends Component>> types = new HashSet<>();

        // getInterfaces gives only interfaces declared on this class, not those of superclasses or
        // superinterfaces.
        Class<?>[] interfaces = klass.getInterfaces();
        for (Class<?> anInterface: interfaces) {
            if (ClassReflection.isAssignableFrom(Component.class, anInterface)) {
                types.add((Class<? extends Component>) anInterface);
            }
        }

        return types;
    }

    public static Set<Class<? extends Component>> as(Class<? extends Component>... klasses) {
        HashSet<Class<? extends Component>> types = new HashSet<>();

        for (Class<? extends Component> klass: klasses) {
            if (ClassReflection.isAssignableFrom(Component.class, klass)) {
                types.add(klass);
            }
        }

        return types;
    }
}
