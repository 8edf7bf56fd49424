/*
 * Stand-in for LovelyStandardDialog (package com.yarolegovich.lovelydialog), which no registry
 * serves: a dialog with a coloured top bearing an icon, a title, a message and two buttons.
 */
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LovelyStandardDialog {
    /**
     * Only HORIZONTAL exists here; the library also offers VERTICAL.
     */
    public enum ButtonLayout { HORIZONTAL }

    private final Dialog dialog;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button positive;
    private final Button negative;

    /**
     * buttonLayout is ignored and the buttons always sit side by side, unlike the library, which
     * stacks them for VERTICAL.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        top.addView(icon);
        root.addView(top);
        title = new TextView(context);
        message = new TextView(context);
        title.setTextSize(20);
        for (TextView text : new TextView[]{title, message}) {
            text.setTextColor(Color.DKGRAY);
            text.setPadding(24, 12, 24, 12);
            root.addView(text);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negative = new Button(context);
        positive = new Button(context);
        for (Button button : new Button[]{negative, positive}) {
            button.setVisibility(View.GONE);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        dialog.setContentView(root);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        top.setBackgroundColor(top.getResources().getColor(colorRes));
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        int color = top.getResources().getColor(colorRes);
        positive.setTextColor(color);
        negative.setTextColor(color);
        return this;
    }

    public LovelyStandardDialog setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        return this;
    }

    public LovelyStandardDialog setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public LovelyStandardDialog setMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return setButton(positive, textRes, listener);
    }

    public LovelyStandardDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        return setButton(negative, textRes, listener);
    }

    private LovelyStandardDialog setButton(Button button, int textRes, final View.OnClickListener listener) {
        button.setText(textRes);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
