package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of Route10003Presenter; no members of its own.
 */
public interface Route10003SubscriptionView extends IBaseSubscriptionView<Object> {
}
