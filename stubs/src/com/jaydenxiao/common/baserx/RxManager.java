// Replacement for AndroidFire's common module (not published): a screen's RxBus registrations and request subscriptions, cleared together.
package com.jaydenxiao.common.baserx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final List<Object[]> registered = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = RxBus.getInstance().register(eventName);
        registered.add(new Object[]{eventName, observable});
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
        for (Object[] entry : registered) {
            RxBus.getInstance().unregister(entry[0], (Observable<?>) entry[1]);
        }
        registered.clear();
    }
}
