/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.core.Context: told by the
 * processor when it enters and leaves a block, so renderers can see where a node sits.
 */
package com.contentful.rich.core;

import com.contentful.java.cda.rich.CDARichBlock;

public class Context<T> {

    public void onBlockEntered(CDARichBlock block) {
    }

    public void onBlockExited(CDARichBlock block) {
    }

    public T getPath() {
        return null;
    }
}
