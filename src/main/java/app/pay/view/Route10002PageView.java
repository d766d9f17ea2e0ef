package app.pay.view;

import payview.Route10002SubscriptionView;

/**
 * The view Route10002Page implements, as its presenter wants; declares no members of its own.
 */
public interface Route10002PageView extends Route10002SubscriptionView {
}
