// Stand-in for com.xiaopo.flying:sticker, which no registry serves: a sticker showing text in a fixed
// box; resizeText picks the largest text size whose lines fit the box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private static final float MAX_TEXT_SIZE_SP = 48;
    private static final float MIN_TEXT_SIZE_SP = 6;

    private final float scaledDensity;
    private final int width;
    private final int height;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The box is fixed at 240 by 80 dp in this stub, unlike the library, where the sticker's
        // size comes from its background drawable.
        width = (int) (240 * density);
        height = (int) (80 * density);
        paint.setTextSize(MAX_TEXT_SIZE_SP * scaledDensity);
    }

    public TextSticker setText(String text) {
        this.text = text;
        layout = null;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
        return this;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
        return this;
    }

    /** Shrinks the text from the largest size until its lines fit the sticker's box. */
    public TextSticker resizeText() {
        float size = MAX_TEXT_SIZE_SP * scaledDensity;
        float min = MIN_TEXT_SIZE_SP * scaledDensity;
        paint.setTextSize(size);
        layout = newLayout();
        while (size > min && layout.getHeight() > height) {
            size = Math.max(min, size - scaledDensity);
            paint.setTextSize(size);
            layout = newLayout();
        }
        return this;
    }

    private StaticLayout newLayout() {
        return new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            layout = newLayout();
        }
        canvas.save();
        canvas.concat(getMatrix());
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
