/*
 * Draws the label text centred on a band across the top of the image, grey with white 14sp text
 * until the setters change them.
 */
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the LabelView library's LabelImageView, which no registry here serves: an
 * ImageView that draws a label, its text on a coloured band, across its top.
 */
public class LabelImageView extends ImageView {

    private String labelText = "";
    private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        band.setColor(Color.GRAY);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelBackgroundColor(int color) {
        band.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = text.getTextSize() * 1.6f;
        canvas.drawRect(0, 0, getWidth(), height, band);
        canvas.drawText(labelText, getWidth() / 2f, height / 2f - (text.descent() + text.ascent()) / 2f, text);
    }
}
