package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of Route11000Presenter; no members of its own.
 */
public interface Route11000SubscriptionView extends IBaseSubscriptionView<Object> {
}
