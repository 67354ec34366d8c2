/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.android.AndroidRenderer: a
 * checker and renderer in one, holding the processor it renders children with.
 */
package com.contentful.rich.android;

import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.rich.core.Checker;
import com.contentful.rich.core.Renderer;

public abstract class AndroidRenderer<C extends AndroidContext, R> implements Checker<C>, Renderer<C, R> {
    protected final AndroidProcessor<R> processor;

    public AndroidRenderer(AndroidProcessor<R> processor) {
        this.processor = processor;
    }

    @Override
    public abstract boolean canRender(C context, CDARichNode node);

    @Override
    public abstract R render(C context, CDARichNode node);
}
