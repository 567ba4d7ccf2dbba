package com.brileto.alingdu_parent.api;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.alingdu_parent.bean.AbilityScoreBean;
import com.brileto.alingdu_parent.bean.ActivityDetailBean;
import com.brileto.alingdu_parent.bean.AddNewAddress;
import com.brileto.alingdu_parent.bean.AddNewAddressBean;
import com.brileto.alingdu_parent.bean.AddOrder;
import com.brileto.alingdu_parent.bean.AddOrderBean;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.AllAddress;
import com.brileto.alingdu_parent.bean.AppShareBean;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.AwardBeanConfig;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.BindChildBean;
import com.brileto.alingdu_parent.bean.BookBuyInfo;
import com.brileto.alingdu_parent.bean.BookDetailBean;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.BookTypeBean;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.ChangeHeaderBean;
import com.brileto.alingdu_parent.bean.ChangeNickname;
import com.brileto.alingdu_parent.bean.ChangePhoneBean;
import com.brileto.alingdu_parent.bean.ChangePwdBean;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.ChildBindDataBean;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.CommentVideoBean;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;
import com.brileto.alingdu_parent.bean.DaFenBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.DefaultAddressBean;
import com.brileto.alingdu_parent.bean.DeleteAddress;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.EagleBanner;
import com.brileto.alingdu_parent.bean.EagleCheckAliPayBean;
import com.brileto.alingdu_parent.bean.EagleCourseBuyBean;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.EagleDetailBean;
import com.brileto.alingdu_parent.bean.EagleGrade;
import com.brileto.alingdu_parent.bean.EagleMonth;
import com.brileto.alingdu_parent.bean.EvaluationData;
import com.brileto.alingdu_parent.bean.FeedBackBean;
import com.brileto.alingdu_parent.bean.ForgetPassword;
import com.brileto.alingdu_parent.bean.GetAddressListBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBean;
import com.brileto.alingdu_parent.bean.GetAliOrderBeanNew;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.bean.GetBookDetailBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;
import com.brileto.alingdu_parent.bean.GetChineseHomeworkBean;
import com.brileto.alingdu_parent.bean.GetDeleteAddressBean;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.GetNewsBean;
import com.brileto.alingdu_parent.bean.GetNotesBean;
import com.brileto.alingdu_parent.bean.GetPfBean;
import com.brileto.alingdu_parent.bean.GetRankingListBean;
import com.brileto.alingdu_parent.bean.GetReadTaskBean;
import com.brileto.alingdu_parent.bean.GetReciteTaskDetailBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.GetRemoveOrderBean;
import com.brileto.alingdu_parent.bean.GetShareBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.GetVerificationCodeBean;
import com.brileto.alingdu_parent.bean.GetVideoCommentBean;
import com.brileto.alingdu_parent.bean.GetVideoDetail;
import com.brileto.alingdu_parent.bean.GetWrongTestListBean;
import com.brileto.alingdu_parent.bean.HotBookList;
import com.brileto.alingdu_parent.bean.HotPushBookDetail;
import com.brileto.alingdu_parent.bean.LoginBean;
import com.brileto.alingdu_parent.bean.LookWrongBean;
import com.brileto.alingdu_parent.bean.MessageBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;
import com.brileto.alingdu_parent.bean.MyOrderBean;
import com.brileto.alingdu_parent.bean.MyOrderList;
import com.brileto.alingdu_parent.bean.MyOrderSettlementBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.bean.MyVideoDetailBean;
import com.brileto.alingdu_parent.bean.NewBindData;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.NoticeBean;
import com.brileto.alingdu_parent.bean.ParentBean;
import com.brileto.alingdu_parent.bean.PayInfo;
import com.brileto.alingdu_parent.bean.PerformanceBean;
import com.brileto.alingdu_parent.bean.PingFenBean;
import com.brileto.alingdu_parent.bean.PlayCountBean;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.bean.RankRead;
import com.brileto.alingdu_parent.bean.RankScore;
import com.brileto.alingdu_parent.bean.ReadMainBean;
import com.brileto.alingdu_parent.bean.ReadProgress;
import com.brileto.alingdu_parent.bean.ReadProgressBean;
import com.brileto.alingdu_parent.bean.ReadTaskBean;
import com.brileto.alingdu_parent.bean.ReciteTaskDetail;
import com.brileto.alingdu_parent.bean.ReciteTaskList;
import com.brileto.alingdu_parent.bean.RegisterBean;
import com.brileto.alingdu_parent.bean.RewardStudentBean;
import com.brileto.alingdu_parent.bean.RollActivityBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.ShareContentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.TrainBuyBean;
import com.brileto.alingdu_parent.bean.TrainInfo;
import com.brileto.alingdu_parent.bean.UserBean;
import com.brileto.alingdu_parent.bean.VideoCommentBean;
import com.brileto.alingdu_parent.bean.VideoFollowBean;
import com.brileto.alingdu_parent.bean.WrongTestListBean;
import com.brileto.alingdu_parent.bean.WxPayData;
import com.brileto.alingdu_parent.bean.WxpayOrder;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @Description:接口列表
 */
