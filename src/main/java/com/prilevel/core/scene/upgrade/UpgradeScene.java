/*
 * Shows the upgrade choice screen and wires it to the player's upgrades. init loads the skin and
 * widget layout and starts the on-start tweens. It then gives each of the four upgrade buttons a
 * listener that upgrades the shared Player and pops the scene (the speed one only when its button
 * is the checked one), lights the level indicators and greys out maxed upgrades. Last, it puts the
 * buttons into one ButtonGroup. Input reaches the widget stage through an InputMultiplexer; update
 * only advances tweens and render draws the widget container.
 */
package com.prilevel.core.scene.upgrade;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.prilevel.core.model.player.AbstractUpgrade;
import com.prilevel.core.model.player.Player;
import com.prilevel.core.scene.upgrade.listeners.ArmorUpgradeListener;
import com.prilevel.core.scene.upgrade.listeners.AttackIntervalUpgradeListener;
import com.prilevel.core.scene.upgrade.listeners.DamageUpgradeListener;
import com.prilevel.core.scene.upgrade.listeners.SpeedUpgradeListener;
import com.prilevel.framework.assets.skin.ZeSkin;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.tween.AbstractTweenBuilder;

public class UpgradeScene extends ZeScene {
    private final GdxRenderContext renderContext;
    private final SceneManager sceneManager;
    private final Player player;
    /**
     * Empty until init adds the widget stage; getInputProcessor returns it.
     */
    private final InputMultiplexer inputMultiplexer;


    public UpgradeScene(GdxRenderContext renderContext, SceneManager sceneManager, Player player, AssetManager assetManager) {
        super(renderContext, assetManager);
        this.renderContext = renderContext;
        this.sceneManager = sceneManager;
        this.player = player;
        this.inputMultiplexer = new InputMultiplexer();
    }

    @Override
    public void activated() {

    }

    @Override
    public void init() {
        // The skin must already be in the AssetManager; get does not load it and fails if it is
        // missing.
        Skin skin = getAssetManager().get("data/skins/upgrade-scene.json", ZeSkin.class);

        // Builds the widgets from the layout config; the getWidget lookups below depend on this
        // running first.
        getWidgetContainer().init("data/config/upgrade-hud-config.json" , skin, renderContext, getTweenManager());
        startTweens(AbstractTweenBuilder.RunType.OnStart);
        inputMultiplexer.addProcessor(getWidgetContainer().getStage());

        ButtonGroup buttonGroup = new ButtonGroup();

        // Armor upgrade
        Button armorUpgradeButton = getWidgetContainer().getWidget("healthUpgrade", Button.class);
        armorUpgradeButton.addListener(new ArmorUpgradeListener(player, sceneManager, buttonGroup));

        setUpgradeButtonLevelIndicator(armorUpgradeButton, player.getUpgrades().getArmorUpgrade().getLevel());
        setUpgradeLevel(armorUpgradeButton, player.getUpgrades().getArmorUpgrade());

        // Speed upgrade
        Button speedUpgradeWidget = getWidgetContainer().getWidget("speedUpgrade", Button.class);
        speedUpgradeWidget.addListener(new SpeedUpgradeListener(player, sceneManager, buttonGroup));

        setUpgradeButtonLevelIndicator(speedUpgradeWidget, player.getUpgrades().getSpeedUpgrade().getLevel());
        setUpgradeLevel(speedUpgradeWidget, player.getUpgrades().getSpeedUpgrade());

        // Damage upgrade
        Button damageUpgradeWidget = getWidgetContainer().getWidget("damageUpgrade", Button.class);
        damageUpgradeWidget.addListener(new DamageUpgradeListener(player, sceneManager));

        setUpgradeButtonLevelIndicator(damageUpgradeWidget, player.getUpgrades().getDamageUpgrade().getLevel());
        setUpgradeLevel(damageUpgradeWidget, player.getUpgrades().getDamageUpgrade());

        // Attack interval upgrade
        Button attackIntervalWidget = getWidgetContainer().getWidget("attackIntervalUpgrade", Button.class);
        attackIntervalWidget.addListener(new AttackIntervalUpgradeListener(player, sceneManager));

        setUpgradeButtonLevelIndicator(attackIntervalWidget, player.getUpgrades().getAttackIntervalUpgrade().getLevel());
        setUpgradeLevel(attackIntervalWidget, player.getUpgrades().getAttackIntervalUpgrade());

        // With the default minimum of one, add would check the first button itself. Because the
        // listeners are already attached, that change event would apply an upgrade and pop the
        // scene before the player chooses.
        buttonGroup.setMinCheckCount(0);
        // The group's default maximum of one checked button makes the four choices exclusive.
        buttonGroup.add(armorUpgradeButton, speedUpgradeWidget, damageUpgradeWidget, attackIntervalWidget);

        super.init();
    }

    /**
     * Disables a button whose upgrade is at its final level; a disabled scene2d button ignores
     * clicks, so that upgrade can no longer be picked.
     */
    private void setUpgradeLevel(Button button, AbstractUpgrade upgrade) {
        // Levels count from zero: with getCountUpgrades() of 4, level 3 is the last and triggers
        // the greying.
        if(upgrade.getLevel() == upgrade.getCountUpgrades() - 1) {
            button.setDisabled(true);
            button.setColor(.5f, .5f, .5f, 1f);
            // The button's own colour does not tint its children, so each child is dimmed to the
            // same half grey.
            for(Actor child : button.getChildren()) {
                child.setColor(.5f, .5f, .5f, 1f);
            }
        }
    }

    /**
     * Shows one indicator per level plus one; level 2 makes indicatorItem1 to indicatorItem3
     * visible. Missing indicators are skipped and none are hidden.
     */
    private void setUpgradeButtonLevelIndicator(Button button, int level) {
        for(int i = 0; i < (level + 1); i++) {
            Actor indicatorImage = button.findActor("indicatorItem" + (i + 1));
            if(indicatorImage != null) {
                indicatorImage.setVisible(true);
            }
        }

    }

    @Override
    public void update(float timeDelta) {
        getTweenManager().update(timeDelta);
    }

    @Override
    public void render() {
        getWidgetContainer().render();
    }

    /**
     * Routes input to the widget stage once init has run.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMultiplexer;
    }
}
