/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.core.Renderer: renders a node
 * (and, through its processor, the node's children) into a result.
 */
package com.contentful.rich.core;

import com.contentful.java.cda.rich.CDARichNode;

public interface Renderer<C, R> {
    R render(C context, CDARichNode node);
}
