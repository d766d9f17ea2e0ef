/*
 * Builds and shows the app's list-style dialogs from an int type code. getDialogItems fills one
 * static list per type the first time it is asked, then returns that same shared list on every
 * later call, so all dialogs of a type share one set of entries. showDialog pairs those entries
 * with a title, a row layout and a view-holder class to build a ListItemDialog; showMiddleDialog
 * does the same for ListMiddleDialog, and showAlterDialog hands off to ListAlertDialog. Each show
 * method shows the dialog before returning it, and returns null for type codes it does not handle.
 */
package com.bravotor.plat.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.bravotor.plat.ui.R;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.plat.ui.adapter.viewholder.dialog.IconTitleViewHolder;
import com.bravotor.plat.ui.adapter.viewholder.dialog.LogoTitleViewHolder;
import com.bravotor.plat.ui.adapter.viewholder.dialog.RadioViewHolder;
import com.bravotor.plat.ui.adapter.viewholder.dialog.SubRadioTitleHolder;
import com.bravotor.plat.ui.adapter.viewholder.dialog.TitleViewHolder;
import com.bravotor.plat.ui.dialog.callback.ListItemDialogCallback;
import com.bravotor.plat.ui.dialog.callback.ListMiddleDialogCallback;
import com.bravotor.plat.ui.entity.DialogListItemEntity;
import com.bravotor.plat.ui.entity.DialogMiddleEntity;
import com.bravotor.plat.ui.entity.em.DialogItemType;

import listener.DialogCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ListItemDialog工厂
 */
public class DialogFactory {

    /** ListItem 下载菜单 */
    public static final int LIST_ITEM_DIALOG_SAVA_FILE = 0;

    /** ListItem 分享菜单 */
    public static final int LIST_ITEM_DIALOG_SHARE_FILE = 1;

    /** ListItem 编辑菜单 */
    public static final int LIST_ITEM_DIALOG_EDITE_FILE = 2;

    /** ListItem 添加链接 */
    public static final int LIST_ITEM_DIALOG_Links_FILE = 3;

    /** ListItem 类型菜单 */
    public static final int LIST_ITEM_DIALOG_TYPE_FILE = 4;

    /** ListItem 主题设置 */
    public static final int LIST_ITEM_DIALOG_SUBJECT_FILE = 5;

    /** ListItem 重命名 */
    public static final int LIST_ITEM_DIALOG_RENAME_FILE = 6;


    /** 保存菜单项 */
    public static final List<DialogListItemEntity> sSaveDialogItemEntities = new ArrayList<>();

    /** 分享菜单项 */
    public static final List<DialogListItemEntity> sShareDialogItemEntities = new ArrayList<>();

    /** 编辑菜单项 */
    public static final List<DialogListItemEntity> sEditDialogItemEntities = new ArrayList<>();

    /** 添加链接菜单项 */
    public static final List<DialogListItemEntity> sLinksDialogItemEntities = new ArrayList<>();

    /** 类型分类菜单项 */
    public static final List<DialogListItemEntity> sTypeDialogItemEntities = new ArrayList<>();

    /** 主题设置菜单项 */
    public static final List<DialogMiddleEntity> sSubjectDialogItemEntities = new ArrayList<>();



    /** 重命名 */
    public static final List<DialogMiddleEntity> sRenameDialogItemEntities = new ArrayList<>();



