package app.pay.view;

import payview.Route10001SubscriptionView;

/**
 * The view Route10001Page implements, as its presenter wants; declares no members of its own.
 */
public interface Route10001PageView extends Route10001SubscriptionView {
}
