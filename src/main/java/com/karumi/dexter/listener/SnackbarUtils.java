/*
 * Shows a snackbar-style message under a suitable parent view and registers it with a shared
 * queue. show climbs from the given view to find a host and inflates one of two content layouts
 * chosen from theme attributes. It then fills in the message and an optional action, and derives a
 * timeout from the requested length and accessibility settings. Last, while holding the queue's
 * lock, it updates or replaces the queue entry for this snackbar's callback. The queue's current
 * and next entries are shared across callers, so every change to them happens inside the
 * synchronized block.
 */
package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.taldario.arabicbanglaquran.R;

import unnamed.ActionClickListener;
import unnamed.Check;
import unnamed.ManagerCallback;
import unnamed.QueuedSnackbar;
import unnamed.SnackbarCallback;
import unnamed.SnackbarQueue;
import unnamed.TransientSnackbar;

public class SnackbarUtils {
    public static void show(View view, String message, final int length, String actionText, final View.OnClickListener listener, final SnackbarCallback dismissCallback) {
        ViewGroup targetParent = null;
        View viewPointer = view;
        // A CoordinatorLayout, or the FrameLayout whose id is android.R.id.content, ends the
        // search at once. Any other FrameLayout is remembered and the climb goes on, so the
        // outermost such FrameLayout becomes the fallback.
        do {
            if (viewPointer instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) viewPointer;
                break;
            }
            if (viewPointer instanceof FrameLayout) {
                if (viewPointer.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) viewPointer;
                    break;
                } else {
                    targetParent = (ViewGroup) viewPointer;
                }
            }
            // True only when the view passed in is null; continue jumps to the loop test, which
            // then exits with no parent found.
            if (viewPointer == null) {
                continue;
            }
            ViewParent next = viewPointer.getParent();
            viewPointer = (next instanceof View) ? (View) next : null;
        } while (viewPointer != null);

        if (targetParent == null) {
            // With nothing to attach to, it reports through Check.fail and returns without showing
            // anything.
            Check.fail("No suitable parent found from the given view. Please provide a valid view.");
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(targetParent.getContext());
        TypedArray themeAttr = targetParent.getContext().obtainStyledAttributes(TransientSnackbar.STYLE_ATTRS);
        // If either theme attribute is missing (-1), the design layout is inflated; otherwise the
        // material one is used.
        int parentId = themeAttr.getResourceId(0, -1);
        int byId = themeAttr.getResourceId(1, -1);
        themeAttr.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate((parentId == -1 || byId == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, targetParent, false);
        final TransientSnackbar snackbar = new TransientSnackbar(targetParent.getContext(), targetParent, layout, layout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
        snackbar.duration = length;
        // The action is set up only when both text and listener are given. An empty text hides the
        // button (visibility 8, GONE), clears its listener and sets hasAction to false.
        if (actionText != null && listener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionText)) {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionView.setVisibility(0);
                actionView.setText(actionText);
                actionView.setOnClickListener(new ActionClickListener(snackbar, listener));
            }
        }
        SnackbarQueue sb = SnackbarQueue.getInstance();
        int duration = snackbar.duration;
        // A requested length of -2 is passed through unchanged as the timeout.
        int timeout = -2;
        if (duration != -2) {
            int sdk = Build.VERSION.SDK_INT;
            // On API 29 and later, the timeout comes from
            // AccessibilityManager.getRecommendedTimeoutMillis, with the content flags icons and
            // text (3) plus controls (4) when an action is shown.
            int flags = snackbar.hasAction ? 4 : 0;
            if (sdk >= 29) {
                timeout = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration, flags | 3);
            } else if (!(snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled())) {
                timeout = duration;
            }
        }
        ManagerCallback callback = snackbar.managerCallback;
        synchronized (sb.lock) {
            boolean selection;
            // If this snackbar is already showing, its duration is updated and its pending handler
            // messages are removed before a new timeout is scheduled, so the old timer cannot
            // fire.
            if (sb.isCurrent(callback)) {
                QueuedSnackbar current = (QueuedSnackbar) sb.current;
                current.duration = timeout;
                ((Handler) sb.handler).removeCallbacksAndMessages(current);
                sb.scheduleTimeout((QueuedSnackbar) sb.current);
            } else {
                // If the waiting entry already belongs to this callback, only its duration
                // changes; otherwise a new entry replaces whatever was waiting.
                if (sb.next == null || ((QueuedSnackbar) sb.next).callback.get() != callback) {
                    selection = false;
                } else {
                    selection = true;
                }
                if (selection) {
                    ((QueuedSnackbar) sb.next).duration = timeout;
                } else {
                    sb.next = new QueuedSnackbar(timeout, callback);
                }
                // When there is no current entry, or cancelling it with reason 4 returns false,
                // current is cleared and the next entry is shown at once; otherwise the next entry
                // stays queued.
                if (!(sb.current != null && sb.cancel((QueuedSnackbar) sb.current, 4))) {
                    sb.current = null;
                    sb.showNext();
                }
            }
        }
    }
}
