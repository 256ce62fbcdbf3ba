/*
 * Wraps another TransformationMethod so text first passes through the delegate, then through the
 * shared EmojiProcessor, but only once that processor reports load state 1. Focus changes go
 * straight to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ArabicNumeralTransformation implements TransformationMethod {
    public final TransformationMethod delegate;

    public ArabicNumeralTransformation(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the raw text is returned, skipping both the delegate and the
        // processor.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        if (charSequence == null) {
            return charSequence;
        }
        // Any load state other than 1 returns the delegate's output unchanged.
        if (EmojiProcessor.get().getLoadState() != 1) {
            return charSequence;
        }
        EmojiProcessor processor = EmojiProcessor.get();
        processor.getClass();
        // Processes the whole range, from 0 to the text's length.
        return processor.process(charSequence, 0, charSequence.length());
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
