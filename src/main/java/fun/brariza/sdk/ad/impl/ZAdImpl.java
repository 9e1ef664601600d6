/*
 * Implements ZAdInterface over the AT ad classes, turning the game's banner, rewarded video,
 * interstitial, native and full-screen requests into ad loads and view changes inside an overlay
 * placed over the activity content. appInit runs at application start; preInit then builds the
 * overlay and must come before init, which puts the banner view into it and starts the
 * rewarded-video load once NativeAdManager.uniqueAdId is set. Rewarded results return to the game
 * as a NativeAdCallback script, and show events send a JSON summary from jsonInfoFromAT to
 * ZJSDK.reportAdRevenue. Two flags decide banner visibility, and rewarded videos reload themselves
 * after a close or a failure.
 */
package fun.brariza.sdk.ad.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.umeng.analytics.MobclickAgent;

import fun.brariza.sdk.Config;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.NativeUtils;
import fun.brariza.sdk.ZJSDK;
import fun.brariza.sdk.ZLog;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.UIUtils;
import fun.brariza.sdk.ad.ZAdInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZAdImpl implements ZAdInterface {
    /**
     * Set by preInit and returned by getActivity. Many callbacks below use
     * NativeAdManager.activity instead, so the two should refer to the same activity.
     */
    public Activity mActivity = null;
    private FrameLayout mBannerContainer;
    private RelativeLayout mAdContainer;
    /**
     * True from showBannerNoDelay until closeBanner, recording that the game wants a banner. It
     * stays true while the banner is hidden, so showBannerIfNeeded can bring it back.
     */
    private boolean mBannerShown = false;
    /**
     * Set by hideBanner and cleared by showBannerIfNeeded. While it is true, showBannerNoDelay
     * records the request but leaves the container invisible.
     */
    private boolean mBannerHidden = false;
    /**
     * Read only when the rewarded video closes, and passed as the argument of the game callback.
     */
    private boolean mRewarded = false;
    /**
     * Set when a rewarded video is shown. The rewarded listener appends it to its analytics event
     * names and passes it to reportVideoWatch.
     */
    private String mCurrentVideoName = "";
    private ATInterstitial mInterstitialAd;
    private ATBannerView mBannerView;
    private ATRewardVideoAd mRewardVideoAd;
    private static ATNativeAdView mNativeAdView;
    private ATNative mATNative = null;
    /**
     * Holds the most recently loaded native ad. It is destroyed when a newer load replaces it, so
     * only one is kept alive.
     */
    private NativeAd mNativeAd = null;
    private NativeDemoRender anyThinkRender = null;
    /**
     * Lets the asynchronous native load callback find out whether closeNative ran after showNative
     * started the request.
     */
    private boolean mNativeAdShown = false;
    /**
     * A per-instance guard, so repeated preInit calls on the same object run initJuliangLog at
     * most once.
     */
    private boolean juliangInited = false;


    @Override
    public void appInit(Application application) {
        // 非主进程使用独立的 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android P, processes of one app may not share a WebView data directory. Each
            // non-main process gets a suffix made from its own process name.
            String processName = Application.getProcessName();
            String packageName = application.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Network debug logging follows Config.LOG_DEBUG. The integration check and the toast run
        // before ATSDK.init, which receives the app ID and key from AdConstants.
        ATSDK.setNetworkLogDebug(Config.LOG_DEBUG);
        Context context = application.getApplicationContext();
        ATSDK.integrationChecking(context);
        AdUtils.makeToast("Topon AppId: " + AdConstants.TOPON_APP_ID);
        ATSDK.init(application, AdConstants.TOPON_APP_ID, AdConstants.TOPON_APP_KEY);
    }

    /**
     * Polls once a second on the main looper until uniqueAdId is non-null and non-empty, then
     * loads. loadRewardedVideo sends that ID as user data, so loading earlier would send an empty
     * value. The number of retries has no limit.
     */
    public void checkAndLoadRewardedVideoAd() {
        if (NativeAdManager.uniqueAdId == null || NativeAdManager.uniqueAdId.isEmpty()) {
            ZLog.log("NativeAdManager.uniqueAdId is empty, check after 1s");
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAndLoadRewardedVideoAd();
                }
            }, 1000);
        } else {
            loadRewardedVideo();
        }
    }

    @Override
    public void preInit(Activity activity) {
        this.mActivity = activity;

        // Runs only when an app ID is configured and this instance has not already initialised it.
        if (AdConstants.RANGERS_APP_LOG_APP_ID != null
                && !AdConstants.RANGERS_APP_LOG_APP_ID.isEmpty()
                && !juliangInited) {
            AdUtils.makeToast("初始化巨量引擎数据上报");
            initJuliangLog(activity);
            juliangInited = true;
        }

        // The container is added over the activity's content with MATCH_PARENT on both sides.
        // The banner container spans the width, wraps its height, and sits at the parent bottom.
        // It starts INVISIBLE until showBannerNoDelay.
        this.mAdContainer = new RelativeLayout(this.mActivity);
        // Content descriptions mark the two containers so they can be found in a view-hierarchy
        // dump such as getAllChildViews.
        this.mAdContainer.setContentDescription("mAdContainer");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mActivity.addContentView(this.mAdContainer, layoutParams);
        this.mBannerContainer = new FrameLayout(this.mActivity);
        this.mBannerContainer.setContentDescription("mBannerContainer");
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.END_OF);
        this.mAdContainer.addView(this.mBannerContainer, bannerParams);
        this.mBannerContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Requires preInit first, because mBannerContainer must already exist. The banner view is
     * created and configured here, but its first load is started only by entryFromSplash.
     */
    @Override
    public void init(Activity activity) {
        mBannerView = new ATBannerView(activity);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner width is the full screen width in pixels, and its height follows the loaded
        // creative.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBannerView.setLayoutParams(layoutParams);
        mBannerContainer.addView(mBannerView);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                AdUtils.makeToast("onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                AdUtils.makeToast("onBannerFailed：" + adError.printStackTrace());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                AdUtils.makeToast("onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                AdUtils.makeToast("onBannerShow:" + entity.toString());
                // A banner show is reported with ad_type 7.
                ZJSDK.reportAdRevenue(ZAdImpl.jsonInfoFromAT(entity, 7, "Banner"));
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                AdUtils.makeToast("onBannerClose:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                AdUtils.makeToast("onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i("BannerAdActivity", "onBannerAutoRefreshFail");
                AdUtils.makeToast("onBannerAutoRefreshFail");
            }
        });

        mBannerView.setUnitId(AdConstants.TOPON_BANNER_600_90_PLACEMENT_ID);

        //激励视频广告
        mRewardVideoAd = new ATRewardVideoAd(activity, AdConstants.TOPON_REWARDED_VIDEO_PLACEMENT_ID);
        checkAndLoadRewardedVideoAd();
    }


    @Override
    public Activity getActivity() {
        return this.mActivity;
    }

    //初始化巨量引擎数据采集上报
    public static void initJuliangLog(Activity activity) {
        // Every option, including the global AppLog switches, is set before AppLog.init, which
        // receives the finished config.
        InitConfig config = new InitConfig(AdConstants.RANGERS_APP_LOG_APP_ID, AdConstants.RANGERS_APP_LOG_CHANNEL);
        config.setUriConfig(0);
        AppLog.setEnableLog(Config.LOG_DEBUG);
        config.setAppName(AdConstants.RANGERS_APP_LOG_APP_NAME);
        config.setEnablePlay(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(activity, config);
    }

    @Override
    public void jumpToSplash() {
        new Throwable().printStackTrace();
        // Hiding through NativeAdManager.instance sets mBannerHidden, so the banner stays
        // invisible until entryFromSplash calls showBannerIfNeeded.
        NativeAdManager.instance.hideBanner();
        Intent intent = new Intent(mActivity, CSJSplashActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void entryFromSplash() {
        // Clears the hidden flag set by jumpToSplash and shows the banner again only if the game
        // had requested it.
        showBannerIfNeeded();

        AdUtils.runAfterOnMain(new Runnable() {
            @Override
            public void run() {
                int width = (int) UIUtils.getScreenWidthDp(NativeAdManager.instance.getActivity());
                // The banner height is 15% of the screen width in dp; for example, a 360 dp wide
                // screen gives (int)(360 × 0.15) = 54. The load starts one second after returning
                // from the splash screen.
                loadExpressBannerAd(AdConstants.TOPON_BANNER_600_90_PLACEMENT_ID, width, (int) (width * 0.15f));
                AdUtils.makeToast("屏幕宽度: " + width);
            }
        }, 1000);
    }

    //加载激励视频
    @Override
    public void loadRewardedVideo() {
        // Uses the rewarded ad object from init, attaches user data and a fresh listener, then
        // starts a load. The failure, play-failure and close handlers call this method again after
        // a delay, so a video is always being loaded again.
        ZLog.log("Reward uniqueAdId: " + NativeAdManager.uniqueAdId);
        MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "CSJLoadRewardedVideo");
        String userId = NativeAdManager.uniqueAdId;
        String customData = NativeAdManager.uniqueAdId;

        // uniqueAdId is sent as both the user ID and the custom data of the load.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("user_id", userId);
        userMap.put("user_custom_data", customData);
        mRewardVideoAd.setLocalExtra(userMap);

        // A new listener is set on every load and replaces the previous one. mRewarded goes false
        // on play start and on load failure, and true on reward.
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdUtils.makeToast("onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                AdUtils.makeToast("onRewardedVideoAdFailed error:" + adError.printStackTrace());
                // Clearing the flag here keeps a reward from an earlier video from being reported
                // after a failed load. The retry comes 10 seconds later and repeats after each
                // failure.
                mRewarded = false;
                //激励视频加载失败，继续加载。
                AdUtils.runAfterOnMain(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedVideo();
                    }
                }, 10 * 1000);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                AdUtils.makeToast("onRewardedVideoAdPlayStart");
                // Reset at the start of each play, so only an onReward from this play can make the
                // close callback report true.
                mRewarded = false;

                // Play start is reported with ad_type 4. A close with a valid uniqueAdId later
                // reports the same ad again with ad_type 1.
                ZJSDK.reportAdRevenue(ZAdImpl.jsonInfoFromAT(entity, 4, "RewardedVideo"));
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                AdUtils.makeToast("onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "激励视频_播放错误_" + mCurrentVideoName);
                AdUtils.makeToast("激励视频_播放错误_" + mCurrentVideoName);
                // A play failure sends false to the game immediately through both script bridges,
                // with no delay as on close, and reloads after 10 seconds.
                final String js = "if (window[\"NativeAdCallback\"] != null) {\n" +
                        "    window[\"NativeAdCallback\"](" + "false" + ");\n" +
                        "}";
                Log.d("ZJSDK", js);
                NativeUtils.invokeCocosJS(mActivity, js);
                NativeUtils.invokeLayaJS(mActivity, js);
                AdUtils.makeToast("onRewardedVideoAdPlayFailed:" + adError.printStackTrace());
                AdUtils.runAfterOnMain(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedVideo();
                    }
                }, 10 * 1000);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "激励视频_关闭_" + mCurrentVideoName);
                AdUtils.makeToast("激励视频_关闭_" + mCurrentVideoName);
                // Closing passes to NativeAdCallback the mRewarded that play start (false) and
                // onReward (true) left. Play failure passes false.
                final String js = "if (window[\"NativeAdCallback\"] != null) {\n" +
                        "    window[\"NativeAdCallback\"](" + mRewarded + ");\n" +
                        "}";
                Log.d("ZJSDK", js);
                // The script is built now, with mRewarded fixed at close time, but it is sent 500
                // ms later on the main thread.
                AdUtils.runAfterOnMain(new Runnable() {
                    @Override
                    public void run() {
                        NativeUtils.invokeCocosJS(mActivity, js);
                        NativeUtils.invokeLayaJS(mActivity, js);
                    }
                }, 500);

                //渠道进行的上报，需要检查是不是有uniqueAdId
                if (!TextUtils.isEmpty(NativeAdManager.uniqueAdId) && !"UNDEFINED".equals(NativeAdManager.uniqueAdId)) {
                    ZJSDK.reportVideoWatch(mCurrentVideoName, "Topon");
                    ZJSDK.reportAdRevenue(ZAdImpl.jsonInfoFromAT(entity, 1, "RewardedVideo"));
                } else {
                    AdUtils.makeToast("uniqueAdId is empty or \"UNDEFINED\", skip");
                }
                AdUtils.makeToast("rewardVideoAd close");

                MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "onCSJRewardedVideoAdClose");
                //5秒后重新加载
                AdUtils.runAfterOnMain(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedVideo();
                    }
                }, 5 * 1000);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "激励视频_被点击_" + mCurrentVideoName);
                AdUtils.makeToast("激励视频_被点击_" + mCurrentVideoName);
            }

            @Override
            public void onReward(ATAdInfo entity) {
                MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "激励视频_发放奖励_" + mCurrentVideoName);
                AdUtils.makeToast("激励视频_发放奖励_" + mCurrentVideoName);
                mRewarded = true;
            }
        });

        // Loads only after the listener has been replaced, so this load's callbacks reach the new
        // listener.
        mRewardVideoAd.load();
    }

    @Override
    public boolean rewardVideoReady() {
        // Returns false before init has run, because mRewardVideoAd is still null.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showRewardedVideo(String videoName) {
        MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "激励视频_界面点击_" + videoName);
        AdUtils.makeToast("激励视频_界面点击_" + videoName);

        // The readiness check runs on the main thread. If no ad is ready, the call shows nothing
        // and only schedules a reload 5 seconds later, so the game has to call again.
        AdUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
                    MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "激励视频_播放_" + videoName);
                    AdUtils.makeToast("激励视频_播放_" + videoName);
                    mRewardVideoAd.show(getActivity(),"YOUR_TOPON_SCENARIO_ID");
                    // The name is recorded so the listener's later events, such as close and
                    // reward, are logged under this video.
                    mCurrentVideoName = videoName;
                } else {
                    AdUtils.makeToast("请先加载广告");
                    //等待5秒钟，然后重试
                    AdUtils.runAfterOnMain(new Runnable() {
                        @Override
                        public void run() {
                            loadRewardedVideo();
                        }
                    }, 5 * 1000);
                }
            }
        });
    }

    private void loadExpressBannerAd(String codeId, int expressWidthDp, int expressHeightDp) {

        // Loads the banner view that init created, using the unit ID set there. Nothing happens if
        // init has not run.
        if (mBannerView != null) {
            mBannerView.loadAd();
            MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "CSJLoadExpressBanner");
        }
    }


    @Override
    public void showBanner() {
        showBannerNoDelay();
    }

    @Override
    public void showBannerNoDelay() {
        AdUtils.makeToast("显示 Banner");
        MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "showBannerNoDelay");
        // The request is recorded even while hidden. For example, hideBanner then showBanner
        // leaves the container invisible with mBannerShown true, and a later showBannerIfNeeded
        // makes it visible.
        this.mBannerShown = true;
        if (!this.mBannerHidden) {
            AdUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void closeBanner() {
        AdUtils.makeToast("关闭 Banner");
        // Clears the request and hides the container whatever mBannerHidden holds, so
        // showBannerIfNeeded will not bring it back.
        this.mBannerShown = false;
        AdUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showBannerIfNeeded() {
        // Clears the hidden state in every case, but shows only if a show request is still
        // recorded.
        this.mBannerHidden = false;
        if (this.mBannerShown) {
            showBanner();
        }
    }

    @Override
    public void hideBanner() {
        AdUtils.makeToast("隐藏 Banner");
        // mBannerShown is left unchanged, so the game's request survives the hide.
        this.mBannerHidden = true;

        AdUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    //只调试用
    private List<View> getAllChildViews(View view) {
        // 创建一个列表来存储视图组件
        List<View> allChildren = new ArrayList<>();
        // Walks the tree depth first, adding each child before its own descendants. A ViewGroup
        // passed in is not itself in the result, a plain view returns a list holding just that
        // view, and null gives an empty list.
        if (view != null) {
            // 如果当前视图有子视图
            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View child = vp.getChildAt(i);
                    // 将子视图添加到列表中
                    allChildren.add(child);
                    // 递归调用以获取子视图的子视图
                    allChildren.addAll(getAllChildViews(child));
                }
            } else if (view instanceof ImageView) {
                AdUtils.makeToast("找到一个imageview");
                allChildren.add(view);
            } else {
                allChildren.add(view);
            }
        }
        return allChildren;
    }

    private void loadExpressInsertAd(String adUnitId, int subWidthDp, int expressViewHeightDp) {
        MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "CSJLoadExpressInteractionAd");
        // Each call creates a new interstitial object and replaces the field, so the listener
        // below belongs to that object only.
        mInterstitialAd = new ATInterstitial(getActivity(), AdConstants.TOPON_INTERSTITIAL_PLACEMENT_ID);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // The ad is shown as soon as it loads. Then every view under the decor view is
                // listed and its class name is toasted.
                mInterstitialAd.show(NativeAdManager.activity);

                View rootView = NativeAdManager.activity.getWindow().getDecorView();

                List<View> viewList = getAllChildViews(rootView);
                AdUtils.makeToast("viewList Length: " + viewList.size());
                for (int i = 0; i < viewList.size(); i++) {
                    AdUtils.makeToast(viewList.get(i).getClass().getName());
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // An interstitial show is reported with ad_type 2.
                ZJSDK.reportAdRevenue(ZAdImpl.jsonInfoFromAT(atAdInfo, 2, "Interstitial"));
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        mInterstitialAd.load();
    }

    @Override
    public void showInterstitial() {
        showInterstitialNoDelay();
    }

    @Override
    public void showInterstitialNoDelay() {
        MobclickAgent.onEvent(NativeAdManager.activity, "ZJ", "CSJShowInterstitialNoDelay");
        int width = (int) UIUtils.getScreenWidthDp(mActivity);
        // Each call starts a new load that shows itself when loaded, so there is no separate
        // preload step.
        loadExpressInsertAd(AdConstants.TOPON_INTERSTITIAL_PLACEMENT_ID, width, width);
    }

    @Override
    public void closeInterstitial() {
    }

    @Override
    public void showNative() {
        // Type 0 places the native ad at the bottom of the overlay.
        showNative(0);
    }

    @Override
    public void showNative(int nativeType) {
        // Closing first detaches any earlier native view, then the flag marks this request as
        // wanted. The render object is created once and reused.
        closeNative();
        mNativeAdShown = true;
        if (anyThinkRender == null) {
            anyThinkRender = new NativeDemoRender(NativeAdManager.activity);
        }

        dip2px(10);
        // 300 dp in pixels; e.g. at density 3.0 it is 900.
        int expressHeightPx = dip2px(300);
        // The full screen width in pixels and the 300 dp height are passed to the request below as
        // size hints and reused for the layout.
        int screenWidth = NativeAdManager.activity.getResources().getDisplayMetrics().widthPixels;

        mATNative = new ATNative(NativeAdManager.activity, AdConstants.TOPON_NATIVE_PLACEMENT_ID, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {

                // The loaded ad can be null; that case only shows the no-cache toast and adds
                // nothing.
                NativeAd loadedNativeAd = mATNative.getNativeAd();
                if (loadedNativeAd != null) {
                    // The earlier ad is destroyed only after a new non-null ad has arrived, so a
                    // failed load keeps the old one.
                    if (mNativeAd != null) {
                        mNativeAd.destory();
                    }
                    mNativeAd = loadedNativeAd;
                    mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                            AdUtils.makeToast("native ad onAdImpressed: " + entity.toString());
                            ZJSDK.reportAdRevenue(ZAdImpl.jsonInfoFromAT(entity, 3, "Native"));
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                            AdUtils.makeToast("native ad onAdClicked: " + entity.toString());
                            // A click on the native ad detaches its view and clears
                            // mNativeAdShown.
                            closeNative();
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                            AdUtils.makeToast("native ad onAdVideoStart");
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                            AdUtils.makeToast("native ad onAdVideoEnd");

                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                            AdUtils.makeToast("native ad onAdVideoProgress:" + i);

                        }
                    });

                    mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                            AdUtils.makeToast("native ad onAdCloseButtonClick");
                            // The close button removes the ad view from whatever parent it has.
                            ViewGroup parent = (ViewGroup) atNativeAdView.getParent();
                            if (parent != null) {
                                parent.removeView(atNativeAdView);
                            }
                        }
                    });

                    // If rendering throws, the method returns before the view is made visible,
                    // prepared or added to the overlay.
                    try {
                        mNativeAd.renderAdView(mNativeAdView, anyThinkRender);
                    } catch (Exception e) {
                        AdUtils.makeToast("native ad renderAdView error: " + e);
                        return;
                    }
                    mNativeAdView.setVisibility(View.VISIBLE);
                    // The click view comes from the render object, so prepare must follow
                    // renderAdView.
                    mNativeAd.prepare(mNativeAdView, anyThinkRender.getClickView(), null);


                    UIUtils.getScreenWidthDp(NativeAdManager.instance.getActivity());

                    // The ad fills the screen width and is 300 dp tall, the same size sent as
                    // request hints.
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                            NativeAdManager.activity.getResources().getDisplayMetrics().widthPixels, expressHeightPx);


                    // Type 0 is placed at the bottom of the overlay; any other value centres it.
                    // Both cases are also centred horizontally.
                    if (nativeType == 0) {
                        AdUtils.makeToast("原生类型 == 0，底部广告");
                        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    } else {
                        AdUtils.makeToast("原生类型 == " + nativeType + "，中心广告");
                        adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    // False when closeNative ran while the load was pending, so a closed ad is not
                    // added back.
                    if (mNativeAdShown) {
                        // A second showNative before the first load leaves the view attached.
                        mAdContainer.removeView(mNativeAdView);
                        mAdContainer.addView(mNativeAdView, adParams);
                    }


                } else {
                    //返回的广告对象为空
                    AdUtils.makeToast("this placement no cache!");
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                AdUtils.makeToast("onNativeAdLoadFail");

            }
        });
        // The size hints are set before makeAdRequest, so they go with this request.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", screenWidth);
        localMap.put("key_height", expressHeightPx);
        mATNative.setLocalExtra(localMap);


        // mNativeAdView is static, so all instances share it. It is created before makeAdRequest
        // because the load callback renders into it, and again for each new game activity.
        if (mNativeAdView == null || mNativeAdView.getContext() != NativeAdManager.activity) {
            mNativeAdView = new ATNativeAdView(NativeAdManager.activity);
        }


        // The request is made only after mNativeAdView exists, because onNativeAdLoaded renders
        // into it.
        mATNative.makeAdRequest();

        AdUtils.makeToast("mATNative.makeAdRequest()");
    }

    @Override
    public void closeNative() {
        mNativeAdShown = false;
        // Removes the shared native view from the overlay and clears the flag, so a load still
        // pending will not add it back.
        mAdContainer.removeView(mNativeAdView);
    }

    @Override
    public void showFullscreenAd() {
        // A new local interstitial object is created for each call, and the listener refers to it.
        // It is shown as soon as it loads, and no revenue report is made for it.
        ATInterstitial fullscreenAd = new ATInterstitial(NativeAdManager.activity, AdConstants.TOPON_FULLSCREEN_PLACEMENT_ID);

        fullscreenAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                fullscreenAd.show(NativeAdManager.activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdUtils.makeToast("onInterstitialAdLoadFail: " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                entity.getAdsourceId();// 广告源的标识id
                entity.getNetworkFirmId();
                entity.getNetworkPlacementId();// 广告源中填写的广告位id
                entity.getEcpm();// ecpm
                entity.getEcpmPrecision();// ecpm 归属级别
                entity.getCurrency();// ecpm 值对应的货币单位
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                AdUtils.makeToast("onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }
        });
        fullscreenAd.load();
    }


    public int dip2px(float dpValue) {
        final float scale = NativeAdManager.activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds a flat JSON record of the ad that fired an event. The callers in this file pass
     * ad_type 1 (rewarded close), 2 (interstitial), 3 (native), 4 (rewarded play start) and 7
     * (banner).
     */
    public static JSONObject jsonInfoFromAT(ATAdInfo entity, int adType, String adunitFormat) {
        JSONObject output = new JSONObject();
        try {
            output.put("ad_type", adType);// 广告类型
            output.put("adsource_id", entity.getAdsourceId());// 广告源的标识id
            output.put("adsource_index", entity.getAdsourceIndex());// 命中广告源在相同广告请求中的优先级排序 index
            output.put("adsource_isheaderbidding", entity.isHeaderBiddingAdsource());// 是否是竞价广告
            output.put("adsource_price", entity.getEcpm());// ecpm
            output.put("adunit_format", adunitFormat);// 广告形式
            output.put("destoon_ad_place", entity.getTopOnPlacementId());// topon广告ID
            output.put("ecpm_level", entity.getEcpmLevel());// ecpm 归属级别
            output.put("network_firm_id", entity.getNetworkFirmId());
            output.put("network_placement_id", entity.getNetworkPlacementId());// 广告源中填写的广告位id
            output.put("network_type", entity.getAdNetworkType());
            output.put("precision_ecpm", entity.getEcpmPrecision());// ecpm 精度
            output.put("publisher_revenue", entity.getPublisherRevenue());// 广告的预估变现金额
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return output;
    }
}
