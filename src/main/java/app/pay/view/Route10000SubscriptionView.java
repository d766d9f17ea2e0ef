/*
 * Subscription view whose presenter type is IRoute10000Contract.IRoute10000Presenter; it adds no
 * members of its own.
 */
package app.pay.view;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;
import com.bravotor.plat.communication.pay.contract.IRoute10000Contract;

public interface Route10000SubscriptionView extends IBaseSubscriptionView<IRoute10000Contract.IRoute10000Presenter> {
}
