/*
 * Main gameplay scene. The constructor creates a dedicated asset manager and queues the HUD skins
 * for this scene and the upgrade, pause and finish screens, plus the game atlas. It also loads the
 * renderer list and world model from JSON and builds a camera controller bounded by the world
 * size. init() starts the game music, builds the HUD and routes input to the HUD first, then to
 * the world controller. Each update feeds the viewport to the world, advances it, pushes a finish
 * or upgrade scene when needed and refreshes the HUD. render draws world objects through matching
 * renderers, then the HUD on top.
 */
package com.prilevel.core.scene.game;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.model.player.Player;
import com.prilevel.core.model.world.World;
import com.prilevel.core.music.MusicManager;
import com.prilevel.core.render.RendererRegistry;
import com.prilevel.core.scene.finish.FinishScene;
import com.prilevel.core.scene.game.hud.PauseButtonListener;
import com.prilevel.core.scene.upgrade.UpgradeScene;
import com.prilevel.framework.assets.JsonConfigurationManager;
import com.prilevel.framework.assets.ZeAssetFactory;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.assets.skin.ZeSkinLoader;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.Viewport;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.score.ScoreService;

public class GameScene extends ZeScene {

    /**
     * Sets the margin, as a fraction of viewport size, that the camera keeps around the player. At
     * 0.33 the player stays between 33% and 67% of the viewport's width and height.
     */
    private static final float VIEWPORT_SENSITIVITY = 0.33f;


    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final MusicManager musicManager;
    private final ScoreService scoreService;
    private final AchievementsManager achievementsManager;
    private final RendererRegistry registry;
    private final World world;
    private final InputMultiplexer inputMultiplexer;
    private final ViewportFollowingController viewportController;

    public GameScene(GdxRenderContext renderContext, SceneManager sceneManager, MusicManager musicManager, ScoreService scoreService, AchievementsManager achievementsManager) {
        // Each GameScene owns a new asset manager. It is passed to the pause listener and to the
        // FinishScene and UpgradeScene pushed from here, and it is disposed in dispose.
        super(renderContext, ZeAssetFactory.createAssetManager());

        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.musicManager = musicManager;
        this.scoreService = scoreService;
        this.achievementsManager = achievementsManager;

        // load Hud skin
        getAssetManager().load("data/skins/game-scene.json", ZeSkin.class, new ZeSkinLoader.ZeSkinParameter("data/textures/hud.atlas"));
        // load Upgrade skin
        getAssetManager().load("data/skins/upgrade-scene.json", ZeSkin.class, new ZeSkinLoader.ZeSkinParameter("data/textures/hud.atlas"));
        // load Pause skin
        getAssetManager().load("data/skins/pause-scene.json", ZeSkin.class, new ZeSkinLoader.ZeSkinParameter("data/textures/hud.atlas"));
        // load finish skin
        getAssetManager().load("data/skins/finish-scene.json", ZeSkin.class, new ZeSkinLoader.ZeSkinParameter("data/textures/hud.atlas"));

        // load game textures
        getAssetManager().load("data/textures/game.atlas", TextureAtlas.class);

        // load renderer configuration
        JsonConfigurationManager jsonConfigurationManager = new JsonConfigurationManager();
        registry = jsonConfigurationManager.load("data/config/game-render-config.json", RendererRegistry.class);
        // The renderers receive the asset manager while the loads above are only queued;
        // AssetManager.load does not finish loading.
        registry.init(getAssetManager());

        // The world must exist before the controller is built, because the controller's bounds
        // rectangle uses the world's width and height.
        world = createWorld(this.renderContext.getViewport());
        inputMultiplexer = new InputMultiplexer();
        viewportController = new ViewportFollowingController(
                this.renderContext.getViewport()
                , new Rectangle(0, 0, this.world.getWidth(), this.world.getHeight())
                ,VIEWPORT_SENSITIVITY
        );
    }

    private World createWorld(Viewport viewport) {
        JsonConfigurationManager jsonConfigurationManager = new JsonConfigurationManager();
        World world = jsonConfigurationManager.load("data/config/game-model-config.json", World.class);

        world.init(getAssetManager(), this.achievementsManager);

        // The player starts at the viewport's centre in viewport units. For example, an 800x480
        // viewport puts it at (400, 240).
        world.getPlayer().getGeometry().getPosition().set(
                viewport.getWidth() / 2f
                , viewport.getHeight() / 2f
        );
        // The destination starts equal to the start position, and GameSceneWorldController
        // overwrites it on touch.
        world.getPlayer().getDestination().set(world.getPlayer().getGeometry().getPosition());
        // The player joins the game-object list so the renderer loop in renderWorld draws it like
        // any other object.
        world.addGameObject(world.getPlayer());
        return world;
    }

