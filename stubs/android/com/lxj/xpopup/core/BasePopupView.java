// Stand-in for the XPopup library (not served here): the base of every popup. A popup is a
// full-window overlay added to the activity window's decor view; the content from
// getImplLayoutId() (or createImplView) is placed in it by the subclass (centre, bottom, full
// screen). Show and dismiss are synchronous, without animation, but beforeShow() runs just after
// show() returns (posted to the main thread), so what the caller sets right after show() is seen.
//
// Lifecycle (the popup is a LifecycleOwner): INITIALIZED until first shown; onCreate() runs once,
// after the content is inflated; RESUMED while shown, CREATED after a dismiss (so observers
// registered in onCreate stay and the popup can be shown again), never above the host activity's
// own state; DESTROYED, with onDestroy(), when the host activity is destroyed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Settings from the builder (defaults when built without one). */
    public PopupInfo popupInfo = new PopupInfo();
    /** The activity this popup shows on (null when the context holds no activity). */
    protected Activity activity;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = c instanceof Activity ? (Activity) c : null;
        setClickable(true);
        setFitsSystemWindows(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest height of the content in px; 0 or less means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, after the content is inflated, before the first show. */
    protected void onCreate() {
    }

    /** Runs on every show, once the popup is attached, after show() has returned. */
    protected void beforeShow() {
    }

    /** Runs once, when the host activity is destroyed (only if onCreate ran). */
    protected void onDestroy() {
    }

    /** The content view; by default getImplLayoutId() inflated against parent. */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    /** Size and gravity of the content in the overlay. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }

    /** Colour of the overlay around the content. */
    protected int dimColor() {
        // A fixed dim colour here, unlike XPopup, where the shadow colour can be set globally and
        // the shadow turned off per popup.
        return 0x80000000;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing || destroyed) {
            return this;
        }
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        if (activity.isDestroyed()) {
            return this;
        }
        if (!created) {
            create();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        requestApplyInsets();
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        syncState();
        post(() -> {
            if (showing) {
                beforeShow();
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        syncState();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** Hides the soft keyboard if one is up for this popup, then dismisses. */
    public void smartDismiss() {
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
        dismiss();
    }

    private void create() {
        setBackgroundColor(dimColor());
        FrameLayout holder = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = BasePopupView.this.getMaxHeight();
                if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || MeasureSpec.getSize(heightMeasureSpec) > max)) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Taps on the content stay in the content and never reach the dim area's listener.
        holder.setClickable(true);
        holder.addView(createImplView(holder));
        addView(holder, contentLayoutParams());
        created = true;
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(
                    (LifecycleEventObserver) (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            destroy();
                        } else {
                            syncState();
                        }
                    });
        }
        syncState();
        onCreate();
    }

    private void syncState() {
        if (!created || destroyed) {
            return;
        }
        Lifecycle.State target = showing ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED;
        if (activity instanceof LifecycleOwner) {
            Lifecycle.State host = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            if (host == Lifecycle.State.DESTROYED) {
                return;
            }
            if (host.compareTo(target) < 0) {
                // Once created the popup never goes back below CREATED (that would end it).
                target = host.isAtLeast(Lifecycle.State.CREATED) ? host : Lifecycle.State.CREATED;
            }
        }
        lifecycleRegistry.setCurrentState(target);
    }

    private void destroy() {
        if (destroyed) {
            return;
        }
        dismiss();
        destroyed = true;
        if (created) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            onDestroy();
        }
    }
}