public interface ApiService {

    /**
     * 登录  user/{version}/login
     */
    @POST("user/{version}/login")
    Observable<UserBean> login(@Header("Cache-Control") String cacheControl,
                               @Path("version") String version,
                               @Body LoginBean body);


    /**
     * 注册接口  user/{version}/register
     */
    @POST("user/{version}/register")
    Observable<BaseResponse> register(@Header("Cache-Control") String cacheControl,
                                      @Path("version") String version,
                                      @Body RegisterBean body);


    /**
     * 获取验证码  sms/{version}/getVerificationCode
     */
    @POST("sms/{version}/getVerificationCode")
    Observable<BaseResponse> getVerificationCode(@Header("Cache-Control") String cacheControl,
                                                 @Path("version") String version,
                                                 @Body GetVerificationCodeBean body);


    /**
     * 绑定学生  children/{version}/binding
     */
    @POST("children/{version}/binding")
    Observable<NewBindData> getChildInfo(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body BindChildBean body);


    /**
     * 获取备注的同学列表 index/{version}/shareListNew
     */
    @POST("index/{version}/shareListNew")
    Observable<ShareListBean> getNotes(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Body GetNotesBean body);


    /**
     * 给备注的励豆 index/{version}/giveIntegral
     */
    @POST("index/{version}/giveIntegral")
    Observable<BaseResponse> noteRewardStudent(@Header("Cache-Control") String cacheControl,
                                               @Path("version") String version,
                                               @Body NoteRewardStudentBean body);

    /**
     * 获取轮播图首页 index/{version}/banner
     */
    @POST("index/{version}/banner")
    Observable<RollActivityBean> getRollData(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version,
                                             @Body TokenBean body);


    /**
     * 阅读排名列表 rank/{version}/readingRank
     */
    @POST("rank/{version}/readingRank")
    Observable<RankRead> rankRead(@Header("Cache-Control") String cacheControl,
                                  @Path("version") String version,
                                  @Body GetRankingListBean body);


    /**
     * 笔记排名列表 rank/{version}/noteRank
     */
    @POST("rank/{version}/noteRank")
    Observable<RankNote> rankNote(@Header("Cache-Control") String cacheControl,
                                  @Path("version") String version,
                                  @Body GetRankingListBean body);


    /**
     * 测试排名列表 rank/{version}/testRank
     */
    @POST("rank/{version}/testRank")
    Observable<RankScore> rankScore(@Header("Cache-Control") String cacheControl,
                                    @Path("version") String version,
                                    @Body GetRankingListBean body);


    /**
     * 励豆排名 rank/{version}/aidouRank
     */
    @POST("rank/{version}/aidouRank")
    Observable<RankAiDou> rankAiDou(@Header("Cache-Control") String cacheControl,
                                    @Path("version") String version,
                                    @Body GetRankingListBean body);


    /**
     * 同学的左右滑动 图书 book/{version}/bookInfo
     */
    @GET("book/{version}/bookInfo")
    Observable<BookDetailBean> getBookDetail(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version,
                                             @Query("token") String token,
                                             @Query("bookId") String bookId);


