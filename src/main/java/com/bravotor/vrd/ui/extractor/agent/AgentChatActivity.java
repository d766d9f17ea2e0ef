/*
 * Runs the chat screen for one recording. The recording comes from a JSON string in the bundle
 * passed to isBundleValid, or from the database when a notification supplies a voiceId extra.
 * initData asks the presenter for the transcript language and starts the chat through initChats.
 * The presenter calls back through the view contract: refreshChats redraws the list,
 * isCanSendMessage gates sending and the stop-generating bar, and toMDFileResult passes an
 * exported Markdown file on to sharing. Edits and file exports go through startActivityForResult,
 * with editingInfo, editingPosition, pendingExportInfo and downloadType holding state until
 * onActivityResult runs.
 */
package com.bravotor.vrd.ui.extractor.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.pay.util.PayConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.recorder.notification.NotificationUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.StringUtils;
import com.bravotor.util.SystemInteroperabilityUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.ChatTaskManager;
import com.bravotor.vrd.dialog.ChatBottomShareDialog;
import com.bravotor.vrd.dialog.DownloadChatDialog;
import com.bravotor.vrd.dialog.TranscriptInterceptDialog;
import com.bravotor.vrd.ui.edit.MdEditorActivity;
import com.bravotor.vrd.ui.extractor.adapter.ChatAdapter;
import com.bravotor.vrd.utils.KeyboardUtils;

import java.io.File;
import java.util.List;

