/*
 * Switches an input area between the soft keyboard and a custom panel sized to match it, using the
 * window's soft-input mode to choose whether the layout pans or resizes. Keyboard calls pass an
 * IMMResult to InputMethodManager. Its onReceiveResult tells the PanelListener about keyboard
 * changes and, when the keyboard appears while the panel is INVISIBLE, posts the panel tasks.
 * getKeyboardHeight measures the keyboard from the window's visible frame, saves it in UserSession
 * and resizes the panel to it.
 */
package com.valvirel.genius;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valvirel.genius.hash.UserSession;

public final class SoftInputManager {

    /**
     * 100 dp in pixels, for example 300 at density 3; measured heights at or below it are not
     * taken as a keyboard. It is static, so every new instance overwrites it.
     */
    public static int keyboardThreshold;
    public static int panelMiniHeight;
    Window window;
    InputMethodManager inputMethodManager;
    IMMResult resultReceiver;
    EditText editText;
    ViewGroup panel;
    PanelListener listener;

    /**
     * 指示是否使用自动显示panel的逻辑，默认为true
     */
    boolean autoShowPanel = true;
    /**
     * panel显示延迟，默认为100ms
     */
    private int showDelay = 100;
    /**
     * 显示panel的Runnable
     */
    Runnable panelShowTask = new SoftInputFlushRunnable(this);

    /**
     * Display height in pixels; getKeyboardHeight subtracts it from the root view height to find
     * the status-bar offset.
     */
    int screenHeight;

    /**
     * @param panel    整个布局层
     * @param editText 输入框
     */
    public SoftInputManager(Context context, ViewGroup panel, Window window, EditText editText) {
        if ((context == null) || (panel == null) || (window == null) || (editText == null))
            throw new IllegalArgumentException("");
        this.panel = panel;
        this.window = window;
        this.inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        this.resultReceiver = new IMMResult((byte) 0);
        this.editText = editText;


        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.screenHeight = displayMetrics.heightPixels;// 获取屏幕界面高度
        keyboardThreshold = (int) (100.0F * displayMetrics.density);
        panelMiniHeight = context.getResources().getDimensionPixelSize(R.dimen.panel_mini_height);
    }

    public final void showKeyboard() {
        this.inputMethodManager.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT, this.resultReceiver);
        // A visible panel becomes INVISIBLE, not GONE, so it keeps its layout space, and
        // ADJUST_PAN stops the window resizing; IMMResult acts on a shown keyboard only in this
        // INVISIBLE state.
        if (this.panel.getVisibility() == View.VISIBLE) {
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            this.panel.setVisibility(View.INVISIBLE);
        }
        if (this.listener != null)
            this.listener.onPanelStateChanged(false);
    }

    public final void hideKeyboard() {
        this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0, this.resultReceiver);
        if (this.listener != null)
            this.listener.onPanelStateChanged(this.panel.getVisibility() == View.VISIBLE);
    }

    public final void hidePanel() {
        // GONE frees the panel's space and ADJUST_RESIZE lets the window shrink for the keyboard
        // again; the mode changes only when the panel was not already GONE.
        if (this.panel.getVisibility() != View.GONE) {
            this.panel.setVisibility(View.GONE);
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (this.listener != null) {
            this.listener.onPanelStateChanged(false);
        }
    }

    public final void showPanel() {
        // Each show resets the height to panelMiniHeight, replacing any keyboard height that
        // getKeyboardHeight applied.
        if (this.panel.getLayoutParams().height != SoftInputManager.panelMiniHeight) {
            this.panel.getLayoutParams().height = SoftInputManager.panelMiniHeight;
            this.panel.requestLayout();
        }
        if (this.panel.getVisibility() != ViewGroup.VISIBLE) {
            // ADJUST_PAN is set before the keyboard is hidden, so the window pans rather than
            // resizes while the panel takes its place.
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            hideKeyboard();
            this.panel.setVisibility(ViewGroup.VISIBLE);
        }
        if (this.listener != null)
            this.listener.onPanelStateChanged(true);
    }

    public final void setListener(PanelListener listener) {
        this.listener = listener;
    }

    public final boolean isPanelVisible() {
        return this.panel.getVisibility() == ViewGroup.VISIBLE;
    }

    public interface PanelListener {
        void onKeyboardStateChanged(boolean show);

        void onPanelStateChanged(boolean show);
    }

    /**
     * 输入法结果接收
     */
    public class IMMResult extends ResultReceiver {
        final SoftInputManager softInputManager = SoftInputManager.this;
        public final Parcelable.Creator<IMMResult> CREATOR = new IMMResultCreator(this);
        public int resultCode = InputMethodManager.RESULT_HIDDEN;//3

        public IMMResult() {
            super(null);
        }

        public IMMResult(byte marker) {
            super(null);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle bundle) {
            this.resultCode = resultCode;
            // 0 and 2 are RESULT_UNCHANGED_SHOWN and RESULT_SHOWN; any other code is reported as
            // the keyboard being hidden.
            if ((this.resultCode != 2) && (this.resultCode != 0)) {
                if (SoftInputManager.this.listener != null)
                    SoftInputManager.this.listener.onKeyboardStateChanged(false);
            } else {
                // On a shown keyboard with an INVISIBLE panel, IMMResultHideRunnable runs after
                // 100 ms, and panelShowTask runs after showDelay while autoShowPanel holds.
                if (SoftInputManager.this.panel.getVisibility() == View.INVISIBLE) {
                    SoftInputManager.this.panel.postDelayed(new IMMResultHideRunnable(this), 100L);
                    if (SoftInputManager.this.autoShowPanel)
                        SoftInputManager.this.panel.postDelayed(SoftInputManager.this.panelShowTask, SoftInputManager.this.showDelay);
                    if (SoftInputManager.this.listener != null)
                        SoftInputManager.this.listener.onKeyboardStateChanged(true);
                }

            }
        }
    }

    /**
     * 获取键盘高度
     */
    public final int getKeyboardHeight() {
        Rect visibleFrame = new Rect();
        this.window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int panelRootViewHeight = this.panel.getRootView().getHeight();// Panel根布局高度
        // Example: root 2000 and screen 1920 give an offset of 80; a visible bottom of 1100 then
        // gives 2000-1100-80 = 820.
        int statBarHeight = panelRootViewHeight - this.screenHeight;
        int keyboardHeight = panelRootViewHeight - visibleFrame.bottom - statBarHeight;//当前弹出的键盘高度
        if (keyboardHeight > keyboardThreshold) {//如果高度超过阈值，认为是键盘
            // UserSession always takes the new height, but the panel is relaid out only when the
            // height differs from the saved one.
            int savedHeight = UserSession.getKeyboardHeight();
            UserSession.setKeyboardHeight(keyboardHeight);
            if (savedHeight != keyboardHeight) {
                this.panel.getLayoutParams().height = keyboardHeight;//调整Panel高度保持和键盘同高
                this.panel.requestLayout();
            }
            // After a real measurement, later keyboard results no longer post panelShowTask.
            this.autoShowPanel = false;
        } else {
            // A miss adds 50 ms to the next panelShowTask delay, for example 100 then 150.
            this.showDelay += 50;
        }
        return keyboardHeight;
    }

}
