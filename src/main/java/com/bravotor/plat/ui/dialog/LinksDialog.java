/*
 * Bottom sheet listing five social links. The constructor sets the layout, clears the sheet
 * container's background and then wires each row in initWidget; a tap dismisses the sheet and
 * passes the row's code to the callback.
 */
package com.bravotor.plat.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.plat.ui.R;

/**
 * Links页面的底部弹窗
 */
public class LinksDialog extends BottomSheetDialog implements View.OnClickListener {

    public LinearLayout facebookLayout;
    public LinearLayout twitterLayout;
    public LinearLayout instagramLayout;
    public LinearLayout youtubeLayout;
    public LinearLayout tiktokLayout;
    public View contentView;

    public final LinksClickCallback callback;

    public LinksDialog(Context context, LinksClickCallback callback) {
        super(context, R.style.BottomSheetDialogTheme);
        this.callback  = callback;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_botton_links, null);
        setContentView            (contentView);
        // Must follow setContentView, because the container becomes the content view's parent only
        // once the layout is attached.
        View parent = (View)contentView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        // initWidget must run after setContentView because findViewById searches the dialog's
        // current content.
        initWidget();
    }

    /**
     * Looks up the five rows and makes this dialog their click listener; calling it again finds
     * the same views and only replaces the listener.
     */
    public void initWidget(){
        facebookLayout      = findViewById(R.id.layout_facebook);
        twitterLayout       = findViewById(R.id.layout_twitter);
        instagramLayout     = findViewById(R.id.layout_instagram);
        youtubeLayout       = findViewById(R.id.layout_youtube);
        tiktokLayout        = findViewById(R.id.layout_tiktok);
        facebookLayout      .setOnClickListener(this);
        twitterLayout       .setOnClickListener(this);
        instagramLayout     .setOnClickListener(this);
        youtubeLayout       .setOnClickListener(this);
        tiktokLayout        .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes follow row order: facebook 1, twitter 2, instagram 3, youtube 4, tiktok 5; other
        // ids are ignored.
        if(v.getId() == R.id.layout_facebook){
            this.dismiss();
            callback.onClick(1);
        }
        else if(v.getId() == R.id.layout_twitter){
            this.dismiss();
            callback.onClick(2);
        }
        else if(v.getId() == R.id.layout_instagram){
            this.dismiss();
            callback.onClick(3);
        }
        else if(v.getId() == R.id.layout_youtube){
            this.dismiss();
            callback.onClick(4);
        }
        else if(v.getId() == R.id.layout_tiktok){
            this.dismiss();
            callback.onClick(5);
        }
    }

    /**
     * Receives the link code 1 to 5 set in onClick.
     */
    public interface LinksClickCallback {
        void onClick(int which);
    }
}
