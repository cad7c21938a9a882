/*
 * Wraps a Dialog built from dialog_message that has one message text and one button. The Dialog is
 * created once in the constructor, so every setter and dismiss act on that same instance. Callers
 * set the texts and the click listener, then show the Dialog that biuld returns.
 */
package com.example.ganzhou.gzylxue.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.ganzhou.gzylxue.R;

/**
 * 提示框：一条消息和一个按钮
 */
public class MessageDialog {

    private final Dialog dialog;
    private final TextView msgTv;
    private final TextView sureTv;

    public MessageDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_message);
        // dialog_message must contain dialog_msgTv and dialog_sureTv. If either is missing, the
        // matching field is null and its setters throw.
        msgTv = dialog.findViewById(R.id.dialog_msgTv);
        sureTv = dialog.findViewById(R.id.dialog_sureTv);
    }

    public void setMsgTv(String msg) {
        msgTv.setText(msg);
    }

    public void setSureTv2(String text) {
        sureTv.setText(text);
    }

    public void setSureClickListener(View.OnClickListener listener) {
        sureTv.setOnClickListener(listener);
    }

    /**
     * Returns the same Dialog on every call; the caller is the one that shows it.
     */
    public Dialog biuld() {
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void isCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
