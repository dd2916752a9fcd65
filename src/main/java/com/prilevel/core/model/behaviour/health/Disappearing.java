/*
 * Component that decides from the current time whether it has disappeared.
 */
package com.prilevel.core.model.behaviour.health;

import com.prilevel.framework.model.Component;

public interface Disappearing extends Component {

    boolean disappeared(float currentTime);
}
