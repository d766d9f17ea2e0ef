/*
 * Subscription view whose presenter type is IRoute12000Contract.IRoute12000Presenter; it adds no
 * members of its own.
 */
package app.pay.view;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;
import com.bravotor.plat.communication.pay.contract.IRoute12000Contract;

public interface Route12000SubscriptionView extends IBaseSubscriptionView<IRoute12000Contract.IRoute12000Presenter> {
}
