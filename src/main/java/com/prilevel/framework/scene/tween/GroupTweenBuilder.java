package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

/**
 * Combines child tween builders into one timeline on the same actor, played together or one after
 * another.
 */
public class GroupTweenBuilder implements TweenBuilder {

    private String name;
    private ArrayList<TweenBuilder> tweens;
    private GroupTweenType type;
    private AbstractTweenBuilder.RunType runType;

    @Override
    public HudTween build(Actor actor) {
        HudTween groupHudTween = new HudTween(this.name, this.runType);
        // Any type other than Parallel, including null, builds a sequence.
        if (this.type == GroupTweenType.Parallel)
        {
            Timeline timeline = Timeline.createParallel();
            buildChildTween(actor, groupHudTween, timeline);
        }
        else
        {
            Timeline timeline = Timeline.createSequence();
            buildChildTween(actor, groupHudTween, timeline);
        }
        return groupHudTween;
    }

    private void buildChildTween(Actor actor, HudTween groupHudTween, Timeline timeline)
    {
        // Children are pushed in list order, which is their play order in a sequence; a child
        // group is pushed as a timeline. Each child's own name and run type are dropped, and only
        // the group's are kept.
        for(TweenBuilder tween : tweens) {
            HudTween hudTween = tween.build(actor);
            if (hudTween.getTween() instanceof Timeline) {
                timeline.push((Timeline) hudTween.getTween());
            } else {
                timeline.push((Tween) hudTween.getTween());
            }
        }
        groupHudTween.setTween(timeline);
    }

    public AbstractTweenBuilder.RunType getRunType() {
        return runType;
    }

    public static enum GroupTweenType {
        Parallel, Sequence
    }

}
