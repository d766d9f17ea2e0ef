/*
 * Subscription view typed with a plain Object presenter; it declares no members.
 */
package app.pay.view;

import com.bravotor.plat.communication.pay.base.IBaseSubscriptionView;

public interface PlainSubscriptionViewH extends IBaseSubscriptionView<Object> {
}
