/*
 * Provides a base screen whose layout holds a content container with a progress overlay above it.
 * onCreate sets up that layout and registers the activity with AppManager, and onDestroy
 * unregisters it. Subclasses call setCustomContentView to put their own layout in the container.
 * That layout's root then becomes the target that showFragment fills, reusing a fragment by tag or
 * creating one through the abstract newFragmentByTag. The overlay can be toggled directly, or by
 * sending message code 36 (show) or 37 (hide) to the handler from getProgressHandler.
 */
package com.lantator.www.seller.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lantator.www.library.android.common.AppManager;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.utils.Logger;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends FragmentActivity {

    private FrameLayout contentView;                    // 页面填充容器
    /**
     * Stays null until setCustomContentView adds a layout. showFragment refuses to run while it is
     * null, and it passes this view's id to replace as the container id.
     */
    private View decoratedView;                         // 子Fragment的显示Container
    private FrameLayout progressLayout;     // 进度条容器

    /**Handler: 更新进度条 */
    private Handler progressHandler = new ProgressHandler(this);

    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed activity
     * reachable. Once the activity is collected, messages are dropped.
     */
    static class ProgressHandler extends Handler {

        WeakReference<BaseActivity> activityWeakReference;

        public ProgressHandler(BaseActivity activity) {
            activityWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The default dispatch runs first, then the what code is checked. A Runnable posted
            // here also reaches the switch, with what 0, which matches no case.
            super.dispatchMessage(msg);
            BaseActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // Code 36 shows and code 37 hides the overlay; every other code is ignored.
            switch (msg.what) {
                case 36: // 显示进度条
                    activity.showProgress();
                    break;
                case 37: // 隐藏进度条
                    activity.hideProgress();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        contentView = (FrameLayout) findViewById(R.id.content_container);
        progressLayout = (FrameLayout) findViewById(R.id.progress_container);
        // Returning true consumes every touch on the visible overlay, so taps do not reach the
        // content beneath it while progress is shown.
        progressLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // 将Activity加入管理栈
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 设置主体界面
     *
     * @param resId 布局资源ID
     */
    protected void setCustomContentView(int resId) {
        // Inflating with a null parent drops the root's layout parameters, so addView gives the
        // view the container's default parameters.
        View view = View.inflate(this, resId, null);
        if (view != null) {
            // Only one content view is kept: the previous one is removed before the new one is
            // added, so a second call replaces the content rather than stacking on it.
            if (decoratedView != null) {
                contentView.removeView(decoratedView);
            }
            contentView.addView(view);
            //记录显示内容的ContainerView,子Fragment的显示ContainerView
            decoratedView = view;
        } else {
            // If nothing was inflated, the old content is removed and the reference cleared. This
            // stops showFragment from targeting a view that is no longer attached.
            if (decoratedView != null) {
                contentView.removeView(decoratedView);
                //如果记录的可以显示Fragment的Container不为空，则将其置空
                decoratedView = null;
            }
        }
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        // The visibility check makes repeated calls do nothing. bringToFront puts the overlay
        // above the content container so that it draws and takes touches first.
        if (progressLayout.getVisibility() != View.VISIBLE) {
            progressLayout.setVisibility(View.VISIBLE);
            progressLayout.bringToFront();
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space and no touches.
        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    public Handler getProgressHandler() {
        return progressHandler;
    }

    /**
     * 显示Fragment
     * 可根据tag显示一个Fragment，如果FragmentManager中不存在，则创建一个新的
     * 需要显示的Fragment替换容器中的内容
     *
     * @param tag            Tag
     * @param bundle         bundle
     * @param isAddBackStack isAddBackStack
     */
    public void showFragment(String tag, Bundle bundle, boolean isAddBackStack) {
        // Fragments can be shown only after setCustomContentView has set a container; otherwise
        // the call is logged and dropped.
        if (decoratedView == null) {
            Logger.e("decoratedView is NOT FOUND.");
            return;
        }
        // 从FragmentManager中获取Fragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment already registered under this tag is reused with its existing instance; the
        // subclass factory is asked only when none is found.
        if (fragment == null) { // FragmentManager中没有找到，则尝试new一个新的
            fragment = newFragmentByTag(tag);
        }
        if (fragment == null) { // 创建失败，直接返回，不做处理
            Logger.e("NO fragment found by tag: " + tag);
            return;
        }
        // 设置参数
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        //================================动画效果实现=====start================================
        // 开启Fragment事务
        FragmentTransaction fragmenttransaction = fragmentManager.beginTransaction();
        // 设置切换效果
        fragmenttransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The first pair of animations plays when this transaction is applied; the second pair
        // plays when it is popped from the back stack.
        fragmenttransaction.setCustomAnimations(R.anim.left_push_in, R.anim.left_push_out, R.anim.right_push_in, R.anim.right_push_out);
        //================================动画效果实现=====end==================================
        // 使用当前Fragment替换显示容器中的内容
        fragmenttransaction.replace(decoratedView.getId(), fragment, tag);
        // 是否添加到回退栈, 可以控制点击返回按钮时，返回不同的Fragment
        if (isAddBackStack) {
            // The tag also names the back-stack entry, so popping by that name returns to the
            // state before this replace.
            fragmenttransaction.addToBackStack(tag);
        }
        // The commit is allowed even after the state has been saved, at the cost that the change
        // can be lost if the activity is restored.
        fragmenttransaction.commitAllowingStateLoss();
    }

    /**
     * 根据tag值，创建一个实例。
     *
     * @param tag Tag
     * @return 对应实例的Fragment
     */
    abstract Fragment newFragmentByTag(String tag);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate, so AppManager's stack drops this activity when
        // it is destroyed.
        AppManager.getAppManager().finishActivity(this);
    }

}
