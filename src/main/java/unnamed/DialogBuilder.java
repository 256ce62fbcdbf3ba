/*
 * The constructor used picks the form, and only that form's methods apply. The alert form keeps
 * title, message and listeners in a DialogParams; show() adds a button only for each listener that
 * is set. The sheet form keeps the container's width, height, gravity, background attribute and
 * dim in fields, and the set-up steps change them. build() wraps contentView in a FrameLayout with
 * those settings, puts it in a SheetContentView and hands both to a BottomDialogController.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Two forms. With a context only, an alert dialog: fill params (a DialogParams), set the button
 * actions and show(). With a window too, a bottom sheet: set contentView, run the four set-up steps
 * (any of their names) and build() the controller that shows it.
 */
public final class DialogBuilder {
    public final Context context;
    public final Window window;
    /**
     * A DialogParams in the alert form and null in the sheet form, so the listener setters and
     * show() need the context-only constructor.
     */
    public final Object params;
    public View contentView;
    /**
     * The default dim. A dimAmount of zero or more overrides it in build(), so -1 means unset:
     * dimAmount 0.5 gives the controller 0.5, while leaving it at -1 gives 0.75.
     */
    public float dimAlpha = 0.75f;
    public float dimAmount = -1f;
    /**
     * The container starts as a centred, wrap-content box until the set-up steps change it.
     */
    public int containerWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int containerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int containerGravity = Gravity.CENTER;
    /**
     * Stays null until step 4 and is passed on as the background attribute in build().
     */
    public Integer containerBackgroundAttr;

    public DialogBuilder(Context context) {
        this.context = context;
        this.window = null;
        this.params = new DialogParams();
    }

    public DialogBuilder(Context context, Window window) {
        this.context = context;
        this.window = window;
        this.params = null;
    }

    public final void setPositiveListener(DialogInterface.OnClickListener listener) {
        ((DialogParams) params).positiveListener = listener;
    }

    public final void setNegativeListener(DialogInterface.OnClickListener listener) {
        ((DialogParams) params).negativeListener = listener;
    }

    /**
     * Each alias pair writes the same DialogParams field, so a later call replaces the listener an
     * earlier one set.
     */
    public final void setPositiveAction(DialogInterface.OnClickListener listener) {
        setPositiveListener(listener);
    }

    public final void setNegativeAction(DialogInterface.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public final void setPositive(DialogInterface.OnClickListener listener) {
        setPositiveListener(listener);
    }

    public final void setNegative(DialogInterface.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public final AlertDialog show() {
        DialogParams p = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(p.title).setMessage(p.message);
        // A button is added only when its listener is set, so with neither listener set the dialog
        // has no buttons.
        if (p.positiveListener != null) {
            // The button labels come from the platform's standard OK and Cancel strings.
            builder.setPositiveButton(android.R.string.ok, p.positiveListener);
        }
        if (p.negativeListener != null) {
            builder.setNegativeButton(android.R.string.cancel, p.negativeListener);
        }
        return builder.show();
    }

    /** Step 1: the sheet spans the window's width. */
    public final void applyDefaults() {
        containerWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** Step 2: the sheet is as tall as its content. */
    public final void applyLayout() {
        containerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Step 3: the sheet sits at the bottom, where it slides in from. */
    public final void applyAnimations() {
        containerGravity = Gravity.BOTTOM;
    }

    /** Step 4: the sheet has the window's background colour. */
    public final void applyWindow() {
        containerBackgroundAttr = android.R.attr.colorBackground;
    }

    /**
     * These eight names map in pairs onto the four steps. Calling two names for the same step just
     * sets the same value again.
     */
    public final void setupContainer() {
        applyDefaults();
    }

    public final void initializeContainerAppearance() {
        applyLayout();
    }

    public final void configureContainerAppearance() {
        applyAnimations();
    }

    public final void configureInitialStateAndBehavior() {
        applyWindow();
    }

    public final void configureWidth() {
        applyDefaults();
    }

    public final void configureHeight() {
        applyLayout();
    }

    public final void configureGravity() {
        applyAnimations();
    }

    public final void configureBackground() {
        applyWindow();
    }

    /**
     * contentView must be set first: addView throws on a null child, and also on a view that
     * already has a parent.
     */
    public final BottomDialogController build() {
        SheetContentView sheet = new SheetContentView(context);
        FrameLayout container = new FrameLayout(context);
        container.addView(contentView);
        // After all four steps the container gets MATCH_PARENT, WRAP_CONTENT and BOTTOM. With no
        // steps it stays wrap-content and centred.
        sheet.addView(container, new FrameLayout.LayoutParams(containerWidth, containerHeight, containerGravity));
        BottomDialogController controller = new BottomDialogController(context, window, sheet, container);
        controller.dimAlpha = dimAmount >= 0f ? dimAmount : dimAlpha;
        controller.updateBackgroundColor();
        // If step 4 was skipped, the attribute passed here is null.
        controller.applyBackground(container, null, null, containerBackgroundAttr);
        return controller;
    }
}
