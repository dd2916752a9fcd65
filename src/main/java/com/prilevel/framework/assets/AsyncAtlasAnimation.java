/*
 * Describes an animation cut from named regions of a texture atlas and builds it lazily. init
 * queues the atlas through an AsyncTextureAtlas. Once the AssetManager has loaded it, the first
 * get makes a libGDX Animation from the regions, sets its play mode through MODE_MAPPING and
 * caches it. Instances come either from the no-argument constructor followed by init, or from the
 * full constructor or the Builder, which call init at once.
 */
package com.prilevel.framework.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

import java.util.EnumMap;

public class AsyncAtlasAnimation implements AsyncAsset<Animation> {
    /**
     * Translates LoopMode into the integer play-mode constants of libGDX's Animation; every enum
     * value has an entry, so the lookup in get finds a value for any non-null mode.
     */
    private static final EnumMap<LoopMode, Integer> MODE_MAPPING = new EnumMap<LoopMode, Integer>(LoopMode.class) {{
        put(LoopMode.NORMAL, Animation.NORMAL);
        put(LoopMode.LOOP, Animation.LOOP);
        put(LoopMode.LOOP_PINGPONG, Animation.LOOP_PINGPONG);
        put(LoopMode.LOOP_RANDOM, Animation.LOOP_RANDOM);
        put(LoopMode.LOOP_REVERSED, Animation.LOOP_REVERSED);
        put(LoopMode.REVERSED, Animation.REVERSED);
    }};

    private AbstractAsyncAsset<TextureAtlas> asyncAtlas;
    private Animation animation;

    private String atlas;
    private String region;
    private float duration;
    private float pause;
    private Vector2 origin = new Vector2(.5f, .5f);

    private LoopMode mode = LoopMode.NORMAL;

    /**
     * Leaves every field at its default; init must be called before get or getAtlas, which read
     * asyncAtlas.
     */
    public AsyncAtlasAnimation() {
    }

    public AsyncAtlasAnimation(AssetManager assetManager, String atlas, String region, float duration, float pause, LoopMode mode, Vector2 origin) {
        this.atlas = atlas;
        this.pause = pause;
        this.origin = origin;
        this.region = region;
        this.duration = duration;
        this.mode = mode;

        // Queues the atlas right away, so assetManager must be non-null.
        init(assetManager);
    }

    @Override
    public void init(AssetManager assetManager) {
        asyncAtlas = new AsyncTextureAtlas(atlas);
        asyncAtlas.init(assetManager);
    }

    @Override
    public Animation get() {
        // duration is the time per frame: 0.1 with eight matching regions makes one pass last 0.8
        // seconds.
        if (animation == null) {
            animation = new Animation(duration, asyncAtlas.get().findRegions(region));
            animation.setPlayMode(MODE_MAPPING.get(mode));
        }

        return animation;
    }

    public String getAtlas() {
        return asyncAtlas.getPath();
    }

    public String getRegion() {
        return region;
    }

    public float getDuration() {
        return duration;
    }

    public Vector2 getOrigin() {
        return origin;
    }

    /**
     * Fluent builder, except that setPause and setOrigin return void and so end a chain.
     */
    public static class Builder {
        private AssetManager assetManager;
        private String atlas;
        private String region;
        private float duration;
        private float pause;
        /**
         * Defaults to the centre of the frame, as the animation does. build passes it through.
         */
        private Vector2 origin = new Vector2(.5f, .5f);
        private LoopMode playMode = LoopMode.NORMAL;

        public Builder setAssetManager(AssetManager assetManager) {
            this.assetManager = assetManager;
            return this;
        }

        public Builder setAtlas(String atlas) {
            this.atlas = atlas;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDuration(float duration) {
            this.duration = duration;
            return this;
        }

        public void setPause(float pause) {
            this.pause = pause;
        }

        public Builder setPlayMode(LoopMode playMode) {
            this.playMode = playMode;
            return this;
        }

        public void setOrigin(Vector2 origin) {
            this.origin = origin;
        }

        /**
         * The constructor calls init, so setAssetManager must come first.
         */
        public AsyncAtlasAnimation build() {
            return new AsyncAtlasAnimation(assetManager, atlas, region, duration, pause, playMode, origin);
        }
    }

    public enum LoopMode {
        NORMAL,
        REVERSED,
        LOOP,
        LOOP_REVERSED,
        LOOP_PINGPONG,
        LOOP_RANDOM,
    }
}
