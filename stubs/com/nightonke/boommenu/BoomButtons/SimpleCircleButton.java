// Replaces the boom menu library for this build (no registry serves it): only what MusicPlay uses.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/** A round button showing one image, made by its Builder when the menu opens. */
public class SimpleCircleButton extends ImageView {

    SimpleCircleButton(Context context) {
        super(context);
    }

    public static class Builder {
        private int normalImageRes;
        private int buttonRadius;
        private Rect imageRect;
        private OnBMClickListener listener;

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        /** In px. */
        public Builder buttonRadius(int buttonRadius) {
            this.buttonRadius = buttonRadius;
            return this;
        }

        /** Where the image sits in the button's square, in px. */
        public Builder imageRect(Rect imageRect) {
            this.imageRect = imageRect;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** The button for place index; a tap runs onTap (the menu closing), then the listener. */
        public SimpleCircleButton build(Context context, int index, Runnable onTap) {
            SimpleCircleButton button = new SimpleCircleButton(context);
            int size = 2 * buttonRadius;
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The button is always a plain white circle here, whereas the library's builder also
            // takes normal and highlighted colours and shows the highlighted one while pressed.
            circle.setColor(Color.WHITE);
            button.setBackground(circle);
            button.setImageResource(normalImageRes);
            if (imageRect != null) {
                button.setPadding(imageRect.left, imageRect.top, size - imageRect.right, size - imageRect.bottom);
            }
            button.setScaleType(ScaleType.FIT_CENTER);
            button.setMinimumWidth(size);
            button.setMinimumHeight(size);
            button.setOnClickListener(view -> {
                onTap.run();
                if (listener != null) {
                    listener.onBoomButtonClick(index);
                }
            });
            return button;
        }
    }
}
