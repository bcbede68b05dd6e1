/*
 * Static helpers with no shared state. isPartner reads its flag through SpUtils, so from the
 * "sp_utils" file rather than SharedPreferencesUtils' "config". The parsers turn text into numbers
 * and flags, answering 0, false or null instead of throwing. savePhoto writes a bitmap to external
 * storage and announces it to the media scanner, and toRoundBitmap crops a circle for
 * GlideCircleTransform.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Small helpers of the goods lists, share screens and profile: partner flag, income text,
 * text-to-value parsing and picture saving.
 */
public class Utils {

    /** Folder under external storage where pictures are saved (the share sheet reads it too). */
    public static final String PHOTO_DIR = "renbezo";

    /** Whether the logged-in user is a partner (the "partner" flag stored at log-in). */
    public static boolean isPartner(Context context) {
        // getValue with Boolean.class always returns a Boolean, so the cast cannot meet null; a
        // missing flag gives false.
        return (Boolean) new SpUtils(context).getValue("partner", Boolean.class);
    }

    /**
     * The estimated income line for a commission, e.g. "12.5" gives "预估收益¥12.5"; null when
     * the commission is empty, not a number or not above zero.
     */
    public static String getIncomeString(String commission) {
        if (TextUtils.isEmpty(commission)) {
            return null;
        }
        try {
            // trim lets " 5 " through; text such as "abc" throws NumberFormatException and gives
            // null below.
            BigDecimal value = new BigDecimal(commission.trim());
            // Zero and negative amounts such as "0" or "-3" give null.
            if (value.signum() <= 0) {
                return null;
            }
            // "12.50" gives "12.5", and "10.00" gives "10"; toPlainString keeps the stripped
            // "1E+1" out of the text.
            return "预估收益¥" + value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True for "true" (any case) and "1"; false otherwise, also for null. */
    public static boolean parseBoolean(String value) {
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    /** The whole number in value, or 0 when it is empty or not a number. */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Only whole numbers in int range parse: "12.5" and "3000000000" both give 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The 32-character lower-case hex MD5 of text. */
    public static String stringToMD5(String text) {
        return OtherUtils.md5(text);
    }

    /**
     * Saves bitmap as PHOTO_DIR/name.png on external storage, tells the media scanner, and
     * returns the file's path, or null when it could not be written.
     */
    public static String savePhoto(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), PHOTO_DIR);
        // mkdirs is only tried when the folder is missing; failing to make it returns null before
        // any file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A picture of the same name is overwritten, since FileOutputStream truncates an existing
        // file.
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // close runs on success and on failure; an error while closing is ignored and does not
            // change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The scan request lets gallery apps list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /** A round copy of bitmap: the largest centred circle. The uri is the picture's source. */
    public static Bitmap toRoundBitmap(Bitmap bitmap, Uri uri) {
        if (bitmap == null) {
            return null;
        }
        // The crop is the largest centred square: a 300x200 picture gives size 200, left 50 and
        // top 0, so the source rect 50,0 to 250,200 fills the 200x200 output.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        // ARGB_8888 has an alpha channel, so the corners outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN draws the bitmap only where the circle was already painted, so the circle must be
        // drawn first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
                new Rect(0, 0, size, size), paint);
        return output;
    }
}
