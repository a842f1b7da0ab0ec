/*
 * Converts a colour bitmap to pure black and white in two passes: each pixel is first reduced to a
 * grey level, then thresholded while its rounding error is pushed onto neighbours not yet visited.
 */
package br.com.talrezo.printer.Util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns an image into black and white pixels for a thermal printer.
 */
public class Dithering {

    /**
     * Floyd–Steinberg error diffusion over the image's grey levels; returns a new bitmap of the
     * same size holding only black and white.
     */
    public Bitmap floydSteinberg(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Row-major: pixel (x, y) sits at y * width + x; this array is reused for the output
        // colours.
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] grey = new float[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Transparent pixels count as white paper.
            float alpha = Color.alpha(p) / 255f;
            // Weighted luminance from 0 to 255; pure red gives 0.299 * 255, about 76.
            float lum = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            grey[i] = lum * alpha + 255f * (1 - alpha);
        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float old = grey[i];
                // Threshold at 128: grey 100 becomes black with error +100, grey 200 becomes white
                // with error -55.
                float value = old < 128 ? 0 : 255;
                float error = old - value;
                grey[i] = value;
                // Weights of 7, 3, 5 and 1 sixteenths reach only later pixels in raster order; a
                // share whose neighbour lies off the edge is dropped.
                if (x + 1 < width) grey[i + 1] += error * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) grey[i + width - 1] += error * 3 / 16;
                    grey[i + width] += error * 5 / 16;
                    if (x + 1 < width) grey[i + width + 1] += error * 1 / 16;
                }
                pixels[i] = value == 0 ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
