/*
 * Marker interface with no methods, used to tag object capabilities.
 */
package com.prilevel.framework.model;

public interface Component {
}