    /**
     * 同学的左右滑动测试列表 book/{version}/queryBookExamList
     */
    @GET("book/{version}/queryBookExamList")
    Observable<ChildTestBean> getChildTest(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Query("token") String token,
                                           @Query("studentId") String studentId,
                                           @Query("currentPage") String currentPage,
                                           @Query("pageSize") String pageSize);


    /**
     * 同学的左右滑动错题 book/{version}/queryWrongQuestion
     */
    @POST("book/{version}/queryWrongQuestion")
    Observable<WrongTestListBean> getWrongTestList(@Header("Cache-Control") String cacheControl,
                                                   @Path("version") String version,
                                                   @Body GetWrongTestListBean body);


    /**
     * 孩子的阅读列表 mySon/{version}/getReadingList
     */
    @POST("mySon/{version}/getReadingList")
    Observable<ChildReadBean> getChildRead(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body GetChildReadBean body);


    /**
     * 孩子的分享列表 mySon/{version}/shareList
     */
    @POST("mySon/{version}/shareList")
    Observable<ShareListBean> getReadShare(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body GetShareListBean body);


    /**
     * 更换绑定信息 user/{version}/changeBind
     */
    @POST("user/{version}/changeBind")
    Observable<BaseResponse> changeBind(@Header("Cache-Control") String cacheControl,
                                        @Path("version") String version,
                                        @Body ChangeBindBean body);


    /**
     * 获取原来的绑定信息 user/{version}/changeBindInit
     */
    @POST("user/{version}/changeBindInit")
    Observable<ChildBindDataBean> childBind(@Header("Cache-Control") String cacheControl,
                                            @Path("version") String version,
                                            @Query("token") String token);


    /**
     * 短信验证   sms/{version}/checkCode
     */
    @GET("sms/{version}/checkCode")
    Observable<BaseResponse> checkCode(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Query("phoneNo") String phondNo,
                                       @Query("code") String code,
                                       @Query("type") String type,
                                       @Query("token") String token);


    /**
     * 报告里面的评分详情 book/{version}/taskScore
     */
    @POST("book/{version}/taskScore")
    Observable<EvaluationData> evaluationData(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Body LookWrongBean body);


    /**
     * 获取励豆 user/{version}/beanCount
     */
    @GET("user/{version}/beanCount")
    Observable<BeanCount> getBeanCount(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Query("token") String token);


    /**
     * 加载红点所用消息 message/{version}/findInfoMark
     */
    @GET("message/{version}/findInfoMark")
    Observable<MessageUnreadBean> getMessageUnread(@Header("Cache-Control") String cacheControl,
                                                   @Path("version") String version,
                                                   @Query("token") String token);


    /**
     * 未读评论消息 message/{version}/unreadComment
     */
    @POST("message/{version}/unreadComment")
    Observable<MyVideoCommentBean> getCommentMessage(@Header("Cache-Control") String cacheControl,
                                                     @Path("version") String version,
                                                     @Body GetMessageBean body);


    /**
     * 保存评论 comment/{version}/save
     */
    @POST("comment/{version}/save")
    Observable<BaseResponse> comment(@Header("Cache-Control") String cacheControl,
                                     @Path("version") String version,
                                     @Body CommentBean body);


    /**
     * 删除视频  vedio/{version}/deleteVedio
     */
    @POST("vedio/{version}/deleteVedio")
    Observable<BaseResponse> deleteVideo(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body DeleteVideoBean body);


    /**
     * 上传视频 uploadDown/{version}/uploadVedio
     */
    @Multipart
    @POST("uploadDown/{version}/uploadVedio")
    Observable<BaseResponse> uploadVideo(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Part("token") RequestBody token,
                                         @Part("vedioName") RequestBody vedioName,
                                         @Part("vedioDesc") RequestBody vedioDesc,
                                         @Part("pressName") RequestBody pressName,
                                         @Part("vedioTime") RequestBody vedioTime,
                                         @Part("bookCover") RequestBody bookCover,
                                         @Part("vedioImage") RequestBody vedioImage,
                                         @Part MultipartBody.Part file);


    /**
     * 修改头像 user/{version}/updateAvatar
     */
    @POST("user/{version}/updateAvatar")
    Observable<BaseResponse> updateHeader(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body ChangeHeaderBean body);


