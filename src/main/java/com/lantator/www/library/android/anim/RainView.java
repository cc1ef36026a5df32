/*
 * A RelativeLayout that drops images down an inner full-size container, one at a time. Each
 * initView call adds one child and, until setEnd(true), schedules the next call through
 * createHandler after a random delay. The rain loop begins only when initView is called from
 * outside. Each child gets a random horizontal slot and slides down linearly. Children are tracked
 * by a sequential index in childListView. A touch on a child sends message 255 to the external
 * handler. When the last tracked child finishes, the container is cleared and message 253 is sent.
 */
package com.lantator.www.library.android.anim;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantator.www.library.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RainView extends RelativeLayout{

    /**
     * Left and right inset in pixels, read from rv_padding_lr. getRainWidth subtracts it twice,
     * and createChildView adds it once to each child's left margin.
     */
    private int paddingLAR = 0;

    private Context context;
    private RelativeLayout container;
    private Handler handler;
    private Random random = new Random();

    private static final int[] ATTRS = new int[] {
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    private static final String[] DIRECTIONS = new String[] {"top_to_bottom", "bottom_to_top", "left_to_right", "right_to_left"};

    private int paddingSize = 10;
    // 背景颜色
    private int backgroundColor = R.color.white;
    // 背景的资源 ID
    private int bgResourceId;
    // 资源的 Id，就如下落水滴一样的物体
    private int resourceId = R.drawable.processing;
    // 下落动画的方向
    private String direction = "top_to_bottom";

    /**
     * Maps each child's index to its ImageView. An entry is removed only when that child's
     * animation ends without being cancelled, and an empty map triggers the final cleanup.
     */
    private SparseArray<View> childListView = new SparseArray<>();
    /**
     * Indexes of cancelled animations; the views for these indexes stay in both the map and the
     * container.
     */
    private List<Integer> cancelIndexList = new ArrayList<>();
    // 子布局的总数
    private int totalIndex = 0;

    /**
     * Checked only before rescheduling, so children that are already falling finish their
     * animations, and a runnable that is already posted still creates one more child.
     */
    private boolean isEnd = false;

    private Handler createHandler = new Handler();
    private Matrix matrix = new Matrix();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            initView();
        }
    };

    public RainView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RainView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        init(context, attrs);
    }

    /**
     * 初始化布局
     * @param context 上下文
     * @param attrs 相关属性
     */
    private void init(Context context, AttributeSet attrs){
        Log.d("RainView", "init is calling ...");

        container = new RelativeLayout(context);

        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setLayoutParams(param);
        addView(container);

        final DisplayMetrics dm = getResources().getDisplayMetrics();

        // Converts the 10 dp default to pixels for the current density; for example, 10 dp at
        // density 3.0 gives 30 px.
        paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingSize,
                dm);

        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        array.recycle();

        // 获取自定义属性
        array = context.obtainStyledAttributes(attrs, R.styleable.RainView);
        // The field first holds a color resource ID, which is resolved as the fallback. It is then
        // overwritten with the resolved color int.
        backgroundColor = array.getColor(R.styleable.RainView_rv_background_color, ContextCompat.getColor(context, backgroundColor));
        setBackgroundColor(backgroundColor);
        bgResourceId = array.getResourceId(R.styleable.RainView_rv_bg_src, bgResourceId);

        resourceId = array.getResourceId(R.styleable.RainView_rv_src, resourceId);

        // TypedArray.getString returns null when the attribute is absent, which replaces the
        // "top_to_bottom" default.
        direction = array.getString(R.styleable.RainView_rv_anim_direction);
        paddingLAR = array.getDimensionPixelOffset(R.styleable.RainView_rv_padding_lr, 0);

        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d("RainView", "onLayout is calling ...");
    }

    /**
     * 初始化子布局
     */
    public void initView(){
        Log.d("RainView", "initView is calling ...");
        createChildView(totalIndex);
        // The index is incremented after the child is created, so the children are numbered 0, 1,
        // 2 and so on, and no index repeats.
        totalIndex ++;

        // nextInt(400)+200 gives a delay from 200 to 599 ms between new children.
        if(!isEnd)
            createHandler.postDelayed(runnable, random.nextInt(400)+200);
    }

    /**
     * 获得下落区域的宽度（去掉左右内边距）
     * @return 下落区域的宽度
     */
    private int getRainWidth(){
        final int width = getWidth();
        return width - paddingLAR*2;
    }

    /**
     * 创建子布局
     * @param index 子布局的序号
     */
    private void createChildView(final int index){
        Log.d("RainView", "createChildView is calling ...");

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        final ImageView imageView = new ImageView(context);
        imageView.setImageResource(resourceId);

        childListView.append(index, imageView);

        int marginIndex = random.nextInt(5);

        // The rain width is split into five columns with integer division, plus a random shift
        // from -53 to 106. Example: a width of 1080 with paddingLAR 40 gives 1000/5=200; column 3
        // gives 600, and a shift of -53 gives 547.
        layoutParams.leftMargin = (getRainWidth() / 5 * marginIndex) + (random.nextInt(160) - 53);
        // A negative margin can come only from column 0 with a negative shift; it is clamped to 0
        // before the inset is added, so 547 becomes 587 and -30 becomes 40.
        layoutParams.leftMargin = layoutParams.leftMargin < 0 ? 0 : layoutParams.leftMargin;
        layoutParams.leftMargin = paddingLAR + layoutParams.leftMargin;

        imageView.setLayoutParams(layoutParams);
        // startAnim reads this tag back as the key for childListView and cancelIndexList.
        imageView.setTag(index);

        container.addView(imageView);

        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // The touched ImageView travels as the message's obj.
                        if(handler != null)
                            handler.obtainMessage(255, imageView).sendToTarget();
                        break;
                    default:
                        break;
                }

                // Returning true consumes every touch on the child, including the moves and the
                // release.
                return true;
            }
        });

        startAnim(imageView);
    }

    /**
     * 开始动画
     */
    private void startAnim(View view){
        Log.d("RainView", "startAnim is calling ...");
        final int index = (Integer) view.getTag();

        // Moves the child down by the view's current height, relative to its current translation.
        ViewPropertyAnimator animator = view.animate().translationYBy(getHeight());

        // The duration is from 1500 to 2999 ms, and with the linear interpolator, the fall speed
        // stays constant.
        long speed = random.nextInt(1500)+1500;
        animator.setDuration(speed);
        animator.setInterpolator(new LinearInterpolator());
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation also reaches onAnimationEnd, so this check keeps cancelled
                // children from being removed.
                if(!cancelIndexList.contains(index)){
                    remove(index);
                }
                // This runs after every end, so the cleanup and message 253 fire once the last
                // tracked child has been removed.
                if (childListView.size() == 0) {
                    container.removeAllViews();
                    cancelIndexList.clear();
                    if (handler != null) {
                        handler.obtainMessage(253).sendToTarget();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelIndexList.add(index);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void remove(int index) {
        container.removeView(childListView.get(index));
        childListView.remove(index);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
