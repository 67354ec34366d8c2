/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.android.AndroidContext: the
 * Android context the views are made with, and the path of blocks from the document down to the node
 * being rendered.
 */
package com.contentful.rich.android;

import com.contentful.java.cda.rich.CDARichBlock;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.rich.core.Context;

import java.util.ArrayList;
import java.util.List;

public class AndroidContext extends Context<List<CDARichNode>> {
    private final android.content.Context androidContext;
    private final List<CDARichNode> path = new ArrayList<>();

    public AndroidContext(android.content.Context androidContext) {
        this.androidContext = androidContext;
    }

    public android.content.Context getAndroidContext() {
        return androidContext;
    }

    @Override
    public void onBlockEntered(CDARichBlock block) {
        path.add(block);
    }

    @Override
    public void onBlockExited(CDARichBlock block) {
        path.remove(path.size() - 1);
    }

    @Override
    public List<CDARichNode> getPath() {
        return path;
    }
}