    /**
     * 修改昵称 user/{version}/updateNickname
     */
    @POST("user/{version}/updateNickname")
    Observable<BaseResponse> updateNickname(@Header("Cache-Control") String cacheControl,
                                            @Path("version") String version,
                                            @Body ChangeNickname body);


    /**
     * 修改密码  user/{version}/updatePasswd
     */
    @POST("user/{version}/updatePasswd")
    Observable<BaseResponse> updatePasswd(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body ChangePwdBean body);


    /**
     * 修改手机号 user/{version}/updatePhoneNo
     */
    @POST("user/{version}/updatePhoneNo")
    Observable<BaseResponse> updatePhone(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body ChangePhoneBean body);


    /**
     * 老版的动画详情 和 鹰共用
     */
    @POST("reciteTask/{version}/taskInfo")
    Observable<ReciteTaskDetail> getReciteTaskDetail(@Header("Cache-Control") String cacheControl,
                                                     @Path("version") String version,
                                                     @Body GetReciteTaskDetailBean body);


    /**
     * 老版背诵列表 reciteTask/{version}/listNew || 鹰的number列表
     */
    @POST("reciteTask/{version}/listNew")
    Observable<ReciteTaskList> getReciteTask(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version,
                                             @Body GetChineseHomeworkBean body);


    /**
     * 动态背诵列表 reciteTask/{version}/listBatch || 鹰的level列表 or month
     */
    @POST("reciteTask/{version}/listBatch")
    Observable<ReciteTaskList> getReciteTask1(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Body GetChineseHomeworkBean body);


    /**
     * 背诵任务的阅读次数 reciteTask/{version}/readCount
     */
    @POST("reciteTask/{version}/readCount")
    Observable<ReadTaskBean> getReadCount(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body GetReadTaskBean body);


    /**
     * 背诵任务的通知 reciteTask/{version}/notice
     */
    @POST("reciteTask/{version}/notice")
    Observable<BaseResponse> getNotice(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Body NoticeBean body);


    /**
     * 老版的打分
     */
    @POST("reciteTask/{version}/giveScore")
    Observable<BaseResponse> daFen(@Header("Cache-Control") String cacheControl,
                                   @Path("version") String version,
                                   @Body DaFenBean body);


    /**
     * 鹰课的购买时 微信 支付
     */
    @POST("eagle/{version}/toPayOrder")
    Observable<BaseResponse> eagleWxPayOrder(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version,
                                             @Body EagleCourseBuyBean body);


    /**
     * 鹰的支付宝支付
     */
    @POST("eagle/{version}/toPayOrder")
    Observable<BaseResponse> eagleAliPayOrder(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Body EagleCourseBuyBean body);


    /**
     * 关注视频 lecture/{version}/saveFollow
     */
    @POST("lecture/{version}/saveFollow")
    Observable<BaseResponse> videoFollow(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body VideoFollowBean body);


    /**
     * 我家的所有孩子   children/{version}/loadMyChildren
     */
    @GET("children/{version}/loadMyChildren")
    Observable<MyChildBean> getMyChild(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Query("token") String token);


    /**
     * 意见反馈   feedBack/{version}/saveFeedBack
     */
    @POST("feedBack/{version}/saveFeedBack")
    Observable<BaseResponse> saveFeedBack(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body FeedBackBean body);


    /**
     * 修改收货地址   buyBook/{version}/updateAddress
     */
    @POST("buyBook/{version}/updateAddress")
    Observable<BaseResponse<String>> modifyAddress(@Header("Cache-Control") String cacheControl,
                                                   @Path("version") String version,
                                                   @Body AddNewAddressBean body);


    /**
     * 获取收货地址列表 buyBook/{version}/addressList
     */
    @POST("buyBook/{version}/addressList")
    Observable<AllAddress> getAllAddress(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body GetAddressListBean body);


    /**
     * 更新鹰课的观看情况 eagle/{version}/updateView
     */
    @POST("eagle/{version}/updateView")
    Observable<BaseResponse> getPlayCount(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body PlayCountBean body);


    /**
     * 支付宝下单打赏老师 topayIntegralOrder
     */
    @POST("alipay/{version}/topayIntegralOrder")
    Observable<BaseResponse> getAliOrder(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body GetAliOrderBean body);


