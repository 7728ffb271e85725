package com.minovik.lib_interface.upload;

import android.util.Log;

import g.W;
import g.i_2;
import g.j;

import java.io.IOException;

/**
 * Only logs the outcome. The uploadImage caller learns nothing about success or failure.
 */
final class QiniuResponseCallback implements j {

    @Override
    public void onFailure(@i.b.a.d_2 i_2 call, @i.b.a.d_2 IOException e) {
        Log.e(" qiniu upload ", " 上传失败 = " + e.getMessage());
    }

    @Override
    public void onResponse(@i.b.a.d_2 i_2 call, @i.b.a.d_2 W response) throws IOException {
        // Logs the body for every status. The extra success line appears only when I() is 200.
        if (response != null) {
            if (response.I() == 200) {
                Log.e(" qiniu upload ", " 上传成功 = ");
            }
            Log.e(" qiniu upload ", " 上传响应 = " + response.E().string());
        }
    }
}
