/*
 * Component that reports when it appeared and its blink delay, and accepts an alpha value.
 */
package com.prilevel.core.model.behaviour.healthBank;

import com.prilevel.framework.model.Component;

public interface Blinking extends Component{
    float getBlinkDelay();

    float getAppearanceMoment();

    void setAlpha(float alpha);
}