    /**
     * 新 支付宝下单打赏老师 toPayIntegral
     */
    @POST("payrecite/{version}/toPayIntegral")
    Observable<BaseResponse> getAliOrderNew(@Header("Cache-Control") String cacheControl,
                                            @Path("version") String version,
                                            @Body GetAliOrderBeanNew body);


    /**
     * 支付宝校验支付是否成功 ordercheck
     */
    @POST("alipay/{version}/ordercheck")
    Observable<BaseResponse> checkOrder(@Header("Cache-Control") String cacheControl,
                                        @Path("version") String version,
                                        @Body CheckAliPayBean body);


    /**
     * 微信获取订单号 topayIntegralOrder
     */
    @POST("wxpay/{version}/topayIntegralOrder")
    Observable<WxPayData> getWxPayData(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Body GetAliOrderBean body);


    /**
     * 新 微信获取订单号 toPayIntegral
     */
    @POST("payrecite/{version}/toPayIntegral")
    Observable<WxPayData> getWxPayDataNew(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body GetAliOrderBeanNew body);


    /**
     * 微信获取订单号 getIntegralOrderNo
     */
    @POST("wxpay/{version}/getIntegralOrderNo")
    Observable<BaseResponse> getTradeNo(@Header("Cache-Control") String cacheControl,
                                        @Path("version") String version,
                                        @Body TokenBean body);


    /**
     * 忘记密码 user/{version}/forgetPasswd
     */
    @POST("user/{version}/forgetPasswd")
    Observable<BaseResponse> forgetPasswd(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body ForgetPassword body);


    /**
     * 评分 reciteTask/{version}/datail
     */
    @POST("reciteTask/{version}/datail")
    Observable<PingFenBean> getPingFen(@Header("Cache-Control") String cacheControl,
                                       @Path("version") String version,
                                       @Body GetPfBean body);


    /**
     * 获取获奖信息 message/{version}/rewardMsg
     */
    @GET("message/{version}/rewardMsg")
    Observable<BaseResponse<List<String>>> getAwardInfo(@Header("Cache-Control") String cacheControl,
                                                        @Path("version") String version,
                                                        @Query("token") String token);


    /**
     * 查询励豆流水 award/{version}/queryLogList
     */
    @GET("award/{version}/queryLogList")
    Observable<AidouListBean> getAidouList(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Query("token") String token,
                                           @Query("currentPage") String currentPage,
                                           @Query("pageSize") String pageSize);


    /**
     * 获取阅读列表 reciteTask/{version}/list
     */
    @GET("reciteTask/{version}/list")
    Observable<ReadMainBean> getReadMain(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Query("token") String token,
                                         @Query("studentId") String studentId,
                                         @Query("currentPage") String currentPage,
                                         @Query("pageSize") String pageSize);


    /**
     * 召集热门图书 index/{version}/hotBookList
     */
    @GET("index/{version}/hotBookList")
    Observable<HotBookList> getHotPushBook(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Query("token") String token);

    /**
     * 召集热门图书详情推荐 index/{version}/bookCowman
     */
    @POST("index/{version}/bookCowman")
    Observable<HotPushBookDetail> bookDetail(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version,
                                             @Body GetBookDetailBean body);


    /**
     * 朗读任务的阅读进度条 book/{version}/readTask
     */
    @POST("book/{version}/readTask")
    Observable<ReadProgress> readProgress(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body ReadProgressBean body);


    /**
     * 退出登录 user/{version}/loginOut
     */
    @GET("user/{version}/loginOut")
    Observable<BaseResponse> loginOut(@Header("Cache-Control") String cacheControl,
                                      @Path("version") String version,
                                      @Query("token") String token);


    /**
     * 父母的个人信息页面 user/{version}/loadMyinformation
     */
    @GET("user/{version}/loadMyinformation")
    Observable<ParentBean> getParentInfo(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Query("token") String token);


    /**
     * 老撑腰 reciteTask/{version}/giveIntegral
     */
    @POST("reciteTask/{version}/giveIntegral")
    Observable<BaseResponse> rewardStudent(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body RewardStudentBean body);


