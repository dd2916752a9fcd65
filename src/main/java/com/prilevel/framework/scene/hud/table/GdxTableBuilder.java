/*
 * Builds a scene2d Table that fills its parent from this builder's name, position, tweens and
 * child builders. Each child is built recursively with the same skin, render context and tween
 * list, then put in its own row, so children stack downward.
 */
package com.prilevel.framework.scene.hud.table;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.prilevel.framework.scene.hud.AbstractHudBuilder;
import com.prilevel.framework.scene.rendering.GdxRenderContext;

import java.util.ArrayList;

public class GdxTableBuilder extends AbstractHudBuilder {
    @Override
    public Table build(Skin skin, GdxRenderContext renderContext, ArrayList tweens) {
        Table table = new Table();
        table.setName(this.getName());
        table.setPosition(this.getX(), this.getY());
        table.setFillParent(true);
        buildTweens(table, tweens);
        if (this.getChildren() != null) {
            for (AbstractHudBuilder child : this.getChildren()) {
                table.add(child.build(skin, renderContext, tweens));
                table.row();
            }
        }
        return table;
    }

}
