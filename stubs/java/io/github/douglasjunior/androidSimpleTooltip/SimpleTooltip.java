/*
 * build() wraps the Builder's text in a popup, and show() places that popup beside the anchor
 * view.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the SimpleTooltip library, which no registry here serves: a popup with a text,
 * shown beside an anchor view and closed by a touch outside it. Only the Builder calls this app
 * makes are kept; animation is not drawn.
 */
public class SimpleTooltip {

    private final PopupWindow popup;
    private final View anchorView;
    private final int gravity;

    private SimpleTooltip(Builder builder) {
        TextView textView = new TextView(builder.context);
        textView.setText(builder.text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.DKGRAY);
        textView.setPadding(24, 16, 24, 16);
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        anchorView = builder.anchorView;
        gravity = builder.gravity;
    }

    public void show() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popup.getContentView().getMeasuredWidth();
        // Only START puts the popup left of the anchor; any other gravity, the default BOTTOM
        // included, puts it to the right, unlike the library, which honours BOTTOM.
        int x = gravity == Gravity.START ? Math.max(0, location[0] - width) : location[0] + anchorView.getWidth();
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, location[1]);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
