/*
 * Shows the details of one bound child and lets the parent switch between children or bind
 * another. initView requests the child list through the presenter. returnMyChild picks the child
 * whose id matches "CHILD_ID" in shared preferences, fills the text views and posts the child's
 * name on the RxBus. A dropdown window lists all children. Choosing a row saves that child's id,
 * reloads the list and sends a change-bind request. The password can be masked, and that choice is
 * persisted. A "bind_succeed" event stores the new child's id and reloads.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.ChildBindDataBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.ui.feature.bindchild.BindChildActivity;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyChildContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.MyChildPresenter;
import com.brileto.alingdu_parent.ui.model.MyChildModel;
import com.brileto.alingdu_parent.widget.ChooseChildWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyChildActivity extends BaseActivity<MyChildPresenter, MyChildModel>
        implements MyChildContract.View, View.OnClickListener {


    ImageView iv_back;
    ScrollView mScrollView;
    LinearLayout ll_bind_child;
    Button bt_bind;


    TextView tv_name;
    TextView tv_gender;
    TextView tv_address;
    TextView tv_class;
    TextView tv_teacher;
    TextView tv_login_number;
    TextView tv_login_password;
    ImageView iv_select;
    RelativeLayout rl;
    ImageView iv_eye;
    RelativeLayout rl_eye;
    TextView tvSchool;
    private String mString;
    private ChooseChildWindow mChooseChildWindow;
    /**
     * selectPosition indexes mChildList. It is shared by returnMyChild, by the dropdown adapter
     * (which checks the row at this index) and by the row click handler (which sets it).
     */
    private int selectPosition = 0;
    private List<MyChildBean.MyChild> mChildList = new ArrayList<>();
    private MyChildBean.MyChild mMyChild;
    /**
     * visilable tells whether the password shows in clear. It is read from and written to shared
     * preferences under the key "visilable", so the choice survives restarts.
     */
    private boolean visilable = true;
    /**
     * mView is the dropdown's footer row. It is inflated once in initView and attached again on
     * each opening.
     */
    private View mView;
    private ChooseChildAdapter mChooseChildAdapter;
    /**
     * ids holds each child's childrenId in list order and is used to find the saved child's
     * position.
     */
    private List<String> ids = new ArrayList<>();
    private String bindId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }


    /**
     * Rebuilds ids from the new list and picks the child whose id equals the saved "CHILD_ID".
     * With ids [a, b, c] and "b" saved, selectPosition becomes 1.
     */
    @Override
    public void returnMyChild(MyChildBean mMyChildBean) {
        // 我的孩子的回调
        LogUtils.loge("返回的我的孩子数据" + mMyChildBean.toString());
        mChildList = mMyChildBean.data;
        ids.clear();
        for (int i = 0; i < mChildList.size(); i++) {
            ids.add(mChildList.get(i).childrenId);
        }
        if (mChildList.size() == 1) {
            selectPosition = 0;
        }
        selectPosition = ids.indexOf(SPUtils.getSharedStringData(mContext, "CHILD_ID"));
        // 保存的孩子不在列表中时默认选中第一个
        if (selectPosition < 0) {
            selectPosition = 0;
        }

        LogUtils.loge("ids" + ids.toString() + "id" + SPUtils.getSharedStringData(mContext, "CHILD_ID"));
        // An empty list shows the bind prompt instead of the details and leaves mMyChild as it
        // was.
        if (mChildList.size() == 0) {
            ll_bind_child.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            ll_bind_child.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mMyChild = mChildList.get(selectPosition);
            ll_bind_child.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            tv_name.setText(mMyChild.name);
            // Posts the selected child's name on the RxBus under "change_bind_child" each time the
            // list is shown.
            RxBus.getInstance().post("change_bind_child", mChildList.get(selectPosition).name);
            // Any gender value other than "M" is shown as the female label.
            if (mMyChild.gender.equals("M")) {
                tv_gender.setText("男");
            } else {
                tv_gender.setText("女");
            }
            tv_address.setText(mMyChild.adress);
            tv_class.setText(mMyChild.clzName);
            tv_teacher.setText(mMyChild.teacherName);
            tvSchool.setText(mMyChild.schoolName);
            tv_login_number.setText(mMyChild.childrenNo);
            // The masked form has one asterisk per password character, for example "1234" becomes
            // "****".
            if (visilable) {
                iv_eye.setBackgroundResource(R.drawable.ic_dispaly);
                tv_login_password.setText(mMyChild.passwd);
            } else {
                iv_eye.setBackgroundResource(R.drawable.ic_hide);
                mString = "";
                for (int i = 0; i < mMyChild.passwd.length(); i++) {
                    mString += "*";
                }
                tv_login_password.setText(mString);
            }
        }

    }

    @Override
    public void returnChildBind(ChildBindDataBean mChildBindDataBean) {

    }

    @Override
    public void returnChangeBind(BaseResponse mChangeBindBean) {
        LogUtils.loge("切换绑定的数据" + mChangeBindBean.toString());
    }

    /**
     * Reads the stored visibility flag, inflates the footer, makes this activity the click
     * listener of four views, requests the child list and subscribes to "bind_succeed".
     */
    @Override
    public void initView() {
        visilable = SPUtils.getSharedBooleanData(mContext, "visilable");
        //底部添加按钮的界面
        mView = View.inflate(mContext, R.layout.footer, null);
        iv_back.setOnClickListener(this);
        bt_bind.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        rl_eye.setOnClickListener(this);
        mPresenter.myChildRequest(AppApplication.getToken());
        // The event carries the new child's id. Saving it as "CHILD_ID" before reloading makes
        // returnMyChild select that child.
        mRxManager.on("bind_succeed", new Action1<String>() {
            @Override
            public void call(String s) {
                bindId = s;
                SPUtils.setSharedStringData(mContext, "CHILD_ID", s);
                mPresenter.myChildRequest(AppApplication.getToken());

            }
        });
        // Sets the eye icon from the stored flag before any data arrives; returnMyChild sets it
        // again once the list is shown.
        if (visilable) {
            iv_eye.setBackgroundResource(R.drawable.ic_hide);
        } else {
            iv_eye.setBackgroundResource(R.drawable.ic_dispaly);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mychild;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields through MyChildActivity_ViewBinding after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_bind:
                Intent intent = new Intent(mContext, BindChildActivity.class);
                intent.putExtra("loginPhone", "");
                intent.putExtra("loginPhone", SPUtils.getSharedStringData(mContext, "USERNAME"));
                intent.setAction("");
                startActivity(intent);
                break;
            // Hiding masks the text currently shown, one asterisk per character; showing restores
            // mMyChild.passwd. Each toggle writes the new flag to preferences.
            case R.id.rl_eye:
                if (visilable) {
                    iv_eye.setBackgroundResource(R.drawable.ic_hide);
                    visilable = false;
                    mString = "";
                    for (int i = 0; i < tv_login_password.getText().length(); i++) {
                        mString += "*";
                    }
                    SPUtils.setSharedBooleanData(mContext, "visilable", visilable);
                    tv_login_password.setText(mString);
                } else {
                    iv_eye.setBackgroundResource(R.drawable.ic_dispaly);
                    visilable = true;
                    SPUtils.setSharedBooleanData(mContext, "visilable", visilable);
                    tv_login_password.setText(mMyChild.passwd);
                }
                break;
            case R.id.iv_select:
                // The window is created on first use and reused afterwards. initPopu runs on every
                // opening so the list reflects the latest mChildList.
                if (mChooseChildWindow != null) {
                    mChooseChildWindow.showAsDropDown(rl);
                } else {
                    mChooseChildWindow = new ChooseChildWindow(mContext);
                    mChooseChildWindow.showAsDropDown(rl);
                }
                initPopu(mChooseChildWindow);
                break;
        }
    }

    /**
     * Builds a new adapter over the current mChildList each time and attaches the footer and both
     * click handlers to the window's list view.
     */
    private void initPopu(final ChooseChildWindow mChooseChildWindow) {
        // 为listview 准备数据
        ListView mLv_child = mChooseChildWindow.mLv_child;
        mChooseChildAdapter = new ChooseChildAdapter(mContext, mChildList);
        mLv_child.setAdapter(mChooseChildAdapter);
        // Removing before adding keeps a single footer when the same list view is set up again on
        // later openings.
        mLv_child.removeFooterView(mView);
        mLv_child.addFooterView(mView);
        mChooseChildAdapter.notifyDataSetChanged();
        // 底部增加孩子
        RelativeLayout mRl_add_child = (RelativeLayout) mView.findViewById(R.id.rl_add_child);
        // 添加孩子的按钮
        mRl_add_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseChildWindow.dismiss();
                Intent intent = new Intent(mContext, BindChildActivity.class);
                intent.putExtra("loginPwd", "");
                intent.putExtra("loginPhone", SPUtils.getSharedStringData(mContext, "USERNAME"));
                intent.setAction("");
                startActivity(intent);
            }
        });
        mLv_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters here. The id is saved before myChildRequest so the reload selects
                // the tapped child, and changeBindRequest reads that same id back from
                // preferences.
                selectPosition = position;
                mChooseChildAdapter.notifyDataSetChanged();

                SPUtils.setSharedIntData(mContext, "CHILD_SELECTED", position);
                SPUtils.setSharedStringData(mContext, "CHILD_ID", mChildList.get(selectPosition).childrenId);
                mPresenter.myChildRequest(AppApplication.getToken());
                // 切换绑定的请求
                mPresenter.changeBindRequest(new ChangeBindBean(SPUtils.getSharedStringData(mContext,"CHILD_ID"), AppApplication.getToken()));
                mChooseChildWindow.dismiss();
            }
        });


    }

    /**
     * Dropdown adapter over the child list. Each row shows an avatar, a name and a radio button
     * that is checked only at selectPosition.
     */
    private class ChooseChildAdapter extends BaseAdapter {
        List<MyChildBean.MyChild> list = new ArrayList<>();
        Context context;
        LayoutInflater mInflater;

        public ChooseChildAdapter(Context context, List<MyChildBean.MyChild> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // Rows are inflated once and reused; the ViewHolder kept as the tag saves repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_choose_child, parent, false);
                mHolder = new ViewHolder();
                mHolder.name = (TextView) convertView.findViewById(R.id.tv_child);
                mHolder.select = (RadioButton) convertView.findViewById(R.id.ra_select);
                mHolder.mCircleImageView = (CircleImageView) convertView.findViewById(R.id.iv_cir);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            Glide.with(mContext).load("https://static-assets.example/" + mChildList.get(position).avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into(mHolder.mCircleImageView);
            mHolder.name.setText(list.get(position).name);
            // A null button drawable hides the radio's default indicator circle.
            mHolder.select.setButtonDrawable(null);
            if (selectPosition == position) {
                mHolder.select.setChecked(true);
            } else {
                mHolder.select.setChecked(false);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView name;
            RadioButton select;
            CircleImageView mCircleImageView;
        }
    }
}
