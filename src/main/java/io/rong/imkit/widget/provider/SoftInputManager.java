/*
 * Switches the space below a chat input between the on-screen keyboard and a custom panel of the
 * same height. Callers use showSoftInput, showPannel, hidePannel or toggle. Each of these changes
 * the panel's visibility and the window's soft-input mode, then tells an optional StateNotify
 * listener. Keyboard requests pass an IMMResult. Its callback either finishes hiding a panel left
 * INVISIBLE, or posts a MeasureRunnable that calls measurePannel to store the keyboard height and
 * resize the panel.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.rong.imkit.ConversationConst;

public class SoftInputManager {
    StateNotify mPannelState;
    ViewGroup mDisplayPannel;
    Window mWindow;
    EditText mEditText;
    InputMethodManager mImm;

    IMMResult mImmResult;
    /**
     * Screen height in pixels, read once at construction; measurePannel treats the root view
     * height minus this value as the navigation bar height.
     */
    int mDisplayHeight;

    /**
     * Stays true until measurePannel accepts a height, so the IMMResult callback schedules
     * measurements only until one succeeds.
     */
    boolean mMeasureHeight = true;

    Runnable mMeasureRunnable = new MeasureRunnable(this);

    public SoftInputManager(Context context, ViewGroup pannel, Window window, EditText editText){
        mDisplayPannel = pannel;
        mWindow = window;
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mImmResult = new IMMResult();
        mEditText = editText;
        mDisplayHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void showSoftInput(EditText editText){

        if(editText != null)
            mImm.showSoftInput(editText, 0, mImmResult);

        if(mDisplayPannel.getVisibility() == View.VISIBLE){
            // The panel goes INVISIBLE with ADJUST_PAN, not GONE, so its space stays reserved
            // while the keyboard opens; the IMMResult callback later sets it GONE and switches to
            // ADJUST_RESIZE.
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mDisplayPannel.setVisibility(View.INVISIBLE);

        }

        if(mPannelState != null)
            mPannelState.onPannelShow(false);
    }

    public void hideSoftInput(EditText editText){
        if(editText != null)
            mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0, mImmResult);

        // Reports the panel's current state, because hiding the keyboard alone does not change it.
        if(mPannelState != null)
            mPannelState.onPannelShow(mDisplayPannel.getVisibility() == View.VISIBLE);

    }

    public void showPannel(EditText editText){
        if(editText == null)
            editText = mEditText;

        // ADJUST_PAN is set before the keyboard is hidden so the window does not resize while the
        // panel takes the keyboard's place.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput(editText);
        mDisplayPannel.setVisibility(View.VISIBLE);
        if(mPannelState != null){
            mPannelState.onPannelShow(true);
        }
    }

    public void hidePannel(){

        if(mDisplayPannel.getVisibility() != View.GONE) {
            mDisplayPannel.setVisibility(View.GONE);
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if(mPannelState != null)
            mPannelState.onPannelShow(false);
    }

    public void setEditText(EditText editText){
        mEditText = editText;
    }

    public void setPannelListener(StateNotify listener){
        mPannelState = listener;
    }

    public boolean isPannelShow(){
        return mDisplayPannel.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows whichever of keyboard or panel is not the visible panel, using the stored EditText.
     */
    public void toggle(){
        if(mDisplayPannel.getVisibility() == View.VISIBLE)
            showSoftInput(mEditText);
        else
            showPannel(mEditText);
    }

    public int measurePannel(){
        Rect r = new Rect();
        View decorView = mWindow.getDecorView();
        // With a root height of 2400, mDisplayHeight 2280 and r.bottom 1400, the steps below give
        // a navigation bar of 120 and h = 2400 - 1400 - 120 = 880.
        decorView.getWindowVisibleDisplayFrame(r);

        //根视图的高度
        int displayHeight = mDisplayPannel.getRootView().getHeight();

        //获取底部虚拟设备的高度（也就是导航栏）
        int navigationBarHeight = displayHeight - mDisplayHeight;

        //获取键盘高度
        int h = displayHeight - r.bottom - navigationBarHeight;

        //只接受大于200的值
        if(h > 200){
            // The old height is read before saving so that the panel is laid out again only when
            // the height changed.
            final int preHeight = ConversationConst.getHeightOfKB(mDisplayPannel.getContext());
            ConversationConst.saveHeightOfKB(mDisplayPannel.getContext(), h);

            if(preHeight != h){
                ViewGroup.LayoutParams layoutParams = mDisplayPannel.getLayoutParams();
                layoutParams.height = h;
                mDisplayPannel.requestLayout();
            }
            mMeasureHeight = false;
        }

        // Returns h even when it was rejected, so the value may be 200 or less, or negative.
        return h;
    }

    /**
     * Called after each change with whether the custom panel is now showing.
     */
    public static interface StateNotify{
        public void onPannelShow(boolean showPannel);
    }

    public class IMMResult extends ResultReceiver {
        /**
         * -1 means no result has arrived yet; getResult waits for this value to change.
         */
        public int result = -1;
        public IMMResult() {
            // With a null handler, onReceiveResult is not posted to a Handler, so view changes in
            // it go through mDisplayPannel.postDelayed.
            super(null);
        }

        @Override
        public void onReceiveResult(int r, Bundle data) {
            result = r;
            if((result == InputMethodManager.RESULT_SHOWN || result == InputMethodManager.RESULT_UNCHANGED_SHOWN)
                    && mDisplayPannel.getVisibility() == View.INVISIBLE){
                // Waits 100 ms so the keyboard is already showing before the reserved panel space
                // is removed and the window switches to resizing.
                mDisplayPannel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDisplayPannel.setVisibility(View.GONE);
                        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 100);
            } else if(mMeasureHeight && (result == InputMethodManager.RESULT_SHOWN || result == InputMethodManager.RESULT_UNCHANGED_SHOWN)){
                // Measures 50 ms later, and only while no height has been accepted yet.
                mDisplayPannel.postDelayed(mMeasureRunnable, 50);
            }
        }

        /**
         * Polls every 100 ms on the calling thread and gives up after 500 ms in total. It returns
         * -1 if no result arrived in that time.
         */
        public int getResult(){
            //为了防止程序错误，进行多次尝试获取该变量，避免永远获取不到。
            int sleepCount = 0;
            try {
                while (result == -1){
                    if(sleepCount >= 500)
                        break;
                    Thread.sleep(100);
                    sleepCount += 100;
                }
            } catch (InterruptedException e) {
                // On interruption it logs the message and returns whatever result holds at that
                // moment.
                Log.e("IMMResult", e.getMessage());
            }

            return result;
        }
    }
}
