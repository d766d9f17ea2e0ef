package payview;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

/**
 * View of Route10050Presenter; no members of its own.
 */
public interface Route10050SubscriptionView extends IBaseSubscriptionView<Object> {
}
