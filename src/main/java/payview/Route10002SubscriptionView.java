package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of Route10002Presenter; no members of its own.
 */
public interface Route10002SubscriptionView extends IBaseSubscriptionView<Object> {
}
