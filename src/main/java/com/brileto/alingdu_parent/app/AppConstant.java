/*
 * Shared string keys and a few mutable values used across the app. TOKEN is the preference key
 * that AppApplication.getToken reads. Most entries are final constants, but PAY_WAY, ZAN, ZANNAME,
 * agree_protocol and showAgree are plain statics that any code can reassign at runtime.
 */
package com.brileto.alingdu_parent.app;

/**
 * 常量
 */

public class AppConstant {
    /**
     * Key under which AppApplication.getToken looks up the login token in shared preferences.
     */
    public static final String TOKEN = "TOKEN";
    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";

    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";

    public static final String READID = "READID";
    public static final String BOOKID = "BOOKID";

    /**
     * 等级
     */
    public static final String GRADE = "GRADE";
    /**
     * 难度
     */
    public static final String HARD = "HARD";


    /**
     * 支付方式
     */
    public static int PAY_WAY;
    /**
     * PAYTYPE is a fixed key string, while PAY_WAY just above is a mutable int that starts at 0
     * until some code sets it.
     */
    public static final String PAYTYPE = "PAYTYPE";


    /**
     * 第三方分享ID
     */
    public static final String SHAREID = "SHAREID";


    //MD5
    public static final String MD5 = "MD5";

    /**
     * 是否是首次启动
     */
    public static final String FIRST_ENTER = "FIRST_ENTER";

    /**
     * 选中的孩子
     */
    public static final String CHILD_SELECTED = "CHILD_SELECTED";
    /**
     * 选中的孩子的头像地址
     */
    public static final String CHILD_HEADER = "CHILID_HEADER";
    /**
     * 选中的孩子的Id
     */
    public static final String CHILID = "CHILD_ID";
    /**
     * 选中的孩子的姓名
     */
    public static final String CHILID_NAME = "CHILD_NAME";
    /**
     * 选中的孩子的昵称
     */
    public static final String NICKNAME = "NICKNAME";
    /**
     * 异业合作头像
     */
    public static final String EAGLE_HEADER = "EAGLE_HEADER";
    /**
     * 异业合作书名
     */
    public static final String EAGLE_BOOKNAME = "EAGLE_BOOKNAME";
    /**
     * 异业合作商品价格
     */
    public static final String EAGLE_ShopPrice = "EAGLE_ShopPrice";
    /**
     * 家长的头像
     */
    public static final String PARENT_HEADER = "CHILD_HEADER";

    /**
     * ZAN and ZANNAME are not final, so code that uses them reads whatever value they hold at that
     * moment.
     */
    public static String ZAN = "ZAN";
    public static String ZANNAME = "ZANNAME";
    /**
     * 判断是否显示个人主页
     */
    public static final String AWARD_STUDENT = "AWARD_STUDENT";


    /**
     * Each of these five keys holds its own name as its value, so no two of them collide.
     */
    public static final String CHANGE_TYPE_DETIAL = "CHANGE_TYPE_DETIAL";
    public static final String CHANGE_TYPE = "CHANGE_TYPE";
    public static final String FRA_CHANGE_TYPE = "FRA_CHANGE_TYPE";
    public static final String CREATE_TYPE = "CREATE_TYPE";
    public static final String READ_TYPE = "READ_TYPE";

    public static String agree_protocol = "agree_protocol";    //  app是否重新同意协议.
    /**
     * Holds "agree" rather than its own name, unlike most keys here.
     */
    public static String showAgree = "agree";
}