    /**
     * 获取 ListItemDialog 菜单项
     * @param type {@link DialogFactory} 常量
     * @return 菜单列表项
     */
    public static List<DialogListItemEntity> getDialogItems(int type){
        // Each case fills its list only while it is empty, so the first call builds the entries
        // and later calls return the same list object. Anything a caller adds to or removes from
        // it changes what every later dialog of that type shows, and clearing it makes the next
        // call rebuild the defaults.
        switch (type){
            case LIST_ITEM_DIALOG_SAVA_FILE:{
                if (sSaveDialogItemEntities.size() <= 0) {
                    // Save entries in display order: download to device, upload to Google Drive,
                    // send by Gmail; all three pass false as the last flag.
                    sSaveDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_device, R.string.download_to_device, DialogItemType.DOWNLOAD_T0_DEVICE, false));
                    sSaveDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_drive, R.string.upload_to_google_drive, DialogItemType.UPLOAD_TO_GOOGLE_DRIVE, false));
                    sSaveDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_gmail, R.string.send_by_gmail, DialogItemType.SEND_BY_GMAIL, false));
                }
                return sSaveDialogItemEntities;
            }
            case LIST_ITEM_DIALOG_SHARE_FILE:{
                if (sShareDialogItemEntities.size() <= 0) {
                    sShareDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_share,R.string.share,DialogItemType.SHARE,false));
                    sShareDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_save, R.string.save, DialogItemType.SAVE, false));
                    sShareDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_rename, R.string.rename, DialogItemType.RENAME, false));
                    sShareDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_cover, R.string.change_cover, DialogItemType.CHANGE_COVER, false));
                    // Delete is the only share entry that passes true as the last flag.
                    sShareDialogItemEntities.add(new DialogListItemEntity(R.drawable.ic_delete, R.string.delete_lowercase_letter, DialogItemType.DELETE, true));
                }   return sShareDialogItemEntities;
            }
            case LIST_ITEM_DIALOG_Links_FILE:{
                if (sLinksDialogItemEntities.size() <= 0) {
                    // Link entries take their icons from mipmap resources, while the save and
                    // share entries use drawables.
                    sLinksDialogItemEntities.add(new DialogListItemEntity(R.mipmap.ic_facebook,R.string.facebook,DialogItemType.FACEBOOK,false));
                    sLinksDialogItemEntities.add(new DialogListItemEntity(R.mipmap.ic_twitter,R.string.twitter,DialogItemType.TWITTER,false));
                    sLinksDialogItemEntities.add(new DialogListItemEntity(R.mipmap.ic_instagram,R.string.instagram,DialogItemType.INSTAGRAM,false));
                    sLinksDialogItemEntities.add(new DialogListItemEntity(R.mipmap.ic_youtube,R.string.youtube,DialogItemType.YOUTUBE,false));
                    sLinksDialogItemEntities.add(new DialogListItemEntity(R.mipmap.ic_tiktok,R.string.tiktok,DialogItemType.TIKTOK,false));
                }   return sLinksDialogItemEntities;
            }
            case LIST_ITEM_DIALOG_TYPE_FILE:{
                if (sTypeDialogItemEntities.size() <= 0) {
                    // Type-filter entries pass 0 as the icon id; the TYPE dialog draws them with
                    // the radio row layout and RadioViewHolder.
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.all, DialogItemType.ALL, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.link, DialogItemType.LINK, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.text, DialogItemType.TEXT, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.wifi, DialogItemType.WIFI, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.business_card, DialogItemType.BUSINESS_CARD, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.pdf, DialogItemType.PDF, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.mp3, DialogItemType.MP3, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.image, DialogItemType.IMAGE, false));
                    sTypeDialogItemEntities.add(new DialogListItemEntity(0, R.string.video, DialogItemType.VIDEO, false));
                }   return sTypeDialogItemEntities;
            }
            case LIST_ITEM_DIALOG_EDITE_FILE:{
                if (sEditDialogItemEntities.size() <= 0) {
                    // Edit entries also pass 0 as the icon id, which matches the text-only row
                    // that showDialog uses for EDIT.
                    sEditDialogItemEntities.add(new DialogListItemEntity(0, R.string.qr_code_style, DialogItemType.QR_Code_Style, false));
                    sEditDialogItemEntities.add(new DialogListItemEntity(0, R.string.generated_content, DialogItemType.Generated_Content, false));
                }   return sEditDialogItemEntities;
            }
            // SUBJECT, RENAME and any unknown code reach this branch and get an immutable empty
            // list, so adding to the result throws UnsupportedOperationException.
            default: return Collections.emptyList();
        }
    }

    /**
     * 获得弹出窗口
     * @param context   上下文
     * @param type      弹出窗口类型
     * @param data      需要传递的数据
     * @param callback  弹窗回调
     * @param <T>       需要传递的数据类型
     */
    public static <T> AppCompatDialog showDialog(Context context, int type , T data , DialogCallback<T> callback) {
        // SAVE, SHARE and EDIT throw when the callback is not a ListItemDialogCallback, while
        // LINKS and TYPE return null in that case. SUBJECT, RENAME and unknown codes fall out of
        // the switch to the final null.
        switch (type){
            case LIST_ITEM_DIALOG_SAVA_FILE: {
                // A null callback also fails instanceof, so passing null for SAVE throws here.
                if (!(callback instanceof ListItemDialogCallback)) {
                    throw new RuntimeException("callback params error, you need set ListItemDialogCallback  ");
                }else{
                    // The double cast through the raw Class type is needed because a class literal
                    // such as IconTitleViewHolder.class cannot be cast straight to a parameterized
                    // Class. The compiler accepts it as an unchecked cast and nothing is checked
                    // at run time, as with the callback cast. SAVE is the only ListItemDialog
                    // built with true as the third argument.
                    ListItemDialog<T> dialog = new ListItemDialog<>(context,
                                                                                     context.getString(R.string.save),
                                                                                     true,
                                                                                     getDialogItems(LIST_ITEM_DIALOG_SAVA_FILE),
                                                                                     (ListItemDialogCallback<T>) callback,
                                                                                     data ,
                                                                                     R.layout.item_dialog_icon_text ,
                                                                (Class<BaseViewHolder<DialogListItemEntity>>) (Class) IconTitleViewHolder.class);
                    // The dialog is already showing when the caller receives it.
                    dialog.show();
                    return dialog;
                }
            }
            case LIST_ITEM_DIALOG_SHARE_FILE:{
                if(!(callback instanceof ListItemDialogCallback)){
                    throw new RuntimeException("callback params error, you need set ListItemDialogCallback  ");
                }else{
                    // SHARE uses the app string as its title and the same icon-and-text row layout
                    // and holder as SAVE.
                    ListItemDialog<T> dialog = new ListItemDialog<>(context,
                                                                                     context.getString(R.string.app),
                                                                                     false,
                                                                                     getDialogItems(LIST_ITEM_DIALOG_SHARE_FILE),
                                                                                     (ListItemDialogCallback<T>) callback,
                                                                                     data ,
                                                                                     R.layout.item_dialog_icon_text ,
                                                                (Class<BaseViewHolder<DialogListItemEntity>>) (Class) IconTitleViewHolder.class);
                    dialog.show();
                    return dialog;
                }
            }
            case LIST_ITEM_DIALOG_EDITE_FILE:{
                if (!(callback instanceof ListItemDialogCallback)) {
                    throw new RuntimeException("callback params error, you need set ListItemDialogCallback  ");
                }else{
                    // EDIT uses the text-only row layout with TitleViewHolder.
                    ListItemDialog<T> dialog = new ListItemDialog<>(context,
                                                                                     context.getString(R.string.edit),
                                                                                     false,
                                                                                     getDialogItems(LIST_ITEM_DIALOG_EDITE_FILE),
                                                                                     (ListItemDialogCallback<T>) callback,
                                                                                      data ,
                                                                                     R.layout.item_dialog_text ,
                                                                (Class<BaseViewHolder<DialogListItemEntity>>) (Class) TitleViewHolder.class);
                    dialog.show();
                    return dialog;
                }
            }
            case LIST_ITEM_DIALOG_Links_FILE:{
                if (!(callback instanceof ListItemDialogCallback)) {
                    // Unlike SAVE, SHARE and EDIT, a wrong or null callback here yields null
                    // instead of an exception, so callers must check the result for null.
                    return null;
                } else {
                    // LINKS uses the logo row layout and LogoTitleViewHolder to show the mipmap
                    // icons.
                    ListItemDialog<T> dialog = new ListItemDialog<>(context,
                                                                         context.getString(R.string.add_more_links),
                                                                         false,
                                                                         getDialogItems(LIST_ITEM_DIALOG_Links_FILE),
                                                                         (ListItemDialogCallback<T>) callback,
                                                                         data ,
                                                                         R.layout.item_dialog_logo_text ,
                                                    (Class<BaseViewHolder<DialogListItemEntity>>) (Class) LogoTitleViewHolder.class);
                    dialog.show();
                    return dialog;
                }
            }
            case LIST_ITEM_DIALOG_TYPE_FILE:{
                if (!(callback instanceof ListItemDialogCallback)) {
                    return null;
                } else {
                    // TYPE is titled with the type_by string and shows its entries as radio rows.
                    ListItemDialog<T> dialog = new ListItemDialog<>(context,
                                                                         context.getString(R.string.type_by),
                                                                         false,
                                                                         getDialogItems(LIST_ITEM_DIALOG_TYPE_FILE),
                                                                         (ListItemDialogCallback<T>) callback,
                                                                         data ,
                                                                         R.layout.item_dialog_radio_text ,
                                                    (Class<BaseViewHolder<DialogListItemEntity>>) (Class) RadioViewHolder.class);
                    dialog.show();
                    return dialog;
                }
            }

        }
        // Reached for SUBJECT, RENAME and any code outside 0 to 6; nothing is shown.
        return null;
    }



    /**
     * Builds the centered ListMiddleDialog variants. RENAME passes null entries, 0 as the layout
     * and null as the holder class; SUBJECT fills sSubjectDialogItemEntities on first use and
     * passes that shared list with the sub-radio row layout. A callback that is not a
     * ListMiddleDialogCallback, including null, gives null, as does any other type code.
     */
    public static <T> Dialog showMiddleDialog(Context context, int type , T data , DialogCallback<T> callback){
        switch (type){
            case LIST_ITEM_DIALOG_RENAME_FILE:{
                if (callback instanceof ListMiddleDialogCallback) {
                    // RENAME is the only middle dialog built with true as the third argument.
                    Dialog dialog = new ListMiddleDialog<>(context,
                                             context.getString(R.string.rename),
                                            true,
                                                       null,
                                            (ListMiddleDialogCallback<T>) callback,
                                                       data,
                                                       0,
                                                       null);
                    dialog.show();
                    return dialog;
                }else{
                    return null;
                }
            }
            case  LIST_ITEM_DIALOG_SUBJECT_FILE:{
                if (callback instanceof ListMiddleDialogCallback) {
                    String title = context.getString(R.string.subject);
                    // 首次使用时填充主题设置项
                    if(sSubjectDialogItemEntities.size() <= 0){
                        // Three security options in display order: WPA/WPA2, WEP, None; all start
                        // with false as the last flag.
                        sSubjectDialogItemEntities.add(new DialogMiddleEntity(R.string.wpa_wpa_2,DialogItemType.WPA_WPA_2,false));
                        sSubjectDialogItemEntities.add(new DialogMiddleEntity(R.string.wep,DialogItemType.WEP,false));
                        sSubjectDialogItemEntities.add(new DialogMiddleEntity(R.string.none,DialogItemType.None,false));
                    }
                    // The static list itself is passed in, so this dialog sees any changes that
                    // earlier callers made to it.
                    Dialog dialog = new ListMiddleDialog<>(context,
                            title,
                            false,
                            sSubjectDialogItemEntities ,
                            (ListMiddleDialogCallback<T>) callback,
                            data,
                            R.layout.item_dialog_sub_radio_text,
                                (Class<BaseViewHolder<DialogMiddleEntity>>) (Class) SubRadioTitleHolder.class);
                    dialog.show();
                    return dialog;
                }else{
                    return null;
                }
            }
        }
        // Reached for every code except RENAME and SUBJECT; nothing is shown.
        return null;
    }


    /**
     * 弹出显示Alter
     */
    public static AlertDialog showAlterDialog(Context context,int type){
        // Shows platform AlertDialogs through ListAlertDialog: SUBJECT opens the single-choice
        // security list and RENAME opens the text-input dialog. The returned object carries the
        // title, while the window on screen is the one ListAlertDialog's builder creates. Any
        // other code returns null without showing anything.
        switch (type){
            case LIST_ITEM_DIALOG_SUBJECT_FILE:{
                ListAlertDialog alertDialog = new ListAlertDialog(context, context.getString(R.string.subject));
                alertDialog.ShowAlertDialogSub();
                return alertDialog;
            }
            case LIST_ITEM_DIALOG_RENAME_FILE:{
                ListAlertDialog alertDialog = new ListAlertDialog(context, context.getString(R.string.rename));
                alertDialog.ShowAlertDialogRen();
                return alertDialog;
            }
        }
        return null;
    }

}
