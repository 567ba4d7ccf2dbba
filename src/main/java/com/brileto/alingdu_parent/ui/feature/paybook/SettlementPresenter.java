/*
 * Starts settlement requests through mModel and subscribes with an RxSubscriber built on mContext.
 * Each subscription is kept in mRxManage, and results go to the matching mView return method.
 * Failures are handled three ways. The book list, add-order and address calls only log. The two
 * payment calls stop loading and pass the message to returnErrorTip. The check and remove calls
 * pass it to showErrorTip. mModel, mView and mContext come from BasePresenter and are dereferenced
 * directly, so they must be set before any request method runs.
 */
package com.brileto.alingdu_parent.ui.feature.paybook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.bean.AddOrder;
import com.brileto.alingdu_parent.bean.AddOrderBean;
import com.brileto.alingdu_parent.bean.AlipayOrder;
import com.brileto.alingdu_parent.bean.BookOrder;
import com.brileto.alingdu_parent.bean.CheckAliPayBean;
import com.brileto.alingdu_parent.bean.DefaultAddress;
import com.brileto.alingdu_parent.bean.GetAlipayBean;
import com.brileto.alingdu_parent.bean.GetRemoveBookBean;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.WxpayOrder;

public class SettlementPresenter extends SettlementContract.Presenter {
    public void getBookList(TokenBean bean) {
        // getBookList and getAddress pass false as RxSubscriber's flag, while the other requests
        // pass true.
        mRxManage.add(mModel.getBookOrder(bean).subscribe(new RxSubscriber<BookOrder>(mContext,false) {
            @Override
            protected void _onNext(BookOrder bookOrder) {
                mView.returnBookOrder(bookOrder);
            }

            @Override
            protected void _onError(String message) {
                // The view is not called on failure, so nothing on screen changes from here.
                LogUtils.loge("请求失败");
            }
        }));
    }
    public void getBookList(String keyWord) {

    }

    public void addOrder(AddOrderBean bean) {
        mRxManage.add(mModel.addOrder(bean).subscribe(new RxSubscriber<AddOrder>(mContext,true) {
            @Override
            protected void _onNext(AddOrder addOrder) {
                mView.returnAddOrder(addOrder);
            }

            @Override
            protected void _onError(String message) {
                // Only a fixed text is logged; the message argument is not used.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getAddress(String token) {
        mRxManage.add(mModel.getDefaultAddress(token).subscribe(new RxSubscriber<DefaultAddress>(mContext, false) {
            @Override
            protected void _onNext(DefaultAddress defaultAddress) {
                mView.returnDefaultAddress(defaultAddress);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void alipayRequest(GetAlipayBean bean) {
        mRxManage.add(mModel.AlipayOrder(bean).subscribe(new RxSubscriber<AlipayOrder>(mContext,true) {
            @Override
            protected void _onNext(AlipayOrder alipayOrder) {
                // stopLoading comes first on both success and error, so loading ends whichever way
                // the payment request finishes.
                mView.stopLoading();
                mView.returnAlipayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.returnErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void wxpayRequest(GetAlipayBean bean) {
        mRxManage.add(mModel.WxpayOrder(bean).subscribe(new RxSubscriber<WxpayOrder>(mContext,true) {
            @Override
            protected void _onNext(WxpayOrder wxpayOrder) {
                mView.stopLoading();
                mView.returnWxpayOrder(wxpayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.returnErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void checkOrderRequest(CheckAliPayBean bean) {
        mRxManage.add(mModel.checkOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnCheckOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the payment calls, this path uses BaseView's showErrorTip rather than the
                // contract's returnErrorTip, and it does not call stopLoading.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    public void removeBook(GetRemoveBookBean bean) {
        // Same handling as checkOrderRequest, with the BaseResponse going to returnRemoveBook.
        mRxManage.add(mModel.removeBook(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnRemoveBook(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
