/*
 * Inflates the second guide page and, each time the fragment resumes, plays a staggered entrance
 * animation on two item views and makes them visible. Because the animation starts in onResume,
 * the items animate again whenever the page resumes.
 */
package com.lantator.www.seller.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lantator.www.seller.android.R;

public class SecondGuideFragment extends BaseGuideFragment {

    /**
     * Length of each item's animation, in milliseconds.
     */
    final long ANIMATION_DURATION = 500;

    /**
     * Delay step between items: item i starts after ANIMATION_OFFSET * i ms.
     */
    final long ANIMATION_OFFSET = 200;

    /**
     * 主要 View
     */
    private View mainView;

    /**
     * 动画的View ID 列表
     */
    private int[] mAnimationViewIds = new int[]{R.id.guide_item_1, R.id.guide_item_2};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onResume looks up the animated items inside this view, so
        // onCreateView must have run first.
        mainView = inflater.inflate(R.layout.fragment_guide_second, container, false);

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < mAnimationViewIds.length; i++) {
            Animation itemAni = AnimationUtils.loadAnimation(getActivity(), R.anim.guide_items);
            itemAni.setDuration(ANIMATION_DURATION);
            // With the values above, item 0 starts at once and item 1 starts 200 ms later, each
            // running 500 ms.
            itemAni.setStartOffset(ANIMATION_OFFSET * i);
            // Keeps each view in the animation's final state instead of snapping back when the
            // animation ends.
            itemAni.setFillAfter(true);
            mainView.findViewById(mAnimationViewIds[i]).startAnimation(itemAni);
            mainView.findViewById(mAnimationViewIds[i]).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getChildViewIds() {
        return new int[0];
    }

    @Override
    public int getRootViewId() {
        return R.id.layout_guide_second;
    }
}
