/*
 * Displays the current store's invitation code and, when the 2d text is tapped, a bottom popup
 * that repeats the code in a styled string and loads an image from a URL string resource. initView
 * must run before initData and initListener, because both use the views it finds. initData must
 * run before any popup opens, because show2dView reads the inviteCode field that initData fills.
 */
package com.lantator.www.seller.android.fragment;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lantator.www.library.android.common.TextChangeUtils;
import com.lantator.www.library.android.image.ImageLoaderUtils;
import com.lantator.www.library.android.viewCustomer.ImgTxtButton;
import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteCodeFragment extends BaseFragment {
    private LinearLayout backView;
    private ImgTxtButton rightView;
    private TextView inviteTextView;
    private Button shareBtn;
    private TextView invite2dView;
    /**
     * Stays null when UserUtils has no store, so the code text view then shows empty text.
     */
    private String inviteCode;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void initView(View view) {
        backView = (LinearLayout) view.findViewById(R.id.ll_back);

        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.title_invite));

        rightView = (ImgTxtButton) view.findViewById(R.id.itb_right);
        rightView.setBackgroundResource(R.mipmap.catalog);
        rightView.setText(getString(R.string.invite_list_btn));

        inviteTextView = (TextView) view.findViewById(R.id.tv_invite_code);
        shareBtn = (Button) view.findViewById(R.id.btn_invite_share_code);
        invite2dView = (TextView) view.findViewById(R.id.tv_invite_code_2d);
    }

    @Override
    public void initData() {
        // getStore() is called a second time after the null check, so the code relies on it
        // returning the same non-null store on both calls.
        if (UserUtils.getStore() != null) {
            inviteCode = UserUtils.getStore().getInvitationCode();
        }
        inviteTextView.setText(inviteCode);

        // Shows the 2d label with the up-arrow image beside its text, and this view is the one
        // whose click opens the popup.
        TextChangeUtils.setImageText(getActivity(), invite2dView, R.mipmap.invite_up_arrow, getString(R.string.invite_code_2d), true);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes InviteListFragment by its simple class name with no arguments.
                getBaseActivity().showFragment(InviteListFragment.class.getSimpleName(), null, true);
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        invite2dView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show2dView();
            }
        });
    }

    /**
     * A new PopupWindow and view are built on every tap, so nothing from an earlier popup is
     * reused. The popup goes away through the close image, and the focusable flag together with
     * the background drawable also lets the back key and outside touches dismiss it.
     */
    private void show2dView() {
        View view = View.inflate(getActivity(), R.layout.dowload_code_view, null);
        // The focusable flag set to true lets the popup take key events, such as back, while it is
        // shown.
        final PopupWindow downloadWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        downloadWindow.setTouchable(true);
        downloadWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不拦截触摸事件，交由 PopupWindow 默认处理
                return false;
            }
        });
        // On older Android versions a PopupWindow needs a background drawable to be dismissed by
        // an outside touch, so this transparent drawable is set even though nothing visible is
        // drawn.
        downloadWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.transparent));

        TextView textView = (TextView) view.findViewById(R.id.tv_invite_code_2d_code);
        // A single style entry is paired with the single trailing argument, inviteCode, for the
        // invite_code_2d_content_3 template.
        List<Integer> styles = new ArrayList<>();
        styles.add(R.style.TextAppearance_Normal_Blue);
        TextChangeUtils.setDifferentText(getActivity(), textView, R.string.invite_code_2d_content_3, styles, inviteCode);

        ImageView closeView = (ImageView) view.findViewById(R.id.iv_invite_code_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downloadWindow is declared final so this anonymous listener can capture it and
                // dismiss the same instance that was shown.
                downloadWindow.dismiss();
            }
        });

        ImageView image2dView = (ImageView) view.findViewById(R.id.iv_invite_image_2d);
        ImageLoaderUtils.load(image2dView, getString(R.string.invite_2d_image_url));

        // invite2dView supplies only the window token, and Gravity.BOTTOM with offsets of 0 and 0
        // places the popup at the bottom edge of that window.
        downloadWindow.showAtLocation(invite2dView, Gravity.BOTTOM, 0, 0);
    }

}
