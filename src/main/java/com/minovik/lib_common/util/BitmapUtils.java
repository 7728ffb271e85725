/*
 * Static helpers that build rectangle GradientDrawable backgrounds and move bitmaps between JPEG
 * bytes, files and Base64 text. Each background builder takes a corner radius and then adds a fill
 * colour, a gradient or a stroke. The bitmap and file helpers never throw I/O errors to the
 * caller. They print the stack trace and return null or nothing, so callers must check what they
 * get back.
 */
package com.minovik.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description:位图工具类
 */

public class BitmapUtils {

    /**
     * 创建带圆角的背景
     */
    public static Drawable createRoundedDrawable(int radius, int color) {
        // The radius is in pixels, as setCornerRadius takes it. The same value rounds all four
        // corners, and 0 gives square corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        //设置四个角的弧度
        drawable.setCornerRadius(radius);
        //背景色
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 创建有渐变色的背景
     */
    public static Drawable createGradientDrawable(int radius, int[] colors,
                                                  GradientDrawable.Orientation orientation) {
        // The colours are spread evenly from the start to the end of the given orientation, and
        // the corner radius clips the gradient like a plain fill.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        //设置四个角的弧度
        drawable.setCornerRadius(radius);
        //渐变色
        drawable.setColors(colors);
        //渐变方向
        drawable.setOrientation(orientation);
        return drawable;
    }

    /**
     * 创建带边框的背景
     */
    public static Drawable createStrokedDrawable(int radius, int strokeWidth, int strokeColor) {
        // No fill colour is set, so only an outline strokeWidth pixels wide is drawn and the
        // inside stays transparent.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        //设置四个角的弧度
        drawable.setCornerRadius(radius);
        //设置边框宽度和边框颜色
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
    /**
     * 对bitmap做质量压缩
     *
     * @param size 压缩后的目标字节数
     */
    public static Bitmap compressBitmapToSize(Bitmap bitmap, int size) {
        // The first encoding is at quality 100. The loop below runs only if that output is larger
        // than size bytes.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        int length = outputStream.size();
        int options = 80;
        // Each pass encodes at the current quality and then lowers it by 2, so the tries run 80,
        // 78, ... 30. After the pass at 30 the loop stops even if the output is still larger than
        // size, so there are at most 26 re-encodings.
        while (length > size) {
            // reset drops the previous attempt so that size() measures only this encoding.
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            length = outputStream.size();
            if (options > 30) {//质量最低压到30
                options -= 2;//每次都减少2
            } else {
                break;
            }
        }
        // The result is decoded from the last JPEG bytes. It keeps the pixel dimensions but
        // carries the quality loss and no alpha channel, and the input bitmap is left unchanged.
        Bitmap b = BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, null);
        Log.e(" image comprees ", " lenght =  " + outputStream.size());
        return b;
    }

    /**
     * 把位图文件保存到指定的路径
     */

    public static void saveBitmapToFile(String filePath, Bitmap bitmap) {
        BufferedOutputStream outputStream = null;
        try {
            // FileOutputStream creates or overwrites filePath. A bad path or a failed write is
            // only printed, so the caller gets no signal.
            outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据指定的图片路径读取图片
     */
    public static Bitmap decodeFileSafely(String filePath) {
        Bitmap bitmap = null;
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(filePath));
            // decodeStream returns null when the bytes are not a decodable image. A missing file
            // also ends in null through the catch.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据指定图片路径编码成Base64
     */
    public static String encodeFileBase64(String imagePath) {
        // A null or empty path returns null before any file access.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        String base64 = null;
        byte[] buffer;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imagePath);
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            // Base64.DEFAULT breaks long output into lines, so the string contains newline
            // characters.
            base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }
}
