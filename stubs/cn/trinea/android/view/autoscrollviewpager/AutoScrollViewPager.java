/*
 * Stand-in for the AutoScrollViewPager library (cn.trinea), which is not served here: a ViewPager
 * that moves one page every interval in the chosen direction, wrapping around at the ends.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Unlike the library, whose pager by default stops scrolling while touched and can be stopped with
 * stopAutoScroll, this stub ignores touches and, once started, keeps scrolling.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private static final int MSG_SCROLL = 0;

    private long mInterval = 1500;
    private int mDirection = RIGHT;
    private boolean mAutoScroll;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            scrollOnce();
            sendScrollMessage();
            return true;
        }
    });

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        sendScrollMessage();
    }

    private void sendScrollMessage() {
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
    }

    private void scrollOnce() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + (mDirection == RIGHT ? 1 : -1);
        if (next < 0) {
            next = count - 1;
        } else if (next >= count) {
            next = 0;
        }
        setCurrentItem(next, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            sendScrollMessage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(MSG_SCROLL);
        super.onDetachedFromWindow();
    }
}