    /**
     * 老的撑腰 support/{version}/support
     */
    @POST("support/{version}/support")
    Observable<BaseResponse> support(@Header("Cache-Control") String cacheControl,
                                     @Path("version") String version,
                                     @Body SupportBean body);


    /**
     * 保存阅读时间 readingTime/{version}/save
     */
    @POST("readingTime/{version}/save")
    Observable<Statistic> setTime(@Header("Cache-Control") String cacheControl,
                                  @Path("version") String version,
                                  @Body GetTimeBean body);


    /**
     * 校刊链接 magazine/{version}/getMagazineUrl
     */
    @GET("magazine/{version}/getMagazineUrl")
    Observable<SchoolMagazine> schoolMagazine(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Query("token") String token);


    /**
     * 鹰课的Banner图 eagle/{version}/banner
     */
    @GET("eagle/{version}/banner")
    Observable<EagleBanner> getEagleBanner(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Query("token") String token);


    /**
     * 鹰课的数据列表 eagle/{version}/getList
     */
    @POST("eagle/{version}/getList")
    Observable<CourseList> getCourseList(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body CourseListBean body);


    /**
     * 鹰课中的鹰课详情 eagle/{version}/eagleDetail
     */
    @POST("eagle/{version}/eagleDetail")
    Observable<EagleDetail> getEagleDetail(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body EagleDetailBean body);


    /**
     * 鹰课的月份列表 month
     */
    @GET("eagle/{version}/month")
    Observable<EagleMonth> getEagleMonth(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Query("") Object obj);


    /**
     * 鹰课的年级列表 grade
     */
    @GET("eagle/{version}/grade")
    Observable<EagleGrade> getEagleGrade(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Query("") Object obj);


    /**
     * 查询专属对话列表 lecture/{version}/vedioCommentaryInfo
     */
    @POST("lecture/{version}/vedioCommentaryInfo")
    Observable<VideoCommentBean> getVideoComment(@Header("Cache-Control") String cacheControl,
                                                 @Path("version") String version,
                                                 @Body GetVideoCommentBean body);


    /**
     * 视频专属对话里的评论 lecture/{version}/saveComment
     */
    @POST("lecture/{version}/saveComment")
    Observable<BaseResponse> saveComment(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body CommentVideoBean body);


    /**
     * 根据授课等信息获取对应的视频集合 vedio/{version}/queryMyVedio
     */
    @POST("vedio/{version}/queryMyVedio")
    Observable<MyNewVideoBean> getMyVideo(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Body GetMyVideoBean body);


    /**
     * 根据视频的id查询视频详情 lecture/{version}/vedioDetail
     */
    @POST("lecture/{version}/vedioDetail")
    Observable<MyVideoDetailBean> getVideoDetail(@Header("Cache-Control") String cacheControl,
                                                 @Path("version") String version,
                                                 @Body GetVideoDetail body);


    /**
     * message/{version}/findInfoList  读取消息列表
     */
    @POST("message/{version}/findInfoList")
    Observable<MessageBean> getMessageList(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body GetMessageBean body);


    /**
     * news/{version}/getEducationNewsList  获取教育资讯
     */
    @POST("news/{version}/getEducationNewsList")
    Observable<NewsBean> getEducationNewsList(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Body GetNewsBean body);


    /**
     * news/{version}/getActivityPlanList  获取活动安排
     */
    @POST("news/{version}/getActivityPlanList")
    Observable<ArrangementBean> getArrangement(@Header("Cache-Control") String cacheControl,
                                               @Path("version") String version,
                                               @Body GetArrangementBean body);


    /**
     * news/{version}/getActicityReviewInfo  获取活动详情
     */
    @GET("news/{version}/getActicityReviewInfo")
    Observable<ActivityDetailBean> getActivityReviewInfo(@Header("Cache-Control") String cacheControl,
                                                         @Path("version") String version,
                                                         @Query("token") String token,
                                                         @Query("activityId") String activityId);


    /**
     * news/{version}/getActivityReviewList  获取活动详情列表
     */
    @POST("news/{version}/getActivityReviewList")
    Observable<ArrangementBean> getReviewList(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Body GetArrangementBean body);


