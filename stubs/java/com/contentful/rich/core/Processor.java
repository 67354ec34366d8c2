/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.core.Processor: renders a
 * node with the first renderer that can render it and returns a result. A renderer added later is
 * checked before those added earlier, so the app's renderers take precedence over the defaults (and
 * the last one added wins where two match). Blocks are entered on the context around their rendering.
 * A renderer may be written for a subclass of the context (the app's richtext.RichContext); the
 * processor must then be given such a context.
 */
package com.contentful.rich.core;

import com.contentful.java.cda.rich.CDARichBlock;
import com.contentful.java.cda.rich.CDARichNode;

import java.util.ArrayList;
import java.util.List;

public class Processor<C extends Context<?>, R> {

    private final List<Checker<C>> checkers = new ArrayList<>();
    private final List<Renderer<C, R>> renderers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <X extends C> Processor<C, R> addRenderer(Checker<X> checker, Renderer<X, R> renderer) {
        checkers.add(0, (Checker<C>) checker);
        renderers.add(0, (Renderer<C, R>) renderer);
        return this;
    }

    public R process(C context, CDARichNode node) {
        boolean block = node instanceof CDARichBlock;
        if (block) {
            context.onBlockEntered((CDARichBlock) node);
        }
        try {
            for (int i = 0; i < checkers.size(); i++) {
                if (checkers.get(i).canRender(context, node)) {
                    R result = renderers.get(i).render(context, node);
                    if (result != null) {
                        return result;
                    }
                }
            }
            return null;
        } finally {
            if (block) {
                context.onBlockExited((CDARichBlock) node);
            }
        }
    }
}
