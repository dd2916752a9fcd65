/*
 * Holds a built tween or timeline together with the name and run type copied from its builder. The
 * tween is null until setTween is called, and all three can be replaced later.
 */
package com.prilevel.framework.scene.tween;

import aurelienribon.tweenengine.BaseTween;

public class HudTween {
    private String name;
    /**
     * Typed as BaseTween so it can hold either a single Tween or a Timeline.
     */
    private BaseTween tween;
    private AbstractTweenBuilder.RunType runType;

    public HudTween(String name, AbstractTweenBuilder.RunType runType)
    {
        this.name = name;
        this.runType = runType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BaseTween getTween() {
        return tween;
    }

    public void setTween(BaseTween tween) {
        this.tween = tween;
    }

    public AbstractTweenBuilder.RunType getRunType() {
        return runType;
    }

    public void setRunType(AbstractTweenBuilder.RunType runType) {
        this.runType = runType;
    }
}
