// Stands in for com.borjabravo:readmoretextview ReadMoreTextView (not on the registry here): text
// longer than the trim length (240 characters) is cut with a clickable "Read more" that expands it,
// and the expanded text ends with "Read less", which collapses it again.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {
    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final String ELLIPSIZE = "... ";

    private static final String TRIM_COLLAPSED_TEXT = "Read more";
    private static final String TRIM_EXPANDED_TEXT = "Read less";
    private static final int COLOR_CLICKABLE_TEXT = 0xFF2196F3;

    private CharSequence text;
    private BufferType bufferType;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        // The attrs are passed on but not read; the library reads its trimLength,
        // trimCollapsedText, trimExpandedText and colorClickableText attributes from them, while
        // here the length, labels and colour are fixed.
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        this.bufferType = type;
        super.setText(getDisplayableText(), type);
    }

    private CharSequence getDisplayableText() {
        if (text == null || text.length() <= DEFAULT_TRIM_LENGTH) {
            return text;
        }
        SpannableStringBuilder s = !expanded
                ? new SpannableStringBuilder(text, 0, DEFAULT_TRIM_LENGTH).append(ELLIPSIZE).append(TRIM_COLLAPSED_TEXT)
                : new SpannableStringBuilder(text).append(" ").append(TRIM_EXPANDED_TEXT);
        int label = (!expanded ? TRIM_COLLAPSED_TEXT : TRIM_EXPANDED_TEXT).length();
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                ReadMoreTextView.super.setText(getDisplayableText(), bufferType);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(COLOR_CLICKABLE_TEXT);
            }
        }, s.length() - label, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }
}
