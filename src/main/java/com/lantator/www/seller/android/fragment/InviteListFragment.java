/*
 * Shows the users invited by the logged-in store, as fetched from the server. The hooks must run
 * in a fixed order: initView first, because initAdapter and initListener use recyclerView and
 * backView, and initAdapter before any response arrives, because onSuccess calls userAdapter.
 * initData posts the invitationUsers request and shows the loading layer. The callback refills the
 * shared users list in place, and UserAdapter reads that list by index for each row.
 */
package com.lantator.www.seller.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantator.www.seller.android.R;
import com.lantator.www.seller.android.adapter.BaseAdapter;
import com.lantator.www.seller.android.bean.InvitationUser;
import com.lantator.www.seller.android.utils.http.HttpBack;
import com.lantator.www.seller.android.utils.http.ParamUtils;
import com.lantator.www.seller.android.utils.http.RetrofitUtils;
import com.lantator.www.seller.android.viewCustomer.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 已邀请的用户列表（从服务器获取）
 */
public class InviteListFragment extends BaseFragment {
    private LinearLayout backView;
    private RecyclerView recyclerView;
    /**
     * Shared by the HTTP callback and UserAdapter. It is only cleared and refilled, never
     * replaced, so the adapter always reads the current contents.
     */
    private List<InvitationUser> users = new ArrayList<>();
    private UserAdapter userAdapter;
    /**
     * Created in initHttpBack. It must exist before initData passes it to the request.
     */
    private HttpBack<List<InvitationUser>> usersHttpBack;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_invite_list;
    }

    @Override
    public void initHttpBack() {
        usersHttpBack = new HttpBack<List<InvitationUser>>() {
            @Override
            public void onSuccess(List<InvitationUser> result) {
                // Clearing first makes each response replace the rows instead of adding to them. A
                // null result leaves the list empty, so the screen shows no rows.
                users.clear();
                if (result != null) {
                    users.addAll(result);
                }
                // A full refresh, because any row may have changed or disappeared.
                userAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public void initView(View view) {
        backView = (LinearLayout) view.findViewById(R.id.ll_back);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.title_invite_list));
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_invite_list);
    }

    @Override
    public void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        userAdapter = new UserAdapter();
        recyclerView.setAdapter(userAdapter);
        recyclerView.addItemDecoration(DefaultItemDecoration.getDefault(getActivity()));
    }

    @Override
    public void initData() {
        // With a null map, getParam sends only the token (when a store is set) and versionCode.
        // getInstance(true) keeps the loading layer up until the response returns.
        RetrofitUtils.getInstance(true).invitationUsers(ParamUtils.getParam(null), usersHttpBack);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is left to the activity's own handling; the fragment does not remove
                // itself.
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * 一行一个邀请用户：姓名、掩码手机号，vipFlag 为 1 时显示VIP标记
     */
    private class UserAdapter extends BaseAdapter<UserAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_invite_user, parent, false));
        }

        @Override
        public void onBindHolder(ViewHolder holder, int dataIndex) {
            // Indexes users directly, so dataIndex must stay below the size that getCount reports.
            InvitationUser user = users.get(dataIndex);
            holder.nameView.setText(user.getUserName());
            holder.mobileView.setText(user.getUserMaskMobile());
            // Comparing with Integer.valueOf(1).equals avoids unboxing a null vipFlag. Null, 0 or
            // any other value hides the tag, and GONE also gives up its space.
            holder.vipView.setVisibility(Integer.valueOf(1).equals(user.getVipFlag()) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getCount() {
            return users.size();
        }

        class ViewHolder extends BaseAdapter.Holder {
            TextView nameView;
            TextView mobileView;
            TextView vipView;

            public ViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_invite_user_name);
                mobileView = (TextView) itemView.findViewById(R.id.tv_invite_user_mobile);
                vipView = (TextView) itemView.findViewById(R.id.tv_invite_user_vip);
            }
        }
    }
}
