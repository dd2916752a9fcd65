package com.prilevel.zeroworlds2;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Test helper: starts the activity as Android does, without libGDX's natives (tests never draw),
 * and reads what the activity joined together.
 */
public final class Launches {
    private Launches() {
    }

    public static ActivityController<ZeWorldActivity> start() {
        GdxNativesLoader.disableNativesLoading = true;
        return Robolectric.buildActivity(ZeWorldActivity.class).create().start();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
