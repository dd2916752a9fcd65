/*
 * Holds one shared resolution-aware file resolver and builds AssetManagers that use it for all
 * lookups, with loaders for ZeSkin and GdxRendererRegistry registered. getScale and
 * getResolutionGroup report the resolver's scale factor and suffix.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.prilevel.framework.assets.resolver.Resolution;
import com.prilevel.framework.assets.resolver.ZeResolutionFileResolver;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.assets.skin.ZeSkinLoader;
import com.prilevel.framework.scene.rendering.GdxRendererRegistry;

import java.util.ArrayList;

public class ZeAssetFactory {
    /**
     * Resolutions are listed from largest to smallest; the last has a null suffix.
     */
    public static ZeResolutionFileResolver resolver = new ZeResolutionFileResolver(
        new InternalFileHandleResolver(),
        new ArrayList<Resolution>() {{
            add(new Resolution(1081, 1921, "2560", 2));
            add(new Resolution(960, 1600, "hd", 2));

            add(new Resolution(720, 1280, "1280", 1));

            add(new Resolution(500, 960, "960", 1));

            add(new Resolution(320, 480, null, 1));
        }}
    );

    public static AssetManager createAssetManager() {
        AssetManager assetManager = new AssetManager(resolver);

        // This registration lets get with ZeSkin.class, as the upgrade scene uses it, load skins
        // through ZeSkinLoader.
        assetManager.setLoader(ZeSkin.class, new ZeSkinLoader(resolver));
        assetManager.setLoader(GdxRendererRegistry.class, new GdxRenderRegisterConfigLoader(resolver));

        return assetManager;
    }

    public static float getScale() {
        return resolver.getScaleFactor();
    }

    public static String getResolutionGroup() {
        return resolver.getSuffix();
    }
}