    /**
     * buyBook/{version}/bookListNew  我的订单页面
     */
    @POST("buyBook/{version}/bookListNew")
    Observable<MyOrderList> getMyOrderList(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body MyOrderBean body);



    /*----------------------------------------表现力分开始-------------------------------------*/
    /**
     * 我家的表现力 score/{version}/abilityScore
     */
    @GET("score/{version}/abilityScore")
    Observable<AbilityScoreBean> getAbilityScore(@Header("Cache-Control") String cacheControl,
                                                 @Path("version") String version,
                                                 @Query("token") String token,
                                                 @Query("studentId") String studentId);


    /**
     * 查看某点评分的详情 score/{version}/performance
     */
    @GET("score/{version}/performance")
    Observable<PerformanceBean> getPerformance(@Header("Cache-Control") String cacheControl,
                                               @Path("version") String version,
                                               @Query("token") String token,
                                               @Query("studentId") String studentId);
    /*----------------------------------------表现力分结束-------------------------------------*/


    /**
     * 鹰课报名  查询支付信息 buyInfo
     */
    @POST("eagle/{version}/buyInfo")
    Observable<BookBuyInfo> getBookBuyInfo(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Body EagleDetailBean body);


    /**
     * 检查支付状态 微信    checkOrder
     */
    @POST("eagle/{version}/checkOrder")
    Observable<BaseResponse> eagleCourseBuyCheckOrder(@Header("Cache-Control") String cacheControl,
                                                      @Path("version") String version,
                                                      @Body EagleCheckAliPayBean body);


    /**
     * 奖励 award/{version}/award
     */
    @POST("award/{version}/award")
    Observable<BaseResponse> award(@Header("Cache-Control") String cacheControl,
                                   @Path("version") String version,
                                   @Body AwardBean body);


    /**
     * 获取励豆的数量 payrecite/{version}/awardBeanConfig
     */
    @GET("payrecite/{version}/awardBeanConfig")
    Observable<AwardBeanConfig> awardNumNew(@Header("Cache-Control") String cacheControl,
                                            @Path("version") String version,
                                            @Query("")Object obj);


    /**
     * 获取支付信息 payrecite/{version}/payInfo
     */
    @GET("payrecite/{version}/payInfo")
    Observable<PayInfo> getPayInfo(@Header("Cache-Control") String cacheControl,
                                   @Path("version") String version,
                                   @Query("") Object obj);


    /**
     * 新的获取励豆数量 award/{version}/queryAwardNum
     */
    @GET("award/{version}/queryAwardNum")
    Observable<BaseResponse<List<String>>> queryAwardNum(@Header("Cache-Control") String cacheControl,
                                                         @Path("version") String version,
                                                         @Query("token") String token);


    /**
     * 获取分享链接 share/{version}/shareLink
     */
    @POST("share/{version}/shareLink")
    Observable<ShareContentBean> getShareContent(@Header("Cache-Control") String cacheControl,
                                                 @Path("version") String version,
                                                 @Body GetShareBean body);


    /**
     * 获取分享的链接接口 父母端
     */
    @POST("share/{version}/shareLink")
    Observable<AppShareBean> getAppShareContent(@Header("Cache-Control") String cacheControl,
                                                @Path("version") String version,
                                                @Body GetShareBean body);



    /*----------------------------------------书籍start-------------------------------------*/

    /**
     * 书的分类列表接口
     * book/{version}/typeList
     */
    @GET("book/{version}/typeList")
    Observable<BookTypeBean> getBookTypeList(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version);


    /**
     * 获取选中的类别下的书籍列表接口
     * book/{version}/search
     */
    @POST("book/{version}/search")
    Observable<BookListBean> getBookList(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body GetBookListBean body);


    /**
     * 书籍详情的分享列表接口
     * book/{version}/shareList
     */
    @GET("book/{version}/shareList")
    Observable<ShareListBean> getShareList(@Header("Cache-Control") String cacheControl,
                                           @Path("version") String version,
                                           @Query("token") String token,
                                           @Query("bookId") String bookId,
                                           @Query("currentPage") String currentPage,
                                           @Query("pageSize") String pageSize);
    /*----------------------------------------书籍end-------------------------------------*/


