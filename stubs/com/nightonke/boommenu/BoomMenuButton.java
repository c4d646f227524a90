// Replaces the boom menu library for this build (no registry serves it): only what MusicPlay uses.
package com.nightonke.boommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nightonke.boommenu.Animation.BoomEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceAlignmentEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu button. A tap shows one round button per builder, in the order added, in a row along
 * the bottom of the screen, the bottom margin above the bottom; tapping one hides the row and calls
 * its builder's listener with its index. Each enum has one constant, the only layout there is, so
 * its setter changes nothing.
 */
public class BoomMenuButton extends Button {

    private final List<SimpleCircleButton.Builder> builders = new ArrayList<>();
    private int buttonBottomMargin;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's button shows small pieces in the chosen piece layout, not a text label.
        setText("Set as");
        setOnClickListener(view -> boom());
    }

    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    public void setBoomEnum(BoomEnum boomEnum) {
    }

    public void setButtonPlaceAlignmentEnum(ButtonPlaceAlignmentEnum buttonPlaceAlignmentEnum) {
    }

    public void setButtonBottomMargin(int buttonBottomMargin) {
        this.buttonBottomMargin = buttonBottomMargin;
    }

    public void addBuilder(SimpleCircleButton.Builder builder) {
        builders.add(builder);
    }

    private void boom() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < builders.size(); i++) {
            row.addView(builders.get(i).build(getContext(), i, () -> content.removeView(row)));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = buttonBottomMargin;
        // The row appears at once, with no dimmed background and no tap outside to close it,
        // unlike the library's animated boom.
        content.addView(row, params);
    }
}
