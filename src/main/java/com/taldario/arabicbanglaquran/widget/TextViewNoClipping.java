/*
 * A text view that draws its text into an off-screen bitmap matching its size and copies that
 * bitmap onto the real canvas, falling back to normal drawing when no buffer exists. onSizeChanged
 * builds the buffer: on each real change to a positive size it recycles the old bitmap and
 * allocates a new one. If allocation fails, the buffer is set to null so onDraw draws directly.
 */
package com.taldario.arabicbanglaquran.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BitmapCanvas;

public final class TextViewNoClipping extends AppCompatTextView {
    public BitmapCanvas bufferCanvas;

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        @Nullable BitmapCanvas bufferCanvas = this.bufferCanvas;
        if (bufferCanvas != null) {
            // Draw into an off-screen bitmap so the text is not clipped by the view's canvas.
            bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            super.onDraw(bufferCanvas);
            // A null paint copies the bitmap unchanged, with its top-left at the view's origin.
            canvas.drawBitmap(bufferCanvas.bitmap, 0.0F, 0.0F, null);
        } else {
            super.onDraw(canvas);
        }
    }

    public TextViewNoClipping(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            if (w > 0 && h > 0) {
                if (bufferCanvas != null) {
                    Bitmap bitmap = bufferCanvas.bitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }

                try {
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    if (bitmap != null) {
                        bufferCanvas = new BitmapCanvas(bitmap);
                    }
                } catch (Throwable throwable) {
                    if (bufferCanvas != null) {
                        Bitmap bitmap = bufferCanvas.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                    bufferCanvas = null;
                }
            }
        }
        // The superclass is notified of every size change, including ones that leave the buffer
        // alone.
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
