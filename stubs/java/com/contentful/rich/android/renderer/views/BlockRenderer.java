/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.android.renderer.views.BlockRenderer:
 * renders a block (document, paragraph, heading, ...) as a vertical layout of its children's views;
 * runs of plain text that follow each other are joined into one text view, as inline text flows.
 */
package com.contentful.rich.android.renderer.views;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contentful.java.cda.rich.CDARichBlock;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.rich.android.AndroidContext;
import com.contentful.rich.android.AndroidProcessor;
import com.contentful.rich.android.AndroidRenderer;

public class BlockRenderer extends AndroidRenderer<AndroidContext, View> {

    public BlockRenderer(AndroidProcessor<View> processor) {
        super(processor);
    }

    @Override
    public boolean canRender(AndroidContext context, CDARichNode node) {
        return node instanceof CDARichBlock;
    }

    @Override
    public View render(AndroidContext context, CDARichNode node) {
        CDARichBlock block = (CDARichBlock) node;
        LinearLayout layout = new LinearLayout(context.getAndroidContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView lastText = null;
        for (CDARichNode child : block.getContent()) {
            View childView = processor.process(context, child);
            if (childView == null) {
                continue;
            }
            boolean inlineText = childView instanceof TextView && !(childView instanceof Button);
            if (inlineText && lastText != null) {
                lastText.setText(new SpannableStringBuilder(lastText.getText())
                        .append(((TextView) childView).getText()));
                continue;
            }
            lastText = inlineText ? (TextView) childView : null;
            if (childView.getLayoutParams() == null) {
                childView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            layout.addView(childView);
        }
        return layout;
    }
}
