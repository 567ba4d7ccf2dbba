/*
 * Screen that shows one bound child's details, with a drop-down to switch between children and a
 * toggle that masks or shows the child's login password. initView registers the clicks and asks
 * the presenter for the child list. The presenter answers through returnMyChild, which shows
 * either the bind prompt or the child at selectPosition. Choosing a child in the pop-up only
 * changes selectPosition and requests the list again, so returnMyChild draws the new choice. The
 * password visibility flag is kept in shared preferences under "visilable" and read back on each
 * start.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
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

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.ui.main.activity.BindChildActivity;
import com.brileto.alingdu_parent.ui.mine.contract.MyChildContract;
import com.brileto.alingdu_parent.ui.mine.model.MyChildModel;
import com.brileto.alingdu_parent.ui.mine.presenter.MyChildPresenter;
import com.brileto.alingdu_parent.widget.ChooseChildWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

public class MyChildActivity extends BaseActivity<MyChildPresenter, MyChildModel> implements MyChildContract.View, View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.scr_my_child)
    ScrollView mScrollView;
    @Bind(R.id.ll_bind_child)
    LinearLayout ll_bind_child;
    @Bind(R.id.bt_bind)
    Button bt_bind;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_gender)
    TextView tv_gender;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_class)
    TextView tv_class;
    @Bind(R.id.tv_teacher)
    TextView tv_teacher;
    @Bind(R.id.tv_login_number)
    TextView tv_login_number;
    @Bind(R.id.tv_login_password)
    TextView tv_login_password;
    @Bind(R.id.iv_select)
    ImageView iv_select;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.iv_eye)
    ImageView iv_eye;
    @Bind(R.id.rl_eye)
    RelativeLayout rl_eye;
    @Bind(R.id.rl_select)
    RelativeLayout rl_select;


    /**
     * Latest list from the server; the pop-up adapter is built over this same list.
     */
    private List<MyChildBean.MyChild> mChildList;
    private ChooseChildWindow mChooseChildWindow;
    private ChooseChildAdapter mChooseChildAdapter;
    /**
     * Footer view reused each time the pop-up opens; it holds the add-child entry.
     */
    private View mView;


    private MyChildBean.MyChild mMyChild;
    /**
     * Index into mChildList of the child shown. It survives reloads, so a choice made in the
     * pop-up is applied when the new list arrives.
     */
    private int selectPosition = 0;
    private String mString;
    /**
     * True when the password is shown in plain text; saved on each toggle.
     */
    private boolean visilable = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mychild;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //读取保存的密码显示状态
        visilable = SPUtils.getSharedBooleanData(mContext, "visilable");
        mChooseChildWindow = new ChooseChildWindow(mContext);
        // Inflated once here so initPopu can remove and re-add the same footer instance.
        mView = View.inflate(mContext, R.layout.footer, null);

        //初始化点击事件
        iv_back.setOnClickListener(this);
        bt_bind.setOnClickListener(this);
        iv_select.setOnClickListener(this);
        rl_eye.setOnClickListener(this);
        rl_select.setOnClickListener(this);

        // First load of the child list; the result arrives in returnMyChild.
        mPresenter.myChildRequest(AppApplication.getToken());

        // Reloads the list whenever a "bind_succeed" event is received through mRxManager, so the
        // screen reflects a new binding.
        mRxManager.on("bind_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.myChildRequest(AppApplication.getToken());
            }
        });
        // Sets the eye icon from the stored flag before any data arrives. returnMyChild sets it
        // again once a child is shown.
        if (visilable) {
            iv_eye.setBackgroundResource(R.drawable.ic_hide);
        } else {
            iv_eye.setBackgroundResource(R.drawable.ic_dispaly);
        }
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

    @Override
    public void returnMyChild(MyChildBean myChildBean) {
        LogUtils.loge("返回的我的孩子数据" + myChildBean.toString());
        mChildList = myChildBean.data;
        // With a single child the only valid index is 0, so any earlier choice is dropped.
        if (mChildList.size() == 1) {
            selectPosition = 0;
        }
        // An empty list shows the bind prompt instead of the details.
        if (mChildList.size() == 0) {
            ll_bind_child.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            ll_bind_child.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            //填充数据
            mMyChild = mChildList.get(selectPosition);

            ll_bind_child.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            tv_name.setText(mMyChild.name);
            // Only "M" shows as male; any other value shows as female.
            if (mMyChild.gender.equals("M")) {
                tv_gender.setText("男");
            } else {
                tv_gender.setText("女");
            }
            tv_address.setText(mMyChild.adress);
            tv_class.setText(mMyChild.clzName);
            tv_teacher.setText(mMyChild.teacherName);
            tv_login_number.setText(mMyChild.childrenNo);


            // When visible, the password itself is shown. When hidden, it becomes one asterisk per
            // character, so "abc12" becomes "*****".
            if (visilable) {
                iv_eye.setBackgroundResource(R.drawable.ic_dispaly);
                tv_login_password.setText(mMyChild.passwd);
            } else {
                iv_eye.setBackgroundResource(R.drawable.ic_hide);

                mString = "";
                for (int i = 0; i < mMyChild.passwd.length(); i++) {
                    mString = mString + "*";
                }
                tv_login_password.setText(mString);
            }


        }

    }

    @Override
    public void returnChangeBind(BaseResponse baseResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_bind:
                Intent intent = new Intent(mContext, BindChildActivity.class);
                intent.setAction("");
                startActivity(intent);
                break;
            // Shows the chooser below rl, creating it first if it is missing, then fills it with
            // the current list.
            case R.id.rl_select:
                if (mChooseChildWindow != null) {
                    mChooseChildWindow.showAsDropDown(rl);
                } else {
                    mChooseChildWindow = new ChooseChildWindow(mContext);
                    mChooseChildWindow.showAsDropDown(rl);
                }
                initPopu(mChooseChildWindow);
                break;
            case R.id.rl_eye:
                // Hiding masks the text currently shown, whose length equals the password's while
                // it was visible. The new state is stored so the next start uses it.
                if (visilable) {
                    iv_eye.setBackgroundResource(R.drawable.ic_hide);
                    visilable = false;
                    mString = "";
                    for (int i = 0; i < tv_login_password.getText().length(); i++) {
                        mString = mString + "*";
                    }

                    SPUtils.setSharedBooleanData(mContext, "visilable", visilable);
                    tv_login_password.setText(mString);
                } else {
                    // Showing restores the password from the selected child rather than from the
                    // view, which holds only asterisks.
                    iv_eye.setBackgroundResource(R.drawable.ic_dispaly);
                    visilable = true;
                    SPUtils.setSharedBooleanData(mContext, "visilable", visilable);
                    tv_login_password.setText(mMyChild.passwd);
                }
                break;
        }
    }


    /**
     * Fills the chooser's list with a fresh adapter over mChildList and wires up its footer and
     * rows; it runs each time the pop-up opens.
     */
    private void initPopu(final ChooseChildWindow chooseChildWindow) {
        final ListView lv_child = chooseChildWindow.mLv_child;
        mChooseChildAdapter = new ChooseChildAdapter(mContext, mChildList);
        lv_child.setAdapter(mChooseChildAdapter);
        // Removing before adding keeps exactly one copy of the reused footer, however many times
        // the pop-up is opened.
        lv_child.removeFooterView(mView);
        lv_child.addFooterView(mView);
        mChooseChildAdapter.notifyDataSetChanged();
        LinearLayout ll_add_child = (LinearLayout) mView.findViewById(R.id.ll_add_child);
        ll_add_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BindChildActivity.class);
                mChooseChildWindow.dismiss();
            }
        });
        lv_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index changes here; the details refresh when the reload requested next
                // returns through returnMyChild.
                selectPosition = position;
                mChooseChildAdapter.notifyDataSetChanged();
                mPresenter.myChildRequest(AppApplication.getToken());
                mChooseChildWindow.dismiss();
            }
        });


    }


    /**
     * Adapter for the chooser rows. Each row shows a child's avatar and name, and is checked when
     * its position equals the activity's selectPosition.
     */
    private class ChooseChildAdapter extends BaseAdapter {

        Context context;
        List<MyChildBean.MyChild> list;
        LayoutInflater mInflater;

        public ChooseChildAdapter(Context context, List<MyChildBean.MyChild> mList) {
            this.context = context;
            this.list = mList;
            this.mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, giving no rows.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. A new row is inflated and its views are cached in a ViewHolder
            // tag; a reused row takes them from the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_choose_child, parent,
                        false);
                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_child);
                viewHolder.select = (RadioButton) convertView.findViewById(R.id.ra_select);
                viewHolder.mCircleImageView = (CircleImageView) convertView.findViewById(R.id.iv_cir);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //加载头像
            String ava = "https://static.example/" + mChildList.get(position).avatar;
            // The avatar address is the child's avatar path appended to a fixed base. Glide loads
            // it into the round image and caches it on disk.
            Glide.with(mContext).load(ava).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.mCircleImageView);
            viewHolder.name.setText(list.get(position).name);
            // Removes the radio's default indicator drawable.
            viewHolder.select.setButtonDrawable(null);
            // Both states are set because a recycled row may still carry the previous check.
            if (MyChildActivity.this.selectPosition == position) {
                viewHolder.select.setChecked(true);
            } else {
                viewHolder.select.setChecked(false);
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
