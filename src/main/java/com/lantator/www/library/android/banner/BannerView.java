/*
 * A banner that auto-advances a ViewPager. It inflates banner_view into itself and swaps in a
 * Scroller that always scrolls in 300 ms. startPlay schedules a BannerTimerTask on a
 * java.util.Timer thread every 3 s. The task computes the next page and passes it as msg.what to
 * CheckHandler, which calls setItem on the thread that built the view. Touching the pager pauses
 * auto-play, and lifting the finger resumes it. Detaching cancels the Timer, after which startPlay
 * does nothing.
 */
package com.lantator.www.library.android.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.lantator.www.library.android.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告条控件
 */
public class BannerView<T> extends LinearLayout {

    private ViewGroup label;// 标签
    private ViewPager imagePager;// 图片
    private RelativeLayout bannerLayout;// 广告条背景
    private Context context;// 上下文对象
    private Handler handler;
    private TimerTask bannerTimerTask;// 图片轮播任务
    private Timer bannerTimer;// 图片轮播定时器
    private List<T> list;// 数据列表
    private float bannerHeightScale;// Banner 的高度比率

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 加载首页轮播图片到布局上面
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.banner_view, this);

        initView(context);

        // The Handler binds to the constructing thread's Looper, which is where setItem runs.
        handler = new CheckHandler(this);
        bannerTimer = new Timer();
    }

    /**
     * 初始化布局
     */
    private void initView(Context context) {
        bannerLayout = (RelativeLayout) findViewById(R.id.banner_layout);

        // The banner_image view in the layout must be a CustomViewPager, or this cast throws.
        imagePager = (CustomViewPager) findViewById(R.id.banner_image);

        try {
            FixedSpeedScroller mScroller = new FixedSpeedScroller(imagePager.getContext(),
                    new AccelerateInterpolator());

            // Replaces ViewPager's private mScroller field by reflection. If the field is not
            // found, initView returns here, so label stays null and no touch listener is set.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(imagePager, mScroller);

        } catch (NoSuchFieldException e) {
            Log.e("BannerView", "轮播滑动速度出现异常" + e);
            return;
        } catch (IllegalAccessException e) {
            Log.e("BannerView", "轮播滑动速度出现异常" + e);
        }

        label = (ViewGroup) findViewById(R.id.banner_label);

        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity, because getActivity casts it directly.
        getActivity(context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        imagePager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopPlay();
                        break;
                    case MotionEvent.ACTION_UP:
                        startPlay();
                        break;
                    // Other actions, such as ACTION_CANCEL, also restart auto-play.
                    default:
                        startPlay();
                        break;
                }
                // Returning false lets the ViewPager still handle the event, so manual swipes
                // work.
                return false;
            }
        });
    }

    private Activity getActivity(Context context) {
        return (Activity) context;
    }

    /**
     * 获取适配器
     */
    public BannerViewAdapter getAdapter() {
        return (BannerViewAdapter) imagePager.getAdapter();
    }

    /**
     * 开启轮播
     */
    public void startPlay() {
        if (bannerTimer != null) {
            if (bannerTimerTask != null) {
                // A TimerTask cannot be scheduled twice, so the old task is cancelled and a new
                // one is built, which leaves one active task.
                bannerTimerTask.cancel();
            }
            bannerTimerTask = new BannerTimerTask();
            // The first advance comes 3 s after the call, then one every 3 s.
            bannerTimer.schedule(bannerTimerTask, 3 * 1000, 3 * 1000);
        }
    }

    /**
     * 停止轮播
     */
    public void stopPlay() {
        // Only the task is cancelled. The Timer thread stays alive until the view is detached.
        if (bannerTimerTask != null) {
            bannerTimerTask.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 所在页面关闭时结束定时器线程，之后 startPlay 不再轮播
        if (bannerTimer != null) {
            bannerTimer.cancel();
            // Nulling the field makes startPlay skip scheduling, since scheduling on a cancelled
            // Timer throws IllegalStateException.
            bannerTimer = null;
        }
    }

    /**
     * 获取 Banner 高比率
     */
    public float getBannerHeightScale() {
        // Zero means unset and is lazily replaced by 0.422, so setting 0 later still reads back as
        // 0.422.
        if (bannerHeightScale == 0) {
            bannerHeightScale = 0.422f;
        }
        return bannerHeightScale;
    }

    /**
     * 设置 Banner 的高度比率
     */
    public void setBannerHeightScale(float bannerHeightScale) {
        this.bannerHeightScale = bannerHeightScale;
    }

    /**
     * 设置当前项目
     */
    protected void setItem(int currentId) {
        imagePager.setCurrentItem(currentId);
    }

    /**
     * 轮播覆盖延时时间
     */
    private class FixedSpeedScroller extends Scroller {

        private int mDuration = 300;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Both overloads ignore any requested duration, such as the one a ViewPager computes
            // from fling velocity, and always use mDuration.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    /**
     * 检查 Handler 的内部类
     */
    static class CheckHandler extends Handler {
        /**
         * A queued message holds only a weak link to the view. If the view has been collected,
         * handleMessage drops the message.
         */
        private WeakReference<BannerView> bannerViewWeakReference;

        public CheckHandler(BannerView bannerView) {
            bannerViewWeakReference = new WeakReference<BannerView>(bannerView);
        }

        @Override
        public void handleMessage(Message msg) {
            BannerView bannerView = bannerViewWeakReference.get();
            if (bannerView != null) {
                bannerView.setItem(msg.what);
            }
        }
    }

    /**
     * 图片轮播任务
     */
    class BannerTimerTask extends TimerTask {
        /**
         * Runs on the Timer thread. It does nothing unless the adapter has at least 2 pages, and it
         * hands the page change to the Handler.
         */
        @Override
        public void run() {
            Message msg = new Message();
            PagerAdapter adapter = imagePager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int currentItem = imagePager.getCurrentItem();
                // The index wraps to the first page after the last one. Example: with 4 pages,
                // current page 3 goes to 0, and page 1 goes to 2.
                if (currentItem == adapter.getCount() - 1) {
                    msg.what = 0;
                } else {
                    msg.what = currentItem + 1;
                }
                handler.sendMessage(msg);
            }
        }
    }
}