    /**
     * 添加订单
     * buyBook/{version}/addOrder
     */
    @POST("buyBook/{version}/addOrder")
    Observable<AddOrder> addOrder(@Header("Cache-Control") String cacheControl,
                                  @Path("version") String version,
                                  @Body AddOrderBean body);

    /**
     * 改变默认地址
     * buyBook/{version}/defaultAddress
     */
    @POST("buyBook/{version}/defaultAddress")
    Observable<BaseResponse<String>> setDefaultAddress(@Header("Cache-Control") String cacheControl,
                                                  @Path("version") String version,
                                                  @Body DefaultAddressBean body);


    /**
     * 获取默认地址 buyBook/{version}/getAddress
     */
    @GET("buyBook/{version}/getAddress")
    Observable<DefaultAddress> getAddress(@Header("Cache-Control") String cacheControl,
                                          @Path("version") String version,
                                          @Query("token") String token);


    /**
     * 增加新地址
     * buyBook/{version}/saveAddress
     */
    @POST("buyBook/{version}/saveAddress")
    Observable<AddNewAddress> AddNewAddress(@Header("Cache-Control") String cacheControl,
                                            @Path("version") String version,
                                            @Body AddNewAddressBean body);


    /**
     * 删除地址
     * buyBook/{version}/removeAddress
     */
    @POST("buyBook/{version}/removeAddress")
    Observable<DeleteAddress> deleteAddress(@Header("Cache-Control") String cacheControl,
                                            @Path("version") String version,
                                            @Body GetDeleteAddressBean body);


    /**
     * 通过订单id去付款
     * buyBook/{version}/toPayOrder
     */
    @POST("buyBook/{version}/toPayOrder")
    Observable<AlipayOrder> alipayOrder(@Header("Cache-Control") String cacheControl,
                                        @Path("version") String version,
                                        @Body GetAlipayBean body);


    /**
     * 微信支付下单
     * buyBook/{version}/toPayOrder
     */
    @POST("buyBook/{version}/toPayOrder")
    Observable<WxpayOrder> wxpayOrder(@Header("Cache-Control") String cacheControl,
                                      @Path("version") String version,
                                      @Body GetAlipayBean body);


    /**
     * 购物车
     * buyBook/{version}/bookList
     */
    @POST("buyBook/{version}/bookList")
    Observable<BookOrder> bookOrder(@Header("Cache-Control") String cacheControl,
                                    @Path("version") String version,
                                    @Body TokenBean body);


    /**
     * 从购物车中删除商品
     * buyBook/{version}/removeBook
     */
    @POST("buyBook/{version}/removeBook")
    Observable<BaseResponse> removeBook(@Header("Cache-Control") String cacheControl,
                                        @Path("version") String version,
                                        @Body GetRemoveBookBean body);


    /**
     * 从订单中删除
     * removeOrder
     */
    @POST("buyBook/{version}/removeOrder")
    Observable<BaseResponse> removeOrder(@Header("Cache-Control") String cacheControl,
                                         @Path("version") String version,
                                         @Body GetRemoveOrderBean body);


    /**
     * 订单结算
     * toBookList
     */
    @POST("buyBook/{version}/toBookList")
    Observable<BookOrder> toBookList(@Header("Cache-Control") String cacheControl,
                                     @Path("version") String version,
                                     @Body MyOrderSettlementBean body);


    /**
     * 训练营的支付信息
     * activity/{version}/payInfo
     */
    @GET("activity/{version}/payInfo")
    Observable<TrainInfo> trainInfo(@Header("Cache-Control") String cacheControl,
                                    @Path("version") String version,
                                    @Query("token") String token);


    /**
     * trainAliPayOrder  暑假训练营的支付宝支付
     */
    @POST("activity/{version}/toPayTrainOrder")
    Observable<BaseResponse> trainAliPayOrder(@Header("Cache-Control") String cacheControl,
                                              @Path("version") String version,
                                              @Body TrainBuyBean body);


    /**
     * trainWxPayOrder 微信去下单
     */
    @POST("activity/{version}/toPayTrainOrder")
    Observable<BaseResponse> trainWxPayOrder(@Header("Cache-Control") String cacheControl,
                                             @Path("version") String version,
                                             @Body TrainBuyBean body);
}
