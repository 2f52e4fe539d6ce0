/*
 * Decodes images from files or resources into bitmaps. A bounds-only pass runs first to choose a
 * power-of-two sample size, so large images are never fully loaded. The two file variants that
 * read EXIF orientation rotate the pixels by 90 or 180 degrees, and return null when reading EXIF
 * throws IOException. The scaled variants instead pick a sample with calculateInSampleSize and
 * then stretch the result to an exact width and height with scaleBitmap.
 */
package com.dalvivio.zlapp.tim.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils
{

    public static Bitmap decodeFileRotated(String path, int destSize)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int w = options.outWidth;
        int h = options.outHeight;
        // Fits the longer side to destSize and keeps the aspect ratio. For example, a 4000x3000
        // image with destSize 1000 gives w=1000 and h=750.
        if (w > h)
        {
            h = (h * destSize) / w;
            w = destSize;
        }
        else
        {
            w = (w * destSize) / h;
            h = destSize;
        }

        int sample = 1;
        // Doubles sample while half the source still exceeds the target on both sides, so the
        // decoded image stays at least the target size. For 4000x3000 to 1000x750, h2=1500 and
        // w2=2000. Sample becomes 2, then stops because 750 is not above 750, so the image decodes
        // at 2000x1500.
        if (h < options.outHeight || w < options.outWidth)
        {
            int h2 = options.outHeight / 2;
            int w2 = options.outWidth / 2;

            while ((h2 / sample) > h && (w2 / sample) > w)
            {
                sample *= 2;
            }
        }

        try
        {
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            ExifInterface exif = new ExifInterface(path);
            int degrees = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only ROTATE_90 and ROTATE_180 change the matrix; any other orientation value keeps
            // the identity matrix.
            switch (degrees)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
            }

            // Bakes the rotation into a new filtered bitmap. Its size stays as decoded and is not
            // reduced further to destSize.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public static Bitmap decodeThumbnail(String path)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        try
        {
            // BitmapFactory rounds the sample size down to a power of two, so 100 acts as 64. Each
            // side shrinks 64 times whatever the source size.
            options.inSampleSize = 100;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            ExifInterface exif = new ExifInterface(path);
            int degrees = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (degrees)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
            }

            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch (IOException e)
        {
            return null;
        }
    }



    /**
     * Returns the largest power of two that keeps both decoded sides at least width and height.
     * For a 1200x800 source with target 300x200, h2=400 and w2=600, and sample becomes 2 because
     * 200 is not above 200. The image then decodes at 600x400.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int width, int height)
    {
        final int h = options.outHeight;
        final int w = options.outWidth;

        int sample = 1;
        if (h > height || w > width) {

            final int h2 = h / 2;
            final int w2 = w / 2;

            while ((h2 / sample) > height && (w2 / sample) > width)
            {
                sample *= 2;
            }
        }

        return sample;
    }

    /**
     * Resizes to the exact size without filtering, ignoring aspect ratio. createScaledBitmap can
     * return the same instance when the size already matches, so the input is recycled only when a
     * new bitmap was made. Callers must not use the passed bitmap afterwards.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
    {
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, width, height, false);
        if (bitmap != bitmap2)
        {
            bitmap.recycle();
        }

        return bitmap2;
    }

    public static Bitmap decodeResourceScaled(Resources resources, int reourceId, int width, int height)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, reourceId, options);

        // The bounds pass fills outWidth and outHeight, which calculateInSampleSize reads.
        // inJustDecodeBounds must be reset before the real decode, or no pixels are returned.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, reourceId, options);

        return scaleBitmap(bitmap, width, height);
    }

    public static Bitmap decodeFileScaled(String path, int width, int height)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Uses the same two-pass decode as decodeResourceScaled. A 600x400 sampled result for a
        // 300x200 target is then stretched down to exactly 300x200.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return scaleBitmap(bitmap, width, height);
    }
}
