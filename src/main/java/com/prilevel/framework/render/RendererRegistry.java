/*
 * Holds a mutable list of renderers of any drawable and context type; getRenderers returns that
 * live list, so callers add entries to it directly.
 */
package com.prilevel.framework.render;

import java.util.ArrayList;
import java.util.Collection;

public class RendererRegistry {
    private ArrayList<Renderer<?, ? extends RenderContext>> renderers;

    public RendererRegistry() {
        renderers = new ArrayList<Renderer<?, ? extends RenderContext>>();
    }

    public Collection<Renderer<?, ? extends RenderContext>> getRenderers() {
        return renderers;
    }
}
