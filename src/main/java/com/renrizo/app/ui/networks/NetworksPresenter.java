/*
 * Connects the networks screen to an EventBus. Requests are posted as NetworkRequest. Answers come
 * back through three onMessageEvent overloads that run on the main thread. The presenter must be
 * registered, between onStart and onStop, to receive them. Successful results show the list and
 * hide any notification. An empty result or an error shows a top notification instead.
 */
package com.renrizo.app.ui.networks;

import com.renrizo.app.check.network.NetworkError;
import com.renrizo.app.check.network.NetworkEvent;
import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.check.network.NetworkRequest;
import com.renrizo.app.check.network.ResultNetworks;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworksPresenter extends BasePresenter<NetworksView> {

    private void showErrorNotification() {
        TopNotification.Builder builder = new TopNotification.Builder();
        // Type 10 is used when a result carries no networks; it is distinct from type 21, which is
        // used for NetworkError.
        builder.setType(10);
        view.showNotification(builder.build());

        // After the notification is shown, a NetworkEvent is posted for other bus subscribers.
        EventBus.getDefault().post(new NetworkEvent());
    }

    public void requestNetworks() {
        EventBus.getDefault().post(new NetworkRequest());
    }

    public void onNetworkSelected(Network network) {
        view.hideKeyboard();
        view.showNetworkOnMap(network);
    }

    public void applyTopPadding(int delta) {
        view.setListPadding(delta);
        // The list stays hidden after padding until showNetworks makes it visible.
        view.setListVisible(false);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void onScrollDragged() {
        view.hideKeyboard();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the view calls below touch the UI
     * from the correct thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultNetworks event) {
        if (event.hasNetworks()) {
            showNetworks(event.getNetworks());
        } else {
            showErrorNotification();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkError event) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(21);
        view.showNotification(builder.build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkListResult result) {
        // No hasNetworks check is made here, so an empty NetworkListResult still shows the list
        // and hides the notification.
        showNetworks(result.getNetworks());
    }

    private void showNetworks(List<Network> networks) {
        view.showNetworks(networks);
        view.setListVisible(true);
        view.hideNotification();
    }
}
