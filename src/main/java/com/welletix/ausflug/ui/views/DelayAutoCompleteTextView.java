/*
 * Debounces auto-complete filtering. Each text change cancels any pending filter request and
 * schedules a new one 300 ms later, so only the text left after a pause gets filtered. An optional
 * loading animation is shown when a request is scheduled and hidden when filtering reports
 * completion.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * AutoCompleteTextView which delays filtering while the user is typing.
 * <p>
 * An optional LottieAnimationView can be set as loading indicator,
 * it is shown while filtering is pending.
 */
public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private LottieAnimationView mLoadingIndicator;
    private final int mAutoCompleteDelay = 300;

    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 300;
    /**
     * Created without a looper argument, so it posts to the thread that constructs the view. It
     * runs the superclass filtering with the stored text.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    private static final int MESSAGE_TEXT_CHANGED = 100;


    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(LottieAnimationView progressBar) {
        mLoadingIndicator = progressBar;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Removing the queued message is what restarts the delay on every change. Example: changes
        // at 0, 100 and 250 ms lead to a single filter run at 550 ms.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
            mLoadingIndicator.playAnimation();
        }
        // obtainMessage sets only what and obj, so the msg.arg1 read in handleMessage is 0.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), DEFAULT_AUTOCOMPLETE_DELAY);
    }

    @Override
    public void onFilterComplete(int count) {
        // Hides and stops the indicator before passing the result count on to the superclass.
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.GONE);
            mLoadingIndicator.cancelAnimation();
        }
        super.onFilterComplete(count);
    }
}
