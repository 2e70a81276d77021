/*
 * Blurs a bitmap with a stack blur. The source is scaled by a factor and copied into a mutable
 * bitmap, then each pixel's RGB becomes a triangle-weighted average of its neighbours within the
 * radius, first along rows and then down columns, with alpha kept. The class is a coroutine
 * lambda: create binds a fresh copy of the same inputs to a continuation, and invoke runs the
 * body, which never suspends. The constructor without a continuation, paired with invoke(), runs
 * the same body directly.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BitmapBlur extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Factor applied to both sides before blurring; 0.25 on a 400x200 bitmap gives 100x50, so the
     * radius then reaches four times as far in source pixels.
     */
    public final float scale;
    /**
     * Reach in pixels on the scaled bitmap; each window spans 2*radius+1 pixels.
     */
    public final int radius;
    public final Bitmap sentbitmap;

    public BitmapBlur(Bitmap bitmap, float scale, int radius, Continuation continuation) {
        super(2, continuation);
        this.scale = scale;
        this.radius = radius;
        this.sentbitmap = bitmap;
    }

    /** The blur run at once on the calling thread (BlurTransformation runs it on a background dispatcher). */
    public BitmapBlur(Bitmap bitmap, float scale, int radius) {
        this(bitmap, scale, radius, null);
    }

    /** The blurred copy of the bitmap, or null when the radius is below 1. */
    public final Bitmap invoke() {
        return (Bitmap) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapBlur) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapBlur(sentbitmap, scale, radius, continuation);
    }

    // Stack blur: a horizontal pass fills the channel arrays, a vertical pass writes them back into the pixels.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bitmap sentbitmap = this.sentbitmap;
        // Each scaled side is rounded to the nearest int, and filtering is off, so sampling is
        // nearest-neighbour.
        Bitmap scale = Bitmap.createScaledBitmap(sentbitmap, MathKt.roundToInt(sentbitmap.getWidth() * this.scale), MathKt.roundToInt(this.sentbitmap.getHeight() * this.scale), false);
        Intrinsics.checkNotNullExpressionValue(scale, "createScaledBitmap(sentB\u2026ap, width, height, false)");
        // A mutable copy is needed because setPixels at the end writes into it.
        Bitmap bitmap = scale.copy(scale.getConfig(), true);
        int radius = this.radius;
        // The scaling and the copy above still happen before this early exit.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        // One buffer sized to the longer side holds the clamped look-ahead indices for the row
        // pass and is then reused for the column pass.
        int[] offsets = new int[width < height ? height : width];
        // halfDiv equals radius+1, and divSum=(radius+1)^2 is the total of the triangle weights.
        // Radius 2 gives weights 1,2,3,2,1 summing to 9 and a table of 2304 entries, and the
        // largest possible sum 255*9=2295 stays inside it, so divTable[sum] gives the weighted
        // average without a division per pixel.
        int halfDiv = (div + 1) >> 1;
        int divSum = halfDiv * halfDiv;
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        for (int i = 0; i < tableSize; i++) {
            divTable[i] = i / divSum;
        }
        // Ring buffer of the window's div RGB samples; the slot that leaves the window is
        // overwritten by the one that enters.
        int[][] stack = new int[div][];
        for (int i = 0; i < div; i++) {
            stack[i] = new int[3];
        }
        // Centre weight; a sample i steps from the centre gets radius+1-|i|.
        int weightBase = radius + 1;
        int index = 0;
        int rowStart = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Primes the window for the row's first pixel, clamping to the row so edge pixels
            // repeat; the out sums collect the left half including the centre, and the in sums the
            // right half.
            for (int i = -radius; i <= radius; i++) {
                int x = i < 0 ? 0 : i;
                if (maxX <= x) {
                    x = maxX;
                }
                int pixel = pixels[index + x];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = weightBase - Math.abs(i);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[index] = divTable[redSum];
                green[index] = divTable[greenSum];
                blue[index] = divTable[blueSum];
                // Moving one step right lowers each left-half weight by one, which is what
                // subtracting the out sum does.
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                // The slot at stackPointer-radius holds the leftmost sample; it leaves the window
                // and is refilled with the pixel radius+1 ahead.
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                // Look-ahead columns are the same for every row, so they are computed on the first
                // row only.
                if (y == 0) {
                    int next = x + radius + 1;
                    if (next > maxX) {
                        next = maxX;
                    }
                    offsets[x] = next;
                }
                int pixel = pixels[rowStart + offsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                // Adding the in sum raises each right-half weight by one, completing the slide.
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                // The new centre sample moves from the in sums to the out sums.
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                index++;
            }
            rowStart += width;
        }
        // Column pass: the same sliding window runs down each column over the row-blurred
        // channels.
        for (int x = 0; x < width; x++) {
            // Starts radius rows above the top; negative offsets clamp to row 0, so the top row
            // repeats.
            int offset = -radius * width;
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            for (int i = -radius; i <= radius; i++) {
                int position = (offset > 0 ? offset : 0) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[position];
                entry[1] = green[position];
                entry[2] = blue[position];
                int weight = weightBase - Math.abs(i);
                redSum += red[position] * weight;
                greenSum += green[position] * weight;
                blueSum += blue[position] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // The offset stops advancing once i reaches maxY, so on images shorter than the
                // window the later samples repeat the last row reached.
                if (i < maxY) {
                    offset += width;
                }
            }
            int target = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha byte and replaces only the RGB bytes.
                pixels[target] = (pixels[target] & 0xff000000) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (x == 0) {
                    // The row radius+1 below, clamped to the last row and stored as a row start
                    // offset, again computed only for the first column.
                    int next = y + weightBase;
                    if (next > maxY) {
                        next = maxY;
                    }
                    offsets[y] = next * width;
                }
                int source = offsets[y] + x;
                entry[0] = red[source];
                entry[1] = green[source];
                entry[2] = blue[source];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                target += width;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // Recycles only a bitmap that createScaledBitmap newly made, never the caller's source;
        // the returned bitmap is a separate copy and is unaffected.
        if (scale != sentbitmap) {
            scale.recycle();
        }
        return bitmap;
    }
}
