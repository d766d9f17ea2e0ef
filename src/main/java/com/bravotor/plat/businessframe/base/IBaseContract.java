package com.bravotor.plat.businessframe.base;

import android.content.Context;
import android.util.AttributeSet;

public interface IBaseContract {

    /**
     * Lifecycle of a view that owns a presenter (custom views and dialogs).
     */
    interface IView {
        boolean isPauseRefresh();

        void setParameter(Object parameter);

        void onCreated(Context context, AttributeSet attrs, int defStyle);

        void onWillVisible();

        void onVisible();

        void onWillInvisible();

        void onInvisible();

        void setLifeCycleManageMode(int mode);

        void onWillDestroy();
    }
}