    @Override
    public void init() {

        musicManager.playGame();
        // get() needs the game skin queued in the constructor to have finished loading by this
        // point.
        Skin skin = getAssetManager().get("data/skins/game-scene.json", ZeSkin.class);
        getWidgetContainer().init("data/config/game-hud-config.json", skin, this.renderContext, this.getTweenManager());

        getWidgetContainer().getWidget("pauseButton", Button.class).addListener(
                new PauseButtonListener(this.sceneManager, this.renderContext, this.musicManager, this.getAssetManager(), this.scoreService, this.achievementsManager)
        );

        // the hud receives input before the world
        inputMultiplexer.addProcessor(getWidgetContainer().getStage());
        // Because this is added second, it sees only touches the HUD stage leaves unhandled. Its
        // handlers return true, so the multiplexer stops there.
        inputMultiplexer.addProcessor(new GameSceneWorldController(
                this.renderContext.getViewport()
                , this.world
        ));

        super.init();
    }

    @Override
    public void dispose() {
        // This also releases assets used by any scene that received this asset manager.
        getAssetManager().dispose();
    }

    @Override
    public void update(float timeDelta) {
        // A frame with a delta above 25 is skipped entirely: no world step, no scene push and no
        // HUD refresh.
        if(timeDelta > 25){
            return;
        }
        Viewport viewport = renderContext.getViewport();
        world.setVisibilityRegion(viewport.getX(), viewport.getY(), viewport.getWidth(), viewport.getHeight());

        world.update(timeDelta);

        // Game over is checked first, so an upgrade request in the same frame is not acted on.
        // Each push places the new scene above this one.
        if (world.isGameOver()) {

            this.sceneManager.push(new FinishScene(
                    this.world.getScore(), this.renderContext, this.sceneManager
                    , this.musicManager, this.getAssetManager(), this.scoreService, this.achievementsManager));
        }else if (world.getPlayer().isUpgradeRequired()){

            this.sceneManager.push(new UpgradeScene(this.renderContext, this.sceneManager, this.world.getPlayer(), getAssetManager()));
        }

        updateHud();
    }

    private void updateHud() {
        Player player = world.getPlayer();
        // This is the remaining fraction of health. With float values, health 100 and damage 25
        // give 0.75, while damage 120 gives -0.2, which the next line clamps to 0.
        float healthProgress = (player.getHealth() - player.getDamage()) / player.getHealth();
        // the minimal health progress can't be less than 0
        healthProgress = Math.max(healthProgress, 0);
        // The bar is scaled horizontally by that fraction, so it shortens as damage grows.
        getWidgetContainer().getWidget("lifeIndicatorLine", Image.class).setScaleX( healthProgress);
        getWidgetContainer().getWidget("count_coins", Label.class).setText("" + player.getCoinsAmount());
    }

    @Override
    public void render(){
        renderWorld();

        getWidgetContainer().render();

    }

    private void renderWorld(){
        // The camera follows the player before the projection is set, so this frame draws from the
        // updated viewport position.
        updateViewport();
        // current perspective now becomes world's perspective
        renderContext.setProjection2D(renderContext.getViewport().getX(), renderContext.getViewport().getY());
        SpriteBatch spriteBatch = renderContext.getSpriteBatch();
        spriteBatch.begin();
        // Renderers are visited in registry order, and each one scans every game object, so draw
        // order follows the renderers rather than the objects. An object matches when its class or
        // direct superclass equals the renderer's object type, so a renderer for type A draws A
        // and direct subclasses of A only.
        for (GdxRenderer renderer : registry.getRenderers()) {
            renderer.setWorldTime(world.getTime());
            for (Object object : world.getGameObjects()) {
                if (
                        renderer.getObjectType() == object.getClass() ||
                                renderer.getObjectType() == object.getClass().getSuperclass()) {
                    renderer.render(object, renderContext);
                }
            }
        }

        spriteBatch.end();
    }

    private void updateViewport() {
        Vector2 playerPosition = world.getPlayer().getGeometry().getPosition();
        viewportController.follow(playerPosition);
    }

    @Override
    public InputProcessor getInputProcessor() {
        return inputMultiplexer;
    }
}
