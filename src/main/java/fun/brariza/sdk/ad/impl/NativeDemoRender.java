/*
 * Builds a white vertical card of three TextViews in code and fills them from the ad. createView
 * must run before renderAdView, which writes into the views it stored; each render resets the
 * click list to those three views.
 */
package fun.brariza.sdk.ad.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告的渲染：标题、描述、行动按钮，都在代码里创建
 */
public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
    private final Context mContext;
    private final List<View> mClickViews = new ArrayList<>();
    private TextView mTitleView;
    private TextView mDescView;
    private TextView mCtaView;

    public NativeDemoRender(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // Uses the constructor's context, not the one passed in; networkFirmId is ignored.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(mContext);
        mTitleView.setTextColor(Color.BLACK);
        mDescView = new TextView(mContext);
        mDescView.setTextColor(Color.DKGRAY);
        mCtaView = new TextView(mContext);
        mCtaView.setTextColor(Color.WHITE);
        mCtaView.setBackgroundColor(Color.rgb(0, 120, 215));
        layout.addView(mTitleView);
        layout.addView(mDescView);
        layout.addView(mCtaView);
        return layout;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        mTitleView.setText(ad.getTitle());
        mDescView.setText(ad.getDescriptionText());
        mCtaView.setText(ad.getCallToActionText());
        // Cleared first, so repeated renders never stack duplicate entries.
        mClickViews.clear();
        mClickViews.add(mTitleView);
        mClickViews.add(mDescView);
        mClickViews.add(mCtaView);
    }

    /**
     * Returns the live list, so a later render changes what a caller already holds.
     */
    public List<View> getClickView() {
        return mClickViews;
    }
}
