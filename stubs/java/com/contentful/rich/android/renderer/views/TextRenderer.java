/*
 * Stand-in for Contentful's rich-text renderer (com.github.contentful.rich-text-renderer.java, served
 * only by JitPack, which is not reachable here). Replaces com.contentful.rich.android.renderer.views.TextRenderer:
 * renders a text node as a text view with its marks (bold, italic, underline, code); inside a heading
 * the text is bold and sized by the heading's level.
 */
package com.contentful.rich.android.renderer.views;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.contentful.java.cda.rich.CDARichHeading;
import com.contentful.java.cda.rich.CDARichMark;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.java.cda.rich.CDARichText;
import com.contentful.rich.android.AndroidContext;
import com.contentful.rich.android.AndroidProcessor;
import com.contentful.rich.android.AndroidRenderer;

public class TextRenderer extends AndroidRenderer<AndroidContext, View> {
    private static final float[] HEADING_SIZES_SP = {32f, 28f, 24f, 20f, 18f, 16f};

    public TextRenderer(AndroidProcessor<View> processor) {
        super(processor);
    }

    @Override
    public boolean canRender(AndroidContext context, CDARichNode node) {
        return node instanceof CDARichText;
    }

    @Override
    public View render(AndroidContext context, CDARichNode node) {
        CDARichText richText = (CDARichText) node;
        SpannableStringBuilder text = new SpannableStringBuilder(richText.getText());
        for (CDARichMark mark : richText.getMarks()) {
            Object span = null;
            if (mark instanceof CDARichMark.CDARichMarkBold) {
                span = new StyleSpan(Typeface.BOLD);
            } else if (mark instanceof CDARichMark.CDARichMarkItalic) {
                span = new StyleSpan(Typeface.ITALIC);
            } else if (mark instanceof CDARichMark.CDARichMarkUnderline) {
                span = new UnderlineSpan();
            } else if (mark instanceof CDARichMark.CDARichMarkCode) {
                span = new TypefaceSpan("monospace");
            }
            if (span != null) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        TextView view = new TextView(context.getAndroidContext());
        CDARichHeading heading = null;
        if (context.getPath() != null) {
            for (CDARichNode pathNode : context.getPath()) {
                if (pathNode instanceof CDARichHeading) {
                    heading = (CDARichHeading) pathNode;
                }
            }
        }
        if (heading != null) {
            int level = Math.max(1, Math.min(heading.getLevel(), HEADING_SIZES_SP.length));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, HEADING_SIZES_SP[level - 1]);
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.setText(text);
        return view;
    }
}
