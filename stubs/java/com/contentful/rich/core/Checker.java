/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.core.Checker: tells whether a
 * renderer can render a node in a context.
 */
package com.contentful.rich.core;

import com.contentful.java.cda.rich.CDARichNode;

public interface Checker<C> {
    boolean canRender(C context, CDARichNode node);
}
