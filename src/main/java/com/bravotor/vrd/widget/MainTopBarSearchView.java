/*
 * Top bar that switches between a title row and a search row, and between a sort toolbar and a
 * selection toolbar, reporting each change to an OnTopBarStateChangeListener. The constructor
 * inflates the layout into this view, looks up the children and routes the buttons' clicks to
 * onClick, which dispatches by view id. Mode changes run 250 ms ViewAnimator transitions and store
 * the new toolBarState or appBarState only when a transition stops, so the getters report the old
 * mode while one runs. onBackPressed unwinds selection mode first, then search mode.
 */
package com.bravotor.vrd.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.animtor.ViewAnimator;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.ui.main.AppbarState;
import com.bravotor.vrd.ui.main.ToolbarState;
import com.bravotor.vrd.ui.recycle.activity.RecycleActivity;

public class MainTopBarSearchView extends RelativeLayout implements View.OnClickListener {
    /**
     * May stay null; every call through it is guarded, so without an owner the bar still works but
     * reports nothing.
     */
    public OnTopBarStateChangeListener stateChangeListener;

    /**
     * Implemented by the owning screen; the bar calls these for mode changes, search edits,
     * navigation and menu actions instead of acting itself.
     */
    public interface OnTopBarStateChangeListener {
        void onToolBarStateChange(ToolbarState toolbarState);
        void onAppBarStateChange(AppbarState appbarState);
        void onSearchTextChange(String searchKey);
        void onStartActivity(Class<?> targetActivity, @Nullable Bundle bundle);
        void onSelectDone();
        void onSelectAll(boolean isSelectAll);
        void onShowSortDialog();
        void textToSpeech();
        void toExtractorActivity();
        void importFile();
    }

    public RelativeLayout titleLayout, toolbarLayout, sortLayout, selectLayout;

    public MaterialButton backButton;
    public MaterialButton mBtnSetting;
    public MaterialButton searchBackButton, clearSearchButton;
    public EditText searchEditText;
    public MaterialButton searchButton;
    public MaterialButton deleteButton;
    /**
     * Kept so a new transition can cancel the one still running on the same views.
     */
    public ViewAnimator topBarAnimator, toolBarAnimator;
    public LinearLayout searchLayout;
    public TextView titleView, sortTextView, selectDoneView;
    public LinearLayout sortButton;
    public MaterialButton selectAllButton;
    /**
     * Created by the first showMenu call and reused afterwards.
     */
    public PopupMenu popupMenu;

    /**
     * Starting modes; each is changed only inside an animation's onStop.
     */
    public ToolbarState toolBarState = ToolbarState.NORMAL_MODE;
    public AppbarState appBarState = AppbarState.CONTENT_MODE;
    /**
     * Mirrors the select-all icon; setSelectAllState keeps the two in step.
     */
    public boolean selectAllChecked = false;
    public static final int DEFAULT_VALUE = 0;


    public MainTopBarSearchView(Context context) {
        this(context, null);
    }

    public MainTopBarSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTopBarSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, so the findViewById calls below search it;
        // each id must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_main_top_bar, this);

        titleLayout = findViewById(R.id.layout_top_title);
        titleView = titleLayout.findViewById(R.id.tv_title);
        backButton = titleLayout.findViewById(R.id.iv_back);
        mBtnSetting = titleLayout.findViewById(R.id.iv_setting);
        deleteButton = titleLayout.findViewById(R.id.iv_delete);

        searchLayout = findViewById(R.id.layout_top_search);
        searchBackButton = searchLayout.findViewById(R.id.btn_back);
        searchEditText = searchLayout.findViewById(R.id.et_content);
        clearSearchButton = searchLayout.findViewById(R.id.btn_clear);

        toolbarLayout = findViewById(R.id.rl_toolbar);

        sortLayout = findViewById(R.id.layout_toolbar_sort);
        sortButton = sortLayout.findViewById(R.id.ll_sort);
        sortTextView = sortLayout.findViewById(R.id.tv_sort);
        searchButton = sortLayout.findViewById(R.id.bt_search);

