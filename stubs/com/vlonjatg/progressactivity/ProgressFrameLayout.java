/*
 * Stand-in for the ProgressFrameLayout of the progressactivity library, which is not served here:
 * a FrameLayout whose XML children are the content, able to swap them for a loading, empty or
 * error state. The state views live in one centred vertical LinearLayout added programmatically.
 */
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressFrameLayout extends FrameLayout {

    private LinearLayout mStateView;
    private ProgressBar mProgressBar;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mDescription;
    private Button mButton;

    public ProgressFrameLayout(Context context) {
        super(context);
    }

    /**
     * Here attrs reach only FrameLayout, unlike the library, which also reads from them its
     * attributes for styling the loading, empty and error states.
     */
    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showState(true, null, null, null, null, null);
    }

    public void showContent() {
        setContentVisibility(View.VISIBLE);
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(int drawableRes, String title, String description) {
        showEmpty(ContextCompat.getDrawable(getContext(), drawableRes), title, description);
    }

    public void showEmpty(Drawable drawable, String title, String description) {
        showState(false, drawable, title, description, null, null);
    }

    public void showError(int drawableRes, String title, String description, String buttonText,
                          View.OnClickListener onClickListener) {
        showState(false, ContextCompat.getDrawable(getContext(), drawableRes), title, description,
                buttonText, onClickListener);
    }

    private void showState(boolean loading, Drawable drawable, String title, String description,
                           String buttonText, View.OnClickListener onClickListener) {
        if (mStateView == null) {
            buildStateView();
        }
        setContentVisibility(View.GONE);
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mImage.setVisibility(loading ? View.GONE : View.VISIBLE);
        mImage.setImageDrawable(drawable);
        mTitle.setVisibility(loading ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        mDescription.setVisibility(loading ? View.GONE : View.VISIBLE);
        mDescription.setText(description);
        mButton.setVisibility(buttonText != null ? View.VISIBLE : View.GONE);
        mButton.setText(buttonText);
        mButton.setOnClickListener(onClickListener);
        mStateView.setVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(visibility);
            }
        }
    }

    private void buildStateView() {
        Context context = getContext();
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mImage = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mDescription = new TextView(context);
        mDescription.setGravity(Gravity.CENTER);
        mButton = new Button(context);
        mStateView.addView(mProgressBar);
        mStateView.addView(mImage);
        mStateView.addView(mTitle);
        mStateView.addView(mDescription);
        mStateView.addView(mButton);
        addView(mStateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
