package splash;

import com.bravotor.plat.businessframe.base.TypeMarker;
import com.bravotor.vrd.ui.main.presenter.SplashPresenter;

/**
 * View contract of the splash screen for SplashPresenter; it has no members.
 */
public interface SplashView extends TypeMarker<SplashPresenter> {
}
