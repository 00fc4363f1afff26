/*
 * A refresh footer that, once told there is no more data, hides the loading spinner along with the
 * arrow so that only the text stays visible; turning the state off brings both views back.
 */
package com.ralmetor.atuman.common.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class NoMoreDataWithoutLoadingViewClassicsFooter extends ClassicsFooter {

    public NoMoreDataWithoutLoadingViewClassicsFooter(Context context) {
        super(context);
    }
    public NoMoreDataWithoutLoadingViewClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The views are touched only when the state actually changes, so repeated calls with the
        // same value leave the footer as it is.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = mArrowView;
            View progressView = mProgressView;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_NOTHING);
                arrowView.setVisibility(GONE);
				//不显示加载进度控件
                progressView.setVisibility(GONE);
            } else {
                mTitleText.setText(REFRESH_FOOTER_PULLING);
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(VISIBLE);
            }
        }
        // Returns true in every case, including when the state was already set.
        return true;
    }

}
