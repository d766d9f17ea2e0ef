package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of Route10001Presenter; no members of its own.
 */
public interface Route10001SubscriptionView extends IBaseSubscriptionView<Object> {
}