public class AgentChatActivity extends BaseActivity<AgentChatPresenter>
    implements IAgentChatContract.IAgentChatView, View.OnClickListener {
  /**
   * Request code that show passes to startActivityForResult, so the calling activity receives this
   * screen's result under 300.
   */
  public static final int REQUEST_CHAT_CODE = 300;
  public RecyclerView chatRecyclerView;
  public ChatAdapter chatAdapter;
  public LinearLayoutManager layoutManager;
  public EditText inputEditText;
  public LinearLayout sendButton, stopGeneratingLayout;
  public MaterialButton chatBackButton;
  public LanguageInfo languageInfo;
  public VoiceInfo voiceInfo;
  /**
   * Set by the presenter through isCanSendMessage. The send button is enabled only when this is
   * true and the input has text.
   */
  public boolean canSendMessage = true;
  /**
   * Makes the keyboard scroll happen once each time the keyboard opens. Without it, every layout
   * pass while the keyboard is up would scroll to the bottom again.
   */
  public boolean keyboardShown = false;
  public View contentView;
  public int downloadType;
  /**
   * Holds the item chosen for export and, with downloadType, the chosen format. The document
   * picker answers later under request code 1001, and onActivityResult reads both then.
   */
  public AgentChatInfo pendingExportInfo;
  /**
   * Together with editingPosition, remembers which chat item the editor was opened for, so the
   * result under 1004 can update that item.
   */
  public AgentChatInfo editingInfo;
  public int editingPosition;

  /**
   * Refuses to open while ChatTaskManager holds tasks and none of them is keyed by this
   * recording's id. For example, with a task running for id 7, opening id 9 shows the
   * summary_executing toast, while opening id 7 goes ahead. An empty task map always allows
   * opening.
   */
  public static void show(Activity activity, VoiceInfo voiceInfo) {
    if (!ChatTaskManager.getInstance().mTaskMap.isEmpty()) {
      if (ChatTaskManager.getInstance().mTaskMap.get(voiceInfo.getId() + "") == null) {
        ToastUtils.showShort(activity,
            activity.getResources().getString(R.string.summary_executing));
        return;
      }
    }
    Intent intent = new Intent(activity, AgentChatActivity.class);
    intent.putExtra("VOICE_INFO_KEY", JsonUtil.getInstance().toJson(voiceInfo));
    activity.startActivityForResult(intent, REQUEST_CHAT_CODE);
  }

  @Override public final IPresenter createPresenter(Context context) {
    return new AgentChatPresenter(context, this);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.btn_back) {
      onBackPressed();
    } else if (v.getId() == R.id.ll_stop_generating) {
      getPresenter().stopGenerate();
    } else if (v.getId() == R.id.tv_loading_retry) {
      getPresenter().reUploadVoice();
    } else if (v.getId() == R.id.btn_send) {
      sendChatMessage();
    }
  }

  /**
   * Parse failures are only printed and the method returns true in every case, so voiceInfo can
   * stay null here; initData checks for that.
   */
  @Override public final boolean isBundleValid(Bundle bundle) {
    try {
      if (bundle != null) {
        String voiceInfoJson = bundle.getString("VOICE_INFO_KEY");
        voiceInfo = JsonUtil.getInstance().fromJson(voiceInfoJson, VoiceInfo.class);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  @Override public final void initWidget() {
    // Notification launch path: status 0 is reported as progress, 1 as success and any other value
    // as fail. The recording is then reloaded from the database by id, replacing any recording
    // parsed from the bundle.
    String voiceId = getIntent().getStringExtra("voiceId");
    int status = getIntent().getIntExtra("status", 0);
    if (!TextUtils.isEmpty(voiceId)) {
      String reportStr = "progress";
      if (status == 0) {
        reportStr = "progress";
      } else if (status == 1) {
        reportStr = "success";
      } else {
        reportStr = "fail";
      }
      LogReportUtils.getInstance().reportNew("gemini_page_summary_notify_click",
          "option", reportStr);
      voiceInfo = VoiceInfoDaoUtilsStore.getInstance().queryById(Long.valueOf(voiceId));
      if (voiceInfo == null) return;
    }

    // Clears notification 400 unless summary initialization for this recording is still in
    // progress.
    if (!ChatTaskManager.getInstance().isInitSummary(voiceInfo.getId() + "")) {
      NotificationUtils.clearNotification(VrdApplication.getInstance(), 400);
    }

    contentView = findViewById(android.R.id.content);
    chatBackButton = findViewById(R.id.btn_back);
    chatRecyclerView = findViewById(R.id.rv_chat);
    inputEditText = findViewById(R.id.et_input);
    sendButton = findViewById(R.id.btn_send);
    stopGeneratingLayout = findViewById(R.id.ll_stop_generating);

    chatAdapter = new ChatAdapter();
    chatAdapter.setListener(chatItemClickListener);
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    chatRecyclerView.setLayoutManager(layoutManager);
    chatRecyclerView.setAdapter(chatAdapter);

    chatBackButton.setOnClickListener(this);
    stopGeneratingLayout.setOnClickListener(this);
    sendButton.setOnClickListener(this);

    inputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        setSendButtonEnabled(!TextUtils.isEmpty(charSequence) && canSendMessage);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // Registered here and removed in onDestroy, so the listener does not outlive the activity.
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    // 初始化按钮状态
    setSendButtonEnabled(!TextUtils.isEmpty(inputEditText.getText().toString().trim()) && canSendMessage);
  }

  /**
   * Stops without loading any chats if there is no recording or the presenter finds no transcript
   * language. The recording is attached to languageInfo before initChats, so the presenter
   * receives both in one object.
   */
  @Override public final void initData() {
    if (voiceInfo == null) return;
    languageInfo = getPresenter().getVoiceTranscriptLanguage(voiceInfo);
    if (languageInfo == null) return;
    languageInfo.voiceInfo = voiceInfo;
    getPresenter().initChats(languageInfo);
  }

  @Override public final boolean shouldUseLightStatusBar() {
    return true;
  }

  @Override public final int getLayoutId() {
    return R.layout.activity_agent_chat_view;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Works in the callback that runs once the adapter has taken the new list. It re-notifies the
   * last three items at most: with 5 items, start is 2 and count is 3; with 2 items, start is 0
   * and count is 2. It then scrolls to the last item.
   */
  @Override public void refreshChats(List<AgentChatInfo> chats) {
    LogUtil.d("ChatAdapter", "refreshChats: chats=" + chats.size());
    chatAdapter.submitList(chats, () -> {
      int itemCount = chatAdapter.getItemCount();
      // 计算后3条消息的范围
      int start = Math.max(0, itemCount - 3);
      int count = Math.min(3, itemCount - start);
      try {
        // When the second-to-last chat has act 10, the change is sent with the "progress_update"
        // payload so the adapter can do a partial rebind; otherwise the rows are rebound in full.
        if (chats.size() >= 2 && chats.get(chats.size() - 2).getAct() == 10) {
          chatAdapter.notifyItemRangeChanged(start, count, "progress_update");
        } else {
          chatAdapter.notifyItemRangeChanged(start, count);
        }
        // 滚动到最后一条
        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  @Override public void finishPage() {
    onBackPressed();
  }

  /**
   * Detaches the layout listener, then stops and destroys the presenter. Any exception here is
   * only printed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    try {
      contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
      getPresenter().stopTask();
      getPresenter().destroy();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * While summary initialization is still running, leaving the screen sends status 0 for this
   * recording through ChatTaskManager.
   */
  @Override public final void onPause() {
    super.onPause();
    if (getPresenter().isInitSummarying())
      if (voiceInfo != null) {
        ChatTaskManager.getInstance().sendNotifyReceiver(0, voiceInfo.getId() + "");
      }
  }

  /**
   * Each callback forwards the action to the presenter and logs it. Items with act 1 are reported
   * as summary and all others as chat.
   */
  public final ChatAdapter.OnChatItemClickListener chatItemClickListener = new ChatAdapter.OnChatItemClickListener() {
    @Override public void onFeedback(AgentChatInfo info, boolean liked) {
      getPresenter().feedLike(liked);
    }

    @Override public void onCopyClick(AgentChatInfo info) {
      if (info == null || TextUtils.isEmpty(info.getContent())) {
        ToastUtils.showShort(VrdApplication.getInstance(), R.string.copy_fail);
      } else {
        StringUtils.copyToClipboard(info.getContent(), VrdApplication.getInstance());
        ToastUtils.showShort(VrdApplication.getInstance(), R.string.copy_success);
      }
      if (info != null) {
        LogReportUtils.getInstance().reportNew("online_content_analysis_option",
            "from",
            info.getAct() == 1 ? "gemini_summary" : "gemini_chat"
            , "click",
            "copy");
        if (info.getAct() == 1) {
          LogReportUtils.getInstance().reportNew("gemini_page_summary_copy", null, null);
        }
      }
    }

    @Override public void onRefreshClick(AgentChatInfo info) {
      getPresenter().reRefresh(info);
      if (info != null)
        LogReportUtils.getInstance().reportNew("online_content_analysis_option",
            "from",
            info.getAct() == 1 ? "gemini_summary" : "gemini_chat"
            , "click"
            , "refresh");
    }

    // Position and item are stored before the editor opens, because the edited text comes back
    // only later through onActivityResult under 1004.
    @Override public void onEditor(AgentChatInfo info, int itemPosition) {
      editingPosition = itemPosition;
      editingInfo = info;
      MdEditorActivity.show(AgentChatActivity.this, info.getContent());
      LogReportUtils.getInstance().reportNew("gemini_page_summary_edit","option","click");
    }

    @Override public void onFailRefreshClick(AgentChatInfo info) {
      getPresenter().reRefresh(info);
      if (info != null) {
        // A reload after a failure is reported together with the recording's file id, with the
        // reason fixed as network error.
        LogReportUtils.getInstance()
            .reportNew("online_content_analysis_reload", "from",
                info.getAct() == 1 ? "summary" : "gemini", "fileid",
                voiceInfo.getS3FileId(), "reason", "network error");
      }
    }

    @Override public void onReUpload(AgentChatInfo info) {
      getPresenter().reUploadVoice();
    }

    @Override public void onDingClick(AgentChatInfo info) {
      getPresenter().ding(info);
      ToastUtils.showToast(AgentChatActivity.this,
          getResources().getString(R.string.send_to_transcription));
      if (info != null) {
        LogReportUtils.getInstance().reportNew("online_content_analysis_option",
            "from",
            info.getAct() == 1 ? "gemini_summary" : "gemini_chat"
            , "click",
            "pin");

        if (info.getAct() == 1) {
          LogReportUtils.getInstance().reportNew("gemini_page_summary_pin", null, null);
        }
      }
    }

    // Email asks the presenter for a Markdown file with type 2 and share asks with type 1.
    // toMDFileResult later sends type 1 to the system share sheet and any other type to email.
    @Override public void onShareClick(AgentChatInfo info) {
      ChatBottomShareDialog bottomSheetDialog =
          new ChatBottomShareDialog(AgentChatActivity.this, info.getContent());
      bottomSheetDialog.setOnDownloadListener(new ChatBottomShareDialog.OnItemClickListener() {
        @Override
        public void onEmail() {
          getPresenter().contentToMDFile(2, info.getContent());
        }

        @Override
        public void onShare() {
          getPresenter().contentToMDFile(1, info.getContent());
        }

        @Override
        public void onDownload() {
          DownloadChatDialog downloadDialog = new DownloadChatDialog(AgentChatActivity.this, new DownloadChatDialog.OnDownloadTypeListener() {
            @Override
            public void onDownloadType(int type) {
              // Type 1 creates a text/plain ".txt" document and any other type a ".md" markdown
              // document, named after the item id; for example, id 42 with type 1 gives "42.txt".
              // The item is kept in pendingExportInfo because the picker's answer arrives under
              // 1001.
              downloadType=type;
              pendingExportInfo = info;
              Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
              intent.addCategory(Intent.CATEGORY_OPENABLE);
              intent.setType(downloadType == 1 ? "text/plain" : "text/markdown");
              intent.putExtra(Intent.EXTRA_TITLE, pendingExportInfo.id + (downloadType == 1 ? ".txt" : ".md"));
              startActivityForResult(intent, 1001);
            }
          });
          downloadDialog.show();
        }
      });
      bottomSheetDialog.show();
    }
  };

  /**
   * For SKU types 2 and 3, sending is blocked when the presenter reports unreported usage time
   * greater than zero and the available balance is below it. Type 2 checks the Gemini time and
   * type 3 checks the new total time. For example, 120 unreported against 60 available shows the
   * purchase dialog, and the typed text stays in the input. Other SKU types send without this
   * check.
   */
  public final void sendChatMessage() {
    int skuType = PayUtils.getSKUType();
    if (skuType == 2) {
      if (getPresenter().getUnReportTime() > 0
          && PayUtils.getAvailableGeminiTime() < getPresenter().getUnReportTime()) {
        new TranscriptInterceptDialog(this, 1, new TranscriptInterceptDialog.TranscriptCloudClickListener() {
          @Override public void onCancel() {
            LogReportUtils.getInstance().reportNew("gemini_dialog", "click", "cancel");
          }

          @Override public void onGo() {
            PayConfigManager.getInstance().openSubPageNew(AgentChatActivity.this);
            LogReportUtils.getInstance().reportNew("gemini_dialog", "click", "buy");
          }
        }).show();
        return;
      }
    } else if (skuType == 3) {
      if (getPresenter().getUnReportTime() > 0
          && PayUtils.getAvailableNewTotalTime() < getPresenter().getUnReportTime()) {
        new TranscriptInterceptDialog(this, 1, new TranscriptInterceptDialog.TranscriptCloudClickListener() {
          @Override public void onCancel() {
            LogReportUtils.getInstance().reportNew("gemini_dialog", "click", "cancel");
          }

          @Override public void onGo() {
            PayConfigManager.getInstance().openSubPageNew(AgentChatActivity.this);
            LogReportUtils.getInstance().reportNew("gemini_dialog", "click", "buy");
          }
        }).show();
        return;
      }
    }
    // Clearing the input fires the TextWatcher, which disables the send button until new text is
    // typed.
    getPresenter().sendMessage(inputEditText.getText().toString());
    inputEditText.setText("");
    KeyboardUtils.hideKeyboard(inputEditText);
  }

  /**
   * The stop-generating bar is hidden only when sending is allowed and summary initialization is
   * not running; in every other case it is shown.
   */
  @Override public void isCanSendMessage(Boolean canSend) {
    this.canSendMessage=canSend;
    setSendButtonEnabled(canSend && !TextUtils.isEmpty(inputEditText.getText().toString()));
    if (canSend && !getPresenter().isInitSummarying()) {
      stopGeneratingLayout.setVisibility(View.GONE);
    } else {
      stopGeneratingLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A disabled button stays visible at 0.4 alpha and stops taking clicks.
   */
  public final void setSendButtonEnabled(boolean enabled) {
    sendButton.setClickable(enabled);
    if (enabled) {
      sendButton.setAlpha(1.0f);
    } else {
      sendButton.setAlpha(0.4f);
    }
  }

  /**
   * The keyboard counts as open when the part hidden below the visible frame is more than 15% of
   * the root height. For example, with a root of 2000 and a visible bottom of 1200, 800 is above
   * 300, so the keyboard is open. A 100-pixel navigation bar stays below 300 and counts as closed.
   */
  public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override public void onGlobalLayout() {
      LogUtil.d("ChatAdapter", "onGlobalLayout");
      Rect r = new Rect();
      contentView.getWindowVisibleDisplayFrame(r);
      int screenHeight = contentView.getRootView().getHeight();
      int keypadHeight = screenHeight - r.bottom;

      if (keypadHeight > screenHeight * 0.15) {
        // 软键盘弹出
        LogUtil.d("ChatAdapter", "onGlobalLayout: 软键盘弹出");
        if (!keyboardShown) {
          keyboardShown = true;

          layoutManager.scrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
        }
      } else {
        // 软键盘收起
        LogUtil.d("ChatAdapter", "onGlobalLayout: 软键盘收起");
        keyboardShown = false;
      }
    }
  };

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored for every request code.
    if (resultCode != RESULT_OK) return;

    switch (requestCode) {
      case 1004: // 编辑页面返回
        String editedText = data.getStringExtra("data");
        if (!TextUtils.isEmpty(editedText)) {
          getPresenter().editChatContent(editingInfo, editedText);
          // The presenter stores the edit, and the item is also changed in place. The same list
          // instance is submitted again, so the explicit notify in the callback is what redraws
          // that row. A position past the end of the list skips the update on screen.
          final int position = editingPosition;
          List<AgentChatInfo> currentList = chatAdapter.getCurrentList();
          if (currentList != null && !currentList.isEmpty() && position < currentList.size()) {
            AgentChatInfo item = currentList.get(position);
            item.setContent(editedText);
            // 提交更新后的列表
            chatAdapter.submitList(currentList, () -> {
              chatAdapter.notifyItemRangeChanged(position, 1);
            });
          }
        }
        break;
      case 1000:
        // Retries the send only if the input still holds non-blank text; the quota checks in
        // sendChatMessage run again.
        if (!TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
          sendChatMessage();
        }
        break;
      case 1001: // 导出文件保存
        // Writes the stored content to the document the user picked, in the format stored in
        // downloadType.
        if (pendingExportInfo != null && !TextUtils.isEmpty(pendingExportInfo.getContent())) {
          getPresenter().saveContentToUri(data.getData(),pendingExportInfo.getContent(),downloadType);
        }
        break;
    }
  }

  /**
   * Type 1 opens the system share sheet with the Markdown file. Any other type sends an email that
   * also passes the recording's file path and title.
   */
  @Override public void toMDFileResult(int shareType, File file) {
    if (shareType == 1) {
      SystemInteroperabilityUtils.shareToSystem(this, file.getPath() ,"text/markdown",file.getName());
    } else {
      SystemInteroperabilityUtils.shareToGmail(this, voiceInfo.getFilePath(), file.getPath(),
          voiceInfo.getTitle(), "", "text/markdown", null);
    }
  }
}
