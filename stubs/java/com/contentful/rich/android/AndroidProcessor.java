/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.android.AndroidProcessor:
 * creatingNativeViews() gives a processor that renders text and blocks into native views; the app
 * adds its own renderers (links, images) on top.
 */
package com.contentful.rich.android;

import android.view.View;

import com.contentful.rich.android.renderer.views.BlockRenderer;
import com.contentful.rich.android.renderer.views.TextRenderer;
import com.contentful.rich.core.Processor;

public class AndroidProcessor<T> extends Processor<AndroidContext, T> {

    private AndroidProcessor() {
    }

    public static AndroidProcessor<View> creatingNativeViews() {
        AndroidProcessor<View> processor = new AndroidProcessor<>();
        TextRenderer text = new TextRenderer(processor);
        BlockRenderer block = new BlockRenderer(processor);
        processor.addRenderer(text, text);
        processor.addRenderer(block, block);
        return processor;
    }
}
