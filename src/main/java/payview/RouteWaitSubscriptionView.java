package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of RouteWaitPresenter; no members of its own.
 */
public interface RouteWaitSubscriptionView extends IBaseSubscriptionView<Object> {
}
