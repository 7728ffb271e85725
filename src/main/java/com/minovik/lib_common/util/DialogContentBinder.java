/*
 * Fills the confirm/cancel dialog layout with its title, body text and confirm label when the
 * dialog binds its views.
 */
package com.minovik.lib_common.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minovik.lib_common.R;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

final class DialogContentBinder implements OnBindViewListener {
    final String title;
    final String content;
    final boolean singleButton;
    final String confirmText;

    DialogContentBinder(String title, String content, boolean singleButton, String confirmText) {
        this.title = title;
        this.content = content;
        this.singleButton = singleButton;
        this.confirmText = confirmText;
    }

    public void bindView(BindViewHolder holder) {
        holder.setText(R.id.tv_title, this.title);
        ScrollView scrollView = (ScrollView)holder.getView(R.id.srollview);
        TextView contentView = (TextView)holder.getView(R.id.tv_content);
        // Null or empty content hides the whole scroll area rather than showing an empty box; the
        // text is still set.
        scrollView.setVisibility(TextUtils.isEmpty(this.content) ? View.GONE : View.VISIBLE);
        contentView.setText(this.content);
        // singleButton hides both the cancel button and the view_split divider, leaving only
        // confirm; the next line tests the same flag inverted.
        holder.setVisibility(R.id.tv_cancel, this.singleButton ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.view_split, !this.singleButton ? View.VISIBLE : View.GONE);
        // Null or empty confirmText falls back to the default label "确定".
        holder.setText(R.id.tv_confirm, TextUtils.isEmpty(this.confirmText) ? "确定" : this.confirmText);
    }
}
