/*
 * Fills the update dialog with the offered version and its release notes when the dialog binds its
 * views.
 */
package com.minovik.lib_common.util;

import android.text.TextUtils;

import com.minovik.lib_common.R;
import com.minovik.lib_common.bean.CheckUpdate;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

final class UpdateContentBinder implements OnBindViewListener {
    final CheckUpdate update;

    UpdateContentBinder(CheckUpdate update) {
        this.update = update;
    }

    public void bindView(BindViewHolder holder) {
        holder.setText(R.id.tv_version, this.update.lastVersion);
        String updateInfo = this.update.updateInfo;
        // 将文本中的字面量 "\n" 转换为真正的换行符
        if (!TextUtils.isEmpty(updateInfo) && updateInfo.contains("\\n")) {
            // Example: text stored as "fix", a backslash, "n" and then "login" becomes the two
            // lines "fix" and "login". Null or empty text is passed through unchanged.
            updateInfo = updateInfo.replace("\\n", "\n");
        }

        holder.setText(R.id.tv_content, updateInfo);
    }
}
