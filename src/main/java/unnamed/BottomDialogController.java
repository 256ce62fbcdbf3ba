/*
 * Runs a bottom sheet over a host window. The constructor prepares the content view as an
 * invisible dimmed scrim; below API 31 it wraps it in its own translucent Dialog, while from API
 * 31 show() attaches it to the window's decor view. show() and hide() drive 200 ms fades of the
 * content view and a slide of the container. From API 31, show() also blocks focus and
 * accessibility for the rest of the decor through the static groupStates map, which
 * restoreViewStates undoes, so stacked sheets on one window share that bookkeeping. Inset changes
 * resize a spacer or bottom padding and may queue a focus request, which flags hold back while
 * animations run until scheduleFocusRestore releases it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import com.taldario.arabicbanglaquran.R;
import com.taldario.module.bottomdialog.TargetAreaForFocus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.WeakHashMap;

public final class BottomDialogController {
    public final Context context;
    public final Window window;
    public final SheetContentView contentView;
    public final ViewGroup containerView;
    /**
     * Keyed weakly by a decor root. Each GroupState lists in hosts the content views of the sheets
     * currently registered there, in show order. It keeps in savedStates the snapshots of views
     * blocked when the first sheet appeared, and in stateMap the snapshots of earlier sheets
     * blocked when a later one appeared. Being static, one entry is shared by every controller on
     * that window.
     */
    public static final WeakHashMap groupStates = new WeakHashMap<>();

    public Dialog dialog;
    /**
     * Set once the back and transition callbacks are added, so repeated show() calls don't add
     * them again; only unregisterCallbacks clears it.
     */
    public boolean callbacksRegistered;
    public BackCallback lifecycleObserver;
    public ActivityCallback activityCallback;

    /**
     * True from show() joining registeredGroup's GroupState until restoreViewStates leaves it; it
     * prevents a second join on a repeated show().
     */
    public boolean groupRegistered;
    public ViewGroup registeredGroup;

    /**
     * Set for the show animation and for the hide animation alike, so scheduleFocusRestore stays
     * idle while either runs; cancelAnimations clears it.
     */
    public boolean isShowAnimating;
    /**
     * Blocks repeated hide() calls and new focus scheduling; show() clears it, so calling show()
     * mid-hide reverses the exit.
     */
    public boolean isHiding;
    public boolean isDismissed;
    /**
     * Distance in pixels the container slides down to in hide(); defaults to 1000.
     */
    public float hiddenTranslationY;

    public boolean isImeAnimating;
    /**
     * Records a focus request that arrived while an animation ran; scheduleFocusRestore consumes
     * it.
     */
    public boolean hasPendingFocus;
    public boolean shouldFocusForward = true;
    /**
     * Set when focusRunnable is posted; while true, scheduleFocus ignores further requests. hide()
     * clears it.
     */
    public boolean isFocusScheduled;
    /**
     * Previous height from onImeInsetsChanged, compared to detect a growing inset; show() resets
     * it to 0.
     */
    public int lastImeHeight;
    public View pendingFocusView;
    /**
     * lastFocusedView and targetFocusView cache getFocusTarget's last input and result, so an
     * unchanged focus skips the ancestor walk; show() clears both.
     */
    public View lastFocusedView;
    public View targetFocusView;

    public final Rect tempRect = new Rect();
    public final Rect insetsRect = new Rect();
    public PreDrawListener preDrawListener;
    /**
     * Scrim opacity, clamped to [0, 1] in updateBackgroundColor.
     */
    public float dimAlpha = 0.75f;

    /**
     * One shared instance, so removeCallbacks in scheduleFocus and hide() can cancel an earlier
     * posting.
     */
    public final FocusRunnable focusRunnable = new FocusRunnable(this, (byte) 2);
    public final int touchSlop;
    public LegacyInsetsAnimation legacyInsetsAnimation;
    /**
     * Focused descendant captured in the constructor, before the content view's own focusability
     * is changed; used as the fallback focus target.
     */
    public final View initialFocusView;

    public boolean isShown;
    /**
     * Makes the imeinset lookup run only once, even when it found nothing; later calls reuse
     * imeInsetView.
     */
    public boolean imeViewResolved;
    public View imeInsetView;

    /**
     * Wires the sheet's views and picks the window hosting strategy by API level. It also installs
     * the insets, key, back and focus-trap listeners; nothing becomes visible until show().
     */
    public BottomDialogController(Context context, 
        Window window, 
        SheetContentView contentView, 
        ViewGroup containerView) {
        
        this.context = context;
        this.window = window;
        this.contentView = contentView;
        this.containerView = containerView;
        this.hiddenTranslationY = 1000f;
        this.touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        this.initialFocusView = contentView.findFocus();

        // The content view itself never takes focus; its descendants still may.
        contentView.setFocusable(false);
        contentView.setFocusableInTouchMode(false);
        contentView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Stays invisible until show() fades it in.
        contentView.setVisibility(View.INVISIBLE);
        this.updateBackgroundColor();

        // A clickable container consumes touches that land on it, so taps on the sheet don't reach
        // the content view's touch and click listeners; it stays out of the focus order.
        if (containerView != null) {
            containerView.setClickable(true);
            containerView.setFocusable(false);
        }
        contentView.setOnTouchListener(new OutsideTouchDismisser(this));
        contentView.setOnClickListener(new ClickListener(this, (byte) 2));

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 31) {
            // Before API 31 the sheet is hosted in its own translucent dialog window
            Dialog dialog = new Dialog(window.getContext(), 
                    android.R.style.Theme_Translucent_NoTitleBar);
            
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Transparent, undimmed window drawing behind transparent system bars, so the
                // content view's own background acts as the scrim.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialogWindow.setStatusBarColor(Color.TRANSPARENT);
                dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
                
                // The attributes are adjusted by CutoutHelper and set back so the window picks up
                // the change; this is only done on API 28 and later.
                if (sdkInt >= 28) {
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    CutoutHelper.apply(layoutParams);
                    dialogWindow.setAttributes(layoutParams);
                }
                // The window resizes for the soft input and leaves the input's visibility state
                // unchanged.
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                dialogWindow.setDimAmount(0.0f);
                // No window animations, because show() and hide() animate the views themselves.
                dialogWindow.setWindowAnimations(0);
                WindowHelper.applyEdgeToEdge(dialogWindow);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
                    ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setContentView(contentView);
            dialog.setOnDismissListener(new DismissListener(this, dialog));
            this.dialog = dialog;
        }

        InsetsHelper insetsHelper = new InsetsHelper(this);
        if (Build.VERSION.SDK_INT >= 30) {
            // From API 30 the platform delivers insets animation callbacks directly.
            contentView.setWindowInsetsAnimationCallback(new InsetsAnimationProxyCallback(insetsHelper));
        } else {
            // Older platforms get insets animation through the apply-insets listener
            LegacyInsetsAnimationListener insetsListener =
                    new LegacyInsetsAnimationListener(contentView, insetsHelper);
            contentView.setTag(R.id.tag_window_insets_animation_callback, insetsListener);
            // The listener is always tagged, but it is only installed as the apply-insets listener
            // when neither tag marks another dispatcher, so an existing one isn't replaced.
            if (contentView.getTag(R.id.tag_compat_insets_dispatch) == null
                    && contentView.getTag(R.id.tag_on_apply_window_listener) == null) {
                contentView.setOnApplyWindowInsetsListener(insetsListener);
            }
        }

        WindowInsetsListeners.set(contentView, new InsetsListener(this, (byte) 0));

        // The back callback is only created on API 31 and later with a HostActivity; the dialog
        // path instead gets a key listener at the end of the constructor.
        if (sdkInt >= 31 && context instanceof HostActivity) {
            this.lifecycleObserver = new BackCallback(this, (byte) 0);
        }
        if (context instanceof HostActivity) {
            this.activityCallback = new ActivityCallback(this);
        }

        // Focus trapping works on the container when there is one, otherwise on the whole content
        // view.
        ViewGroup trapGroup = containerView != null ? containerView : contentView;
        contentView.setTrapListener(new FocusTrapListener(this, trapGroup));

        if (this.dialog != null) {
            this.dialog.setOnKeyListener(new KeyListener2(this));
        }
    }

    /**
     * Walks up the parent chain starting from view itself, so view == ancestor counts as true. It
     * returns false once a parent is no longer a View, such as at the window root.
     */
    public static boolean isDescendantOf(View view, ViewGroup ancestor) {
        Object current = view;
        while (current instanceof View) {
            if (current == ancestor) {
                return true;
            }
            current = ((View)current).getParent();
        }
        return false;
    }

    /**
     * Undoes saveViewState from its snapshot; descendant focusability is only restored for view
     * groups, where it was recorded.
     */
    public static void restoreViewState(ViewState state) {
        Number descendantFocusability = state.descendantFocusability;
        View view = state.view;
        if (descendantFocusability != null) {
            int flags = descendantFocusability.intValue();
            ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (group != null) {
                group.setDescendantFocusability(flags);
            }
        }
        view.setFocusable(state.focusable);
        view.setFocusableInTouchMode(state.focusableInTouchMode);
        view.setImportantForAccessibility(state.importantForAccessibility);
    }

    /**
     * Records focusability, focus-in-touch-mode, descendant focusability (view groups only) and
     * accessibility importance. It then blocks focus for the view and its descendants and hides
     * the subtree from accessibility. The caller must keep the returned snapshot to undo this with
     * restoreViewState.
     */
    public static ViewState saveViewState(View view) {
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        Integer saveDescendantFocusability = group != null ? Integer.valueOf(group.getDescendantFocusability()) : null;

        ViewState viewState = new ViewState(view,
                saveDescendantFocusability, view.getFocusable(),
                view.isFocusableInTouchMode(), view.getImportantForAccessibility());
                
        group = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (group != null) {
            group.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

        view.setFocusable(0);
        view.setFocusableInTouchMode(false);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        return viewState;
    }
    /**
     * Only the first non-null of attrId, colorId and drawableId is used, in that order, and a null
     * view makes the call a no-op. A theme attribute resolving to a color int becomes a
     * ColorDrawable; any other resolved value is loaded as a drawable by resource id; an
     * unresolvable attribute clears the background. colorId is passed as a color value, not a
     * resource id.
     */
    public final void applyBackground(View view, Integer drawableId,
                                Integer colorId, Integer attrId) {
        if (attrId != null) {
            if (view == null) return;

            int attr = attrId.intValue();
            TypedValue value = new TypedValue();
            Drawable drawable;
            if (context.getTheme().resolveAttribute(attr, value, true)) {
                int type = value.type;
                drawable = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT
                        ? new ColorDrawable(value.data)
                        : context.getDrawable(value.resourceId);
            } else {
                drawable = null;
            }
            view.setBackground(drawable);
        } else if (colorId != null) {

            if (view == null) return;
            view.setBackgroundColor(colorId.intValue());
        } else if (drawableId != null && view != null) {

            view.setBackgroundResource(drawableId.intValue());
        }
    }

    /**
     * Focuses initialFocusView when one was captured, otherwise whatever inside the content view
     * already has focus. With captureReturn, a ViewPostRunnable is also posted to the initial
     * view's queue, but only when initialFocusView is set.
     */
    public final void requestInitialFocus(boolean captureReturn) {
        View initial = this.initialFocusView;
        View target;
        if (initial == null) {
            target = contentView.findFocus();
        } else {
            target = initial;
        }
    
        if (target != null) {
            target.requestFocus();
        }
    
        if (captureReturn && initial != null) {
            initial.post(new ViewPostRunnable(this, initial, (byte) 1));
        }
    }

    /**
     * Stops the animators on both views and the container's pre-draw listener, then clears
     * isShowAnimating. A focus request held back during the animation can then go through
     * scheduleFocusRestore.
     */
    public final void cancelAnimations() {
        removePreDrawListener();
        if (containerView != null) {

            ViewPropertyAnimator a = containerView.animate();
            if (a != null) a.cancel();
        }

        contentView.animate().cancel();
        isShowAnimating = false;
        scheduleFocusRestore();
    }

    /**
     * No-op unless shown and not already hiding.
     */
    public final void hide() {
        if (!isShown || isHiding) return;

        isHiding = true;
        // The back callback is disabled while hiding; show() enables it again.
        if (lifecycleObserver != null) lifecycleObserver.setEnabled(false);

        removePreDrawListener();
        // Drops any queued focus work, so nothing gets focused during or after the exit.
        if (pendingFocusView != null) {
            pendingFocusView.removeCallbacks(focusRunnable);
        }
        pendingFocusView = null;
        isFocusScheduled = false;
        hasPendingFocus = false;

        // Uses the dialog's window below API 31; it falls back to the host window when there is no
        // dialog or the dialog has no window.
        Dialog dialog = this.dialog;
        Window window;
        if (dialog == null || (window = dialog.getWindow()) == null) {
            window = this.window;
        }

        // q82 is built on the content view and passed to an insets controller chosen by API level,
        // which is then told to hide.
        q82 controller = new q82(contentView);
    
            InsetsController controllerImpl;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                controllerImpl = new Api35InsetsController(window, controller);
            } else if (sdk >= 30) {
                controllerImpl = new Api30InsetsController(window, controller);
            } else {
                controllerImpl = new LegacyInsetsController(window, controller);
            }
            controllerImpl.hide();
            
            EndAction endAction = new EndAction(this, (byte) 1);

            // Marks the exit as animating, so scheduleFocusRestore stays idle.
            isShowAnimating = true;

            // Running show animations are cancelled first, so the exit starts from the current
            // position and alpha.
            View container = containerView;
            if (container != null) {
                ViewPropertyAnimator anim = container.animate();
                if (anim != null)anim.cancel();
            }
            contentView.animate().cancel();

            if (container != null) {
                // The container slides down to hiddenTranslationY while the content fades to 0
                // over the same 200 ms. The fade's end action is a ViewPostRunnable wrapping
                // endAction.
                container.animate()
                        .translationY(hiddenTranslationY)
                        .setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
            }

            contentView.animate()
                    .alpha(0.0f)
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new ViewPostRunnable(this, endAction, (byte) 2))
                    .start();
    }
    /**
     * Collects the focusables of group in direction 2 when tryForward, else 1. Forward returns the
     * first one that isn't the content view, backward the last one, falling back to the list's
     * first or last element. For [content, A, B], forward gives A and backward gives B; for
     * [content], either way gives content.
     */
    public final View findFocusable(ViewGroup group, boolean tryForward) {
        ArrayList<View> result = new ArrayList<>();
        group.addFocusables(result, tryForward ? 2 : 1, 0);
        SheetContentView contentView = this.contentView;
        View found = null;
        if (tryForward) {
            for (View candidate : result) {
                if (candidate != contentView) {
                    found = candidate;
                    break;
                }
            }
            return found != null ? found : (View) CollectionUtils.firstOrNull(result);
        }
        ListIterator<View> iterator = result.listIterator(result.size());
        while (iterator.hasPrevious()) {
            View candidate = iterator.previous();
            if (candidate != contentView) {
                found = candidate;
                break;
            }
        }
        return found != null ? found : (View) CollectionUtils.lastOrNull(result);
    }
    /**
     * The field is cleared even when the observer is no longer alive, so the listener is never
     * removed twice.
     */
    public final void removePreDrawListener() {
        PreDrawListener listener = preDrawListener;
        if (listener == null)
            return;
        View container = containerView;
        ViewTreeObserver vto = container != null ? container.getViewTreeObserver() : null;
        if (vto != null && vto.isAlive()) {
            vto.removeOnPreDrawListener(listener);
        }
        preDrawListener = null;
    }
    /**
     * Takes the focused view in the content, else initialFocusView. If that is the same view as
     * last time, the cached result is returned. Otherwise the nearest ancestor that is a
     * TargetAreaForFocus wins (the view itself is not tested), then TargetAreaLookup.findIn over
     * the whole content, then the view itself, which may be null.
     */
    public final View getFocusTarget() {
        SheetContentView content = this.contentView;
        View view = content.findFocus();
        if (view == null) {
            view = this.initialFocusView;
        }
        if (view != null && view == lastFocusedView) {
            return this.targetFocusView;
        }

        ViewParent viewParent;
        if (view != null) {
            viewParent = view.getParent();
        } else {
            viewParent = null;
        }

        Object targetResult = null;
        while (viewParent instanceof ViewGroup) {
            if (viewParent instanceof TargetAreaForFocus) {
                targetResult = (TargetAreaForFocus) viewParent;
                break;
            }
            viewParent = viewParent.getParent();
        }

        if (targetResult == null) {
            targetResult = TargetAreaLookup.findIn(content);
        }

        if (targetResult == null) {
            targetResult = view;
        }

        lastFocusedView = view;
        this.targetFocusView = (View) targetResult;
        return this.targetFocusView;
    }

    /**
     * Undoes show()'s registration once. It leaves registeredGroup's GroupState and restores this
     * sheet's own snapshot, which exists if a later sheet blocked it. When this was the last host,
     * every saved snapshot is restored and the group entry dropped; otherwise only the newest
     * remaining host is unblocked. Example: sheets A then B are shown, and B's show() blocked A;
     * B's restore leaves hosts [A] and restores A.
     */
    public final void restoreViewStates() {
        if (!groupRegistered)
            return;
        groupRegistered = false;
        ViewGroup group = registeredGroup;
        registeredGroup = null;
        if (group == null)
            return;

        GroupState groupState = (GroupState) groupStates.get(group);
        if (groupState == null)
            return;

        ArrayList savedStates = groupState.savedStates;
        ArrayList hosts = groupState.hosts;
        LinkedHashMap stateMap = groupState.stateMap;

        SheetContentView content = this.contentView;
        hosts.remove(content);
        Object contentSheetViewState = stateMap.remove(content);

        ViewState savedState = (ViewState) contentSheetViewState;
        if (savedState != null) {
            restoreViewState(savedState);
        }

        if (hosts.isEmpty()) {

            Iterator state = savedStates.iterator();

            while (state.hasNext()) {
                ViewState v = (ViewState) state.next();
                restoreViewState(v);
            }
            savedStates.clear();

            for (ViewState v: (Collection<ViewState>) stateMap.values()) {
                restoreViewState(v);
            }
            stateMap.clear();
            groupStates.remove(group);
        } else {

            View lastHost = (View) CollectionUtils.lastOrNull(hosts);
            if (lastHost != null) {

                ViewState hostState = (ViewState) stateMap.remove(lastHost);
                if (hostState != null) {
                    restoreViewState(hostState);
                }
            }
        }
    }
    
    /**
     * Releases a deferred focus request only when nothing is animating or hiding. It clears the
     * flag first, then focuses pendingFocusView or, if there is none, a freshly computed
     * getFocusTarget.
     */
    public final void scheduleFocusRestore() {
        if (!hasPendingFocus || isImeAnimating || isShowAnimating || isHiding) {
            return;
        }
        hasPendingFocus = false;
        View pending= pendingFocusView;
        
        if (pending == null) {
            pending = getFocusTarget();
            if (pending == null) return;
        }
        pendingFocusView = pending;
        scheduleFocus(pending, true);
    }

    /**
     * Posts focusRunnable at most once until isFocusScheduled is cleared; the flag passed in is
     * stored in shouldFocusForward for the runnable. Removing before posting keeps a single
     * posting on target's queue.
     */
    public final void scheduleFocus(View target, boolean immediateOrDelay) {
        if (isFocusScheduled)
            return;
        this.shouldFocusForward = immediateOrDelay;
        isFocusScheduled = true;
        FocusRunnable runnable = focusRunnable;
        target.removeCallbacks(runnable);
        target.post(runnable);
    }

    public final void show() {
        // Returns early only when shown and not hiding, so calling show() mid-hide restarts the
        // entrance.
        if (isShown && !isHiding) {
            return;
        }

        // Stops a running hide animation first, then resets the per-show focus and inset state.
        cancelAnimations();
        isHiding = false;
        isDismissed = false;
        lastImeHeight = 0;
        lastFocusedView = null;
        targetFocusView = null;
            
        int sdkInt = Build.VERSION.SDK_INT;
        SheetContentView contentView = this.contentView;
        // Below API 31 the dialog hosts the sheet; from 31 the content view is added to the host
        // window's decor view if it isn't attached yet.
        if (sdkInt < 31) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.show();
            }
        } else {
            Window window = this.window;
            WindowHelper.applyEdgeToEdge(window);
            View decorView = window.getDecorView();
            ViewGroup decorGroup = decorView instanceof ViewGroup
                ? (ViewGroup) decorView : null;
            
            if (contentView.getParent() == null && decorGroup != null ) {
                ViewGroup contentGroup = contentView;
                decorGroup.addView((View) contentGroup);
            }
            
            // Keep the rest of the decor out of focus and accessibility while the sheet is shown
            if (!groupRegistered) {
                View decorRoot = window.getDecorView();
                ViewGroup root = decorRoot instanceof ViewGroup 
                ? (ViewGroup) decorRoot: null;
                
                if (root != null) {
                    groupRegistered = true;
                    registeredGroup = root;
                    Object groupState = groupStates.get(root);
                    if (groupState == null) {
                        groupState = new GroupState();
                        groupStates.put(root, groupState);
                    }
                    GroupState state = (GroupState) groupState;
                    ArrayList hosts = state.hosts;
                    LinkedHashMap stateMap = state.stateMap;
                    ArrayList savedStateList = state.savedStates;

                    // If an earlier sheet's show() had blocked this content view, it is unblocked
                    // before re-registering.
                    ViewState savedState = (ViewState) stateMap.remove(contentView);
                    if (savedState != null) {
                        restoreViewState(savedState);
                    }

                    // First sheet on this window: block android.R.id.content when it exists and is
                    // neither the sheet nor inside it, otherwise block every decor child except
                    // the sheet.
                    if (hosts.isEmpty()) {
                        View view = root.findViewById(android.R.id.content);

                        View target =null;
                        if (view != null && view != contentView 
                        && !isDescendantOf(view, contentView)) {
                            target = view;
                        }

                        if (target != null) {
                            savedStateList.add( saveViewState(target));
                        } else {
                            int childCount = root.getChildCount();
  
                            for (int i =0; i< childCount; i++) {
                                View child = root.getChildAt(i);
                                if (child != contentView) {
                                    
                                    ViewState temp = saveViewState(child);
                                    savedStateList.add(temp);
                                }
                            }
                        }
                    } else {

                        // Later sheet: block every earlier host not already blocked, and add
                        // android.R.id.content to savedStates unless an entry for that view is
                        // already there.
                        Iterator hostViewState = hosts.iterator();
                        while (hostViewState.hasNext()) {
                            View hostView = (View) hostViewState.next();
                            if (hostView != contentView && 
                            !stateMap.containsKey(hostView)) {

                                stateMap.put(hostView,saveViewState(hostView));
                            }
                        }

                        View view2 = root.findViewById(android.R.id.content);
                        View target2=null;

                        if (view2 != null && view2 != contentView 
                        && !isDescendantOf(view2, contentView)) target2 = view2;
                        if (target2 != null) {
                            
                            boolean found = false;

                            Iterator iterator = savedStateList.iterator();
                            while (iterator.hasNext()) {
                                ViewState savedState2 = (ViewState) iterator.next();
                                
                                if (savedState2.view == target2) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                ViewState temp = saveViewState(target2);
                                savedStateList.add( temp);
                            }
                        }
                    }
                    // The newest host goes last, which restoreViewStates relies on when choosing
                    // which host to unblock.
                    hosts.add(contentView);
                    
                    // Focus left on a now-blocked view outside the sheet is cleared.
                    View focusedView = root.findFocus();
                    if (focusedView!= null && !isDescendantOf(focusedView, contentView)) { 
                        focusedView.clearFocus();
                    }
                }
            }
        }

        // Callbacks are registered once per registration cycle and only for a HostActivity, which
        // acts as lifecycle owner of the back callback.
        if (!callbacksRegistered) {
            Context context = this.context;
                HostActivity hostActivity = null;
            if (context instanceof HostActivity) {
                hostActivity = (HostActivity) context;
            }  
            if (hostActivity != null) {
                if (lifecycleObserver != null) {

                    BackCallback observer = lifecycleObserver;

                    HostActivity host = hostActivity;
                    host.getOnBackPressedDispatcher().addCallback(host, observer);
                }
                if (activityCallback != null) {
                    hostActivity.transitionRegistry.add(activityCallback);
                }
                callbacksRegistered = true;
            }
        }
        // Re-enabled on every show, because hide() disables it.
        BackCallback observer2= lifecycleObserver;
        if (observer2 != null) {
            observer2.setEnabled(true);
        }

        this.updateBackgroundColor();

        // The container starts one container height below its place, e.g. 600 for a 600-pixel
        // container, or 1000 when it has no height yet, and fully transparent.
        ViewGroup container = containerView;
        if (container != null) {
            float startTY = 1000.0f;
            int containerHeight = container.getHeight();
            if (containerHeight > 0) {
                startTY = containerHeight;
            }
            container.setTranslationY(startTY);
            container.setAlpha(0.0f);
        }
        contentView.setAlpha(0.0f);
        contentView.setVisibility(View.VISIBLE);
        // Requests a new insets pass now that the sheet is visible.
        contentView.requestApplyInsets();
        requestInitialFocus(false);
        EndAction endAction = new EndAction(this, (byte) 0);
        // Focus requests arriving during the entrance are deferred through hasPendingFocus.
        isShowAnimating = true;

        ViewPropertyAnimator animator = contentView.animate().alpha(1.0f)
            .setDuration(200L).setInterpolator(new DecelerateInterpolator());
        
        // Without a container, endAction runs after the fade via DeferredActionRunnable. With one,
        // a fresh PreDrawListener on the container's tree receives endAction, replacing any
        // earlier listener.
        if (container == null) {
            animator.withEndAction(new DeferredActionRunnable(this, endAction, (byte) 0)).start();
        } else {
            animator.start();
            removePreDrawListener();
            PreDrawListener listener = new PreDrawListener(this, container, endAction);
            this.preDrawListener = listener;
            ViewTreeObserver vto= container.getViewTreeObserver();
            vto.addOnPreDrawListener(listener);
        }

        isShown = true;
    }

    /**
     * Mirrors show()'s registration: it removes the back callback and takes the activity callback
     * out of the transition registry. It then clears the flag so the next show() registers again.
     */
    public final void unregisterCallbacks() {
        if (!callbacksRegistered) return;

        if (lifecycleObserver != null) {
            lifecycleObserver.remove();
        }
        if (activityCallback != null) {
            Context context = this.context;
            HostActivity hostActivity = null;
            if (context instanceof HostActivity) {
                hostActivity = (HostActivity) context;
            }
            if (hostActivity != null) {
                TransitionRegistry transitionRegistry = hostActivity.transitionRegistry;
                 if (transitionRegistry != null) {
                    ActivityCallback callback = activityCallback;
                    transitionRegistry.remove(callback);
                }
            }
        }
        callbacksRegistered = false;
    }
    /**
     * Clamps dimAlpha to [0, 1], scales it to 0 to 255 with truncation and sets it as the alpha of
     * a fixed color used as the content view's background. Example: 0.75 gives 191, 1.4 clamps to
     * 255 and -0.2 to 0.
     */
    public final void updateBackgroundColor() {
        float alpha = this.dimAlpha;
        if (alpha < 0.0f) {
            alpha = 0.0f;
        } else {
            alpha = (alpha > 1.0f ? 1.0f : alpha);
        }
        int alphaInt = (int) (alpha * 255.0f);
        int color = ColorUtils.setAlphaComponent(-16777216, alphaInt);

        contentView.setBackgroundColor(color);
    }

    public final void onImeInsetsChanged(WindowInsets insets) {
        // The height is the bottom inset of type 8 minus that of type 2, never below 0; e.g. 900
        // and 120 give 780, while 100 and 120 give 0.
        int newHeight = WindowInsetsListeners.bottom(insets, 8)
            - WindowInsetsListeners.bottom(insets, 2);
            
        if (newHeight < 0) {
            newHeight = 0;
        }
        if (!imeViewResolved) {
            imeInsetView = contentView.findViewById(R.id.imeinset);
            imeViewResolved = true;
        }
        View inset = imeInsetView;

        // A view with id imeinset, when present, takes the height as its layout height. Otherwise
        // the height becomes the bottom padding of the container, or of the content view when
        // there is no container. Both are only written when the value changes, avoiding redundant
        // layout requests.
        if (inset != null) {

            ViewGroup.LayoutParams layoutParams = inset.getLayoutParams();
            if (layoutParams != null && layoutParams.height != newHeight) {
                layoutParams.height = newHeight;
                inset.setLayoutParams(layoutParams);
            }
        } else {
            View v= this.contentView;
            View child = this.containerView;
            if (child != null) {
                v = child;
            }
            if (v.getPaddingBottom() != newHeight) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                        v.getPaddingRight(), newHeight);
            }
        }

        int prevHeight = lastImeHeight;
        lastImeHeight = newHeight;

        // Focus is only requested when the height grows (0 to 780, but not 780 to 780 or 780 to 0)
        // and not while hiding. During an animation it is deferred through hasPendingFocus;
        // otherwise it is posted with false while an insets animation runs and true when none
        // does.
        if (newHeight > 0 && newHeight > prevHeight && !isHiding) {
            
            View target = getFocusTarget();
            if (target != null) {
                pendingFocusView = target;
                if (isShowAnimating) {
                    hasPendingFocus = true;
                } else {
                    if (isImeAnimating) {
                        scheduleFocus(target, false);
                    } else {
                        scheduleFocus(target, true);
                    }
                }
            }
        }
    }

}