        selectLayout = findViewById(R.id.layout_toolbar_select);
        selectAllButton = selectLayout.findViewById(R.id.iv_select_all);
        selectDoneView = selectLayout.findViewById(R.id.iv_select_done);

        backButton.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        selectDoneView.setOnClickListener(this);

        // The watcher only fires on later edits, so the clear button's starting visibility is set
        // here.
        if (TextUtils.isEmpty(searchEditText.getText().toString())) {
            clearSearchButton.setVisibility(GONE);
        }

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, including the one made by the clear button, so the owner
                // then receives an empty key.
                if (stateChangeListener != null) {
                    stateChangeListener.onSearchTextChange(s.toString());
                }
                if (TextUtils.isEmpty(s.toString())) {
                    clearSearchButton.setVisibility(GONE);
                } else {
                    clearSearchButton.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden toolbar takes no space.
     */
    public void setToolBarVisible(boolean visible) {
        toolbarLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAppBarStyle(String styleType) {
        // Only the exact string "Default" shows the settings button; null or any other value shows
        // the back button instead.
        if (TextUtils.equals(styleType, "Default")) {
            backButton.setVisibility(GONE);
            mBtnSetting.setVisibility(VISIBLE);
            deleteButton.setVisibility(GONE);
        } else {
            backButton.setVisibility(VISIBLE);
            mBtnSetting.setVisibility(GONE);
            //目前不显示删除按钮
            deleteButton.setVisibility(GONE);
        }
    }

    public void initTitle(boolean showAppName) {
        if (showAppName) {
            // The span covers index 0 to 1, so only the first character of the app name gets the
            // fixed highlight color.
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(getResources().getString(R.string.app_name));
            titleBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4141")),0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTitle(titleBuilder);
        } else {
            setTitle(getResources().getString(R.string.star));
        }
    }

    public void setSortTitle(int sortTitleRes) {
        // Takes a string resource id; updateSortText takes the text itself.
        this.sortTextView.setText(sortTitleRes);
    }

    public void setSelectAllState(boolean selectAll) {
        this.selectAllChecked = selectAll;
        if (this.selectAllChecked) {
            this.selectAllButton.setIconResource(R.drawable.ic_select_all_selected);
        } else {
            this.selectAllButton.setIconResource(R.drawable.ic_select_all);
        }
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
        // Left padding of 16 pixels; top, right and bottom padding are reset to 0.
        this.titleView.setPadding(16, 0, 0, 0);
    }

    public void setTitleStyle(Typeface typeface) {
        this.titleView.setTypeface(typeface);
    }

    public void setCallbackListener(OnTopBarStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void changeToolBarMode(ToolbarState toolbarState) {
        // Cancelling comes before the equality check, so a call with the current mode still stops
        // a running toolbar transition.
        if ((this.toolBarAnimator != null)) {
            this.toolBarAnimator.cancel();
        }
        // Beyond this check the argument is unused: any other value, null included, toggles from
        // the current mode. Example: in NORMAL_MODE, a SELECT_MODE request fades the sort row out
        // and the select row in, then stores SELECT_MODE after 250 ms.
        if (toolbarState != null && toolbarState == this.toolBarState) {
            return;
        }
        if (this.toolBarState == ToolbarState.NORMAL_MODE) {
            this.toolBarAnimator = ViewAnimator
                    .animate(this.sortLayout)
                    .fadeOut()
                    .andAnimate(this.selectLayout)
                    .fadeIn()
                    .duration(250L)
                    .onStart(() -> {
                    })
                    .onStop(() -> {
                        if (this.stateChangeListener != null) {
                            this.stateChangeListener.onToolBarStateChange(ToolbarState.SELECT_MODE);
                        }
                        // Assigned after the callback, so a listener that reads getToolBarState
                        // during the callback still sees the old mode.
                        this.toolBarState = ToolbarState.SELECT_MODE;
                    })
                    .start();
        } else {
            this.toolBarAnimator = ViewAnimator
                    .animate(this.sortLayout)
                    .fadeIn()
                    .andAnimate(this.selectLayout)
                    .fadeOut()
                    .duration(250L)
                    .onStart(() -> {
                    })
                    .onStop(() -> {
                        if (this.stateChangeListener != null) {
                            this.stateChangeListener.onToolBarStateChange(ToolbarState.NORMAL_MODE);
                        }
                        // Leaving selection resets the select-all icon and flag without calling
                        // onSelectAll.
                        setSelectAllState(false);
                        this.toolBarState = ToolbarState.NORMAL_MODE;
                    })
                    .start();
        }
    }

    /**
     * Toggles between content and search modes based on appBarState; it takes no target mode.
     */
    public final void animateAppBarMode() {
        if (this.topBarAnimator != null) {
            this.topBarAnimator.cancel();
        }

        // Content to search: the search row fades in, the title fades out and the toolbar's height
        // shrinks from 40 to 0.
        if (this.appBarState == AppbarState.CONTENT_MODE) {
            this.topBarAnimator = ViewAnimator
                    .animate(this.searchLayout)
                    .fadeIn()
                    .andAnimate(this.titleLayout)
                    .fadeOut()
                    .andAnimate(this.toolbarLayout)
                    .dp().height(40f, 0f)
                    .duration(250L)
                    .onStart(() -> {
                    })
                    .onStop(() -> {
                        if (this.stateChangeListener != null)
                            this.stateChangeListener.onAppBarStateChange(AppbarState.SEARCH_MODE);
                        this.appBarState = AppbarState.SEARCH_MODE;
                        // Focus moves to the search field only once the transition ends, and the
                        // collapsed toolbar is then set GONE so it takes no space.
                        this.searchEditText.requestFocus(FOCUS_FORWARD);
                        this.toolbarLayout.setVisibility(GONE);
                    })
                    .start();
        } else {
            // Reverse of the above: the toolbar is made VISIBLE in onStart and grows back to 40.
            this.topBarAnimator = ViewAnimator
                    .animate(this.titleLayout)
                    .fadeIn()
                    .andAnimate(this.searchLayout)
                    .fadeOut()
                    .andAnimate(this.toolbarLayout)
                    .dp().height(0f, 40f)
                    .duration(250L)
                    .onStart(() -> {
                        this.toolbarLayout.setVisibility(VISIBLE);
                    })
                    .onStop(() -> {
                        if (this.stateChangeListener != null) {
                            this.stateChangeListener.onAppBarStateChange(AppbarState.CONTENT_MODE);
                        }
                        this.appBarState = AppbarState.CONTENT_MODE;
                        this.toolbarLayout.setVisibility(VISIBLE);
                    })
                    .start();
        }
    }

    /**
     * Returns true when the bar consumed the back press. Selection mode is unwound before search
     * mode, so with both active one press leaves selection and a second leaves search.
     */
    public boolean onBackPressed() {
        boolean backPress = false;
        if (this.toolBarState == ToolbarState.SELECT_MODE) {
            backPress = true;
            this.changeToolBarMode(ToolbarState.NORMAL_MODE);
        } else if (this.appBarState == AppbarState.SEARCH_MODE) {
            backPress = true;
            this.animateAppBarMode();
        }
        return backPress;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search: {
                // Stores a flag in shared preferences and reports the click before switching to
                // search mode.
                SharedPreferencesUtils.putInt(VrdApplication.getInstance(), "SEARCH_VOICE", 1);
                LogReportUtils.getInstance().report("click_search", null, null);
                this.animateAppBarMode();
                break;
            }
            case R.id.btn_back: {
                // The return value is ignored, so if nothing was unwound this button does nothing
                // more.
                onBackPressed();
                break;
            }
            case R.id.iv_back: {
                // Finishes the hosting Activity only when there was no mode to unwind and the
                // context is an Activity.
                if (!onBackPressed()) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
                break;
            }
            case R.id.iv_delete: {
                LogReportUtils.getInstance().report("click_recycle", null, null);
                if (this.stateChangeListener != null) {
                    this.stateChangeListener.onStartActivity(RecycleActivity.class, null);
                }
                break;
            }
            case R.id.iv_select_all: {
                // Flips the flag, updates the icon, then passes the new value to the owner.
                this.selectAllChecked = !selectAllChecked;
                this.setSelectAllState(selectAllChecked);
                if (this.stateChangeListener != null) {
                    this.stateChangeListener.onSelectAll(selectAllChecked);
                }
                break;
            }
            case R.id.iv_select_done: {
                LogReportUtils.getInstance().report("click_done", null, null);
                this.changeToolBarMode(ToolbarState.NORMAL_MODE);
                break;
            }
            case R.id.iv_setting : {
                this.showMenu(view, R.menu.main_activity_more);
                break;
            }
            case R.id.btn_clear: {
                // Clearing goes through the text watcher, which hides this button and sends an
                // empty search key.
                this.searchEditText.setText("");
                break;
            }
            case R.id.ll_sort: {
                LogReportUtils.getInstance().report("click_sort", null, null);
                if (this.stateChangeListener != null) {
                    this.stateChangeListener.onShowSortDialog();
                }
                break;
            }
        }
    }

    /**
     * Both getters return the mode stored by the last finished transition, not the one still
     * animating.
     */
    public ToolbarState getToolBarState() {
        return this.toolBarState;
    }

    public AppbarState getAppBarState() {
        return this.appBarState;
    }

    public String getSearchContext() {
        return searchEditText.getText().toString();
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running search/title transition when the bar leaves the window.
        if (topBarAnimator != null) {
            topBarAnimator.cancel();
        }
    }

    @SuppressLint("RestrictedApi")
    public void showMenu(View anchorView, int menuRes) {
        // Built only on the first call; later calls reuse the menu and ignore the new anchorView
        // and menuRes.
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getContext(), anchorView, Gravity.END);
            popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
            // MenuBuilder is a restricted AppCompat class, hence the lint suppression; here it is
            // used to show icons next to titles.
            if (popupMenu.getMenu() instanceof MenuBuilder) {
                MenuBuilder menuBuilder = (MenuBuilder) popupMenu.getMenu();
                menuBuilder.setOptionalIconsVisible(true);
                for (MenuItemImpl item : menuBuilder.getVisibleItems()) {
                    if (item.getIcon() != null) {
                        // Items with an icon get two trailing spaces on the title and an icon
                        // inset on the left by dimen_8 pixels, spacing icon and text apart.
                        item.setTitle(item.getTitle() + "  ");
                        InsetDrawable insetDrawable = new InsetDrawable(item.getIcon(), getResources().getDimensionPixelSize(R.dimen.dimen_8), 0, 0, 0);
                        item.setIcon(insetDrawable);
                    }
                }
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    // Stays empty for any item id not matched below, and that empty name is still
                    // reported.
                    String reportName = "";
                    if (id == R.id.menu_speech_to_text) {
                        reportName = "click_speed_to_text_btn";
                        if (stateChangeListener != null) {
                            stateChangeListener.textToSpeech();
                        }
                    } else if (id == R.id.menu_audio_extractor) {
                        reportName = "click_audio_extractor_btn";
                        if (stateChangeListener != null) {
                            stateChangeListener.toExtractorActivity();
                        }
                    } else if (id == R.id.menu_import_audio) {
                        reportName = "click_import_btn";
                        if (stateChangeListener != null) {
                            stateChangeListener.importFile();
                        }
                    }
                    LogReportUtils.getInstance().report(reportName, null, null);
                    // Every item click counts as handled, whatever the item.
                    return true;
                }
            });
        }
        popupMenu.show();
    }

    public void updateSortText(String sortString) {
        sortTextView.setText(sortString);
    }

}
