package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of RouteReturnPresenter; no members of its own.
 */
public interface RouteReturnSubscriptionView extends IBaseSubscriptionView<Object> {
}
