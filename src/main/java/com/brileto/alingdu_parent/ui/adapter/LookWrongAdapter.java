/*
 * Pager adapter that builds one page per question in a wrong-answer test list. Each page shows the
 * book name, a question-type label, the question text, the correct answer and the answer options.
 * `getView` inflates a new page on every call and `bindData2view` fills it. The `examType` of the
 * question chooses `singleChoice` for types 2 and 3, `multiChoice` for type 4, or no option list
 * for type 1. Options outside the user's wrong answer are greyed, and the wrong ones show the
 * wrong-mark image.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.WrongTestListBean;

public class LookWrongAdapter extends StaticPagerAdapter {


    /**
     * One list backs every page; `getCount` reads `questionList` directly, so it must be non-null
     * before the pager asks for a count.
     */
    private WrongTestListBean.WrongTestList data;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Only value 2 adds the ability label in front of the question text.
     */
    private int type;


    public LookWrongAdapter(Context context, WrongTestListBean.WrongTestList data, int type) {
        this.mContext = context;
        this.data = data;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A fresh view is inflated for each page with no parent, so the root's layout_ attributes
        // from XML are not applied here.
        View view = mLayoutInflater.inflate(R.layout.page_checkwrong_new, null);
        bindData2view(data, position, view);
        return view;
    }

    @Override
    public int getCount() {
        // One page per question, so the page index is also the index into `questionList`.
        return data.questionList.size();
    }

    private void bindData2view(WrongTestListBean.WrongTestList data, int position, View view) {
        TextView tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tv_choosetype = (TextView) view.findViewById(R.id.tv_choosetype);
        TextView tv_question_name = (TextView) view.findViewById(R.id.tv_question_name);
        TextView tv_question_type = (TextView) view.findViewById(R.id.tv_question_type);
        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        // The correct-answer row is forced visible on every page, whatever its visibility in the
        // layout.
        ll_right_answer.setVisibility(View.VISIBLE);
        TextView tv_rightanswer = (TextView) view.findViewById(R.id.tv_rightanswer);
        tv_rightanswer.setText(data.questionList.get(position).answer);

        tv_bookname.setText(data.bookName);
        // Type 1 (short answer) builds no option list, and `examType` values outside 1 to 4 leave
        // the choice label and options as inflated.
        switch (data.questionList.get(position).question.examType) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                singleChoice(data, position, view);
                break;
            case 3:
                tv_choosetype.setText("选择题");
                singleChoice(data, position, view);
                break;
            case 4:
                tv_choosetype.setText("多选题");
                multiChoice(data, position, view);
                break;
        }

        //只在type为2时显示题目类型
        if (type == 2) {
            // With type 2, a `question.type` outside 1 to 3 sets neither the label nor the
            // question text, so both keep their layout defaults.
            switch (data.questionList.get(position).question.type) {
                case 1:
                    tv_question_type.setText("[获知能力]");
                    tv_question_name.setText(data.questionList.get(position).question.examName);
                    break;
                case 2:
                    tv_question_type.setText("[概括能力]");
                    tv_question_name.setText(data.questionList.get(position).question.examName);
                    break;
                case 3:
                    tv_question_type.setText("[推理能力]");
                    tv_question_name.setText(data.questionList.get(position).question.examName);
                    break;
            }
        } else {
            tv_question_name.setText(data.questionList.get(position).question.examName);
        }

    }

    /**
     * Marks every option whose letter appears in the user's comma-separated wrong answer, and
     * greys all the others.
     */
    private void multiChoice(WrongTestListBean.WrongTestList data, int position, View view) {
        StringBuilder strbul = new StringBuilder();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        ll_choice.removeAllViews();

        // Each option row gets a 20 px bottom margin as spacing below it.
        LinearLayout.LayoutParams ll_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll_Params.bottomMargin = 20;

        String errorAnswer = data.questionList.get(position).question.errorAnswer;
        // `errorAnswer` must not be null. Trimming, splitting on commas and joining turns " A,C "
        // into "AC", and each option is then tested by containment against that string.
        String[] answerall = errorAnswer.trim().split(",");
        for (String str : answerall) {
            strbul.append(str);
        }
        for (WrongTestListBean.Option option : data.questionList.get(position).option) {
            View child_view = View.inflate(mContext, R.layout.item_choice_new, null);
            TextView tv_content = (TextView) child_view.findViewById(R.id.tv_content);
            tv_content.setText(option.content);
            RelativeLayout rl_layout = (RelativeLayout) child_view.findViewById(R.id.rl_layout);
            TextView choice = (TextView) child_view.findViewById(R.id.tv_choice);
            ImageView wrongIm = (ImageView) child_view.findViewById(R.id.iv_wrong);
            // Only A to D set the letter text; any other option label leaves the layout's default
            // text.
            switch (option.option) {
                case "A":
                    choice.setText("A");
                    break;
                case "B":
                    choice.setText("B");
                    break;
                case "C":
                    choice.setText("C");
                    break;
                case "D":
                    choice.setText("D");
                    break;
            }

            // Containment means option "C" is marked when the joined string is "AC", without any
            // need to match the commas.
            if (strbul.toString().contains(option.option)) {//选中项
                wrongIm.setVisibility(View.VISIBLE);
            } else {
                wrongIm.setVisibility(View.INVISIBLE);
                choice.setTextColor(mContext.getResources().getColor(R.color.gray1));
                tv_content.setTextColor(mContext.getResources().getColor(R.color.gray1));
                rl_layout.setBackgroundResource(R.drawable.bg_gray_style_lookwrong);
            }
            ll_choice.addView(child_view, ll_Params);
        }

    }

    /**
     * Marks only the option whose letter equals `errorAnswer` exactly, then greys the rest. A null
     * `errorAnswer` marks none, since `equals(null)` is false.
     */
    private void singleChoice(WrongTestListBean.WrongTestList data, int position, View view) {
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);

        ll_choice.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams ll_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_Params.topMargin = 20;

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = 50;
        params.bottomMargin = 50;
        // Weight 1 on each row in this vertical layout shares any spare height equally among the
        // options.
        ll_Params.weight = 1;
        String errorAnswer = data.questionList.get(position).question.errorAnswer;
        String answerRight = data.questionList.get(position).answer;
        for (WrongTestListBean.Option option : data.questionList.get(position).option) {
            View child_view = View.inflate(mContext, R.layout.item_checkwrong_new, null);
            RelativeLayout rl_layout = (RelativeLayout) child_view.findViewById(R.id.rl_layout);
            TextView choiceType = (TextView) child_view.findViewById(R.id.tv_choice);////////////选项
            ImageView wrongIm = (ImageView) child_view.findViewById(R.id.iv_wrong);////////////错误picture
            switch (option.option) {
                case "A":
                    choiceType.setText("A");
                    break;
                case "B":
                    choiceType.setText("B");
                    break;
                case "C":
                    choiceType.setText("C");
                    break;
                case "D":
                    choiceType.setText("D");
                    break;
            }
            TextView tv_content = (TextView) child_view.findViewById(R.id.tv_content);
            tv_content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv_content.setText(option.content + "");
            // An exact comparison is used, so for `errorAnswer` "B" only option B keeps normal
            // colours and the wrong-mark image.
            if (option.option.equals(errorAnswer)) {
                wrongIm.setVisibility(View.VISIBLE);
            } else {
                wrongIm.setVisibility(View.INVISIBLE);
                choiceType.setTextColor(mContext.getResources().getColor(R.color.gray1));
                tv_content.setTextColor(mContext.getResources().getColor(R.color.gray1));
                rl_layout.setBackgroundResource(R.drawable.bg_gray_style_lookwrong);
            }
            ll_choice.addView(child_view, ll_Params);
        }

    }

}
