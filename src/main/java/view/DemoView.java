package view;

/**
 * View side of the business-frame demo (DemoActivity, driven by DemoPresenter); it declares no
 * callbacks of its own.
 */
public interface DemoView {
}
