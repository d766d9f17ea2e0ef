/*
 * Bottom sheet for editing one recording's playback options: noise reduction, looping and speed.
 * The constructor only inflates the layout, so init must run before the dialog is used; it binds
 * the views, attaches the click and slider listeners and loads the current values through
 * initData. Each change is written into the shared VoiceInfo, persisted through
 * VoiceInfoDaoUtilsStore, then forwarded to the optional ListenerCallback and to the
 * AudioPlayItemView taken from the list item. The two boolean flags mirror the switch states, and
 * clicks toggle the flags rather than reading the switches.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.main.MainListItemView;

public class PlaySettingDialog extends BottomSheetDialog implements View.OnClickListener, Slider.OnSliderTouchListener {

  public Slider speedSlider;
  public ListenerCallback listenerCallback;
  public SwitchMaterial noiseReductionSwitch;
  public SwitchMaterial loopSwitch;
  public VoiceInfo voiceInfo;
  //降噪
  public boolean noiseReductionEnabled = false;
  //循环播放
  public boolean loopEnabled = false;
  public LinearLayout optionTitleLayout;
  public LinearLayout noiseReductionLayout;
  public LinearLayout loopLayout;
  public RelativeLayout optionTitleRelative;
  public ImageView backButton;
  /**
   * Passing FROM_DIALOG shows the relative title bar that holds the back button; FROM_ITEM, null
   * or any other value shows the linear title instead.
   */
  public final static String FROM_ITEM = "ITEM";
  public final static String FROM_DIALOG = "DIALOG";
  public AudioPlayItemView audioPlayItemView;

  public interface ListenerCallback {

    void updateVoiceInfo(VoiceInfo voiceInfo);

    // 设置降噪
    void noiseReduction(boolean enable);

    // 播放速度
    void speedChange(float speed);

    // 循环播放
    void loopEnable(boolean enable);
  }

  /**
   * A null voiceInfo is replaced by a new empty VoiceInfo, so the setters in setLoop,
   * setNoiseReduction and onStopTrackingTouch always have an object to write to.
   */
  public void init(VoiceInfo voiceInfo, String from, MainListItemView itemView) {
    this.voiceInfo = voiceInfo;
    if (voiceInfo == null) {
      this.voiceInfo = new VoiceInfo();
    }
    if (itemView != null) {
      audioPlayItemView = itemView.getAudioPlayItemView();
    }

    noiseReductionSwitch = findViewById(R.id.btn_ns);
    loopSwitch = findViewById(R.id.btn_loop);
    speedSlider = findViewById(R.id.slider_speed);
    noiseReductionLayout = findViewById(R.id.ly_ns);
    loopLayout = findViewById(R.id.ly_loop);

    if (speedSlider != null) {
      // Removing before adding keeps a single registration when init runs more than once on the
      // same dialog, so each release of the slider commits the speed once.
      speedSlider.removeOnSliderTouchListener(this);
      speedSlider.addOnSliderTouchListener(this);
    }
    optionTitleLayout = findViewById(R.id.ll_option_title);
    optionTitleRelative = findViewById(R.id.rl_option_title);
    backButton=findViewById(R.id.iv_back);

    // Calling equals on the constant keeps a null from value safe; it falls into the else branch.
    if (FROM_DIALOG.equals(from)){
      optionTitleLayout.setVisibility(View.GONE);
      optionTitleRelative.setVisibility(View.VISIBLE);
    }else {
      optionTitleLayout.setVisibility(View.VISIBLE);
      optionTitleRelative.setVisibility(View.GONE);
    }
    backButton.setOnClickListener(this);
    noiseReductionLayout.setOnClickListener(this);
    loopLayout.setOnClickListener(this);
    // The row and its switch share one handler, so tapping either one toggles the same flag.
    noiseReductionSwitch.setOnClickListener(this);
    loopSwitch.setOnClickListener(this);
    initData();
  }

  public PlaySettingDialog(@NonNull Context context) {
    super(context, R.style.BottomSheetDialogStyle);
    setContentView(R.layout.dialog_play_setting);
  }

  /**
   * 初始化数据
   */
  public void initData() {
    // Stored states other than 0 or 1 leave both the switch and its flag at their current values.
    // The stored speed is passed directly to the slider, so it has to fit the slider's configured
    // range.
    if (voiceInfo != null) {
      int voiceNoiseReductionState = voiceInfo.getIsNoiseReduction();
      int loopState = voiceInfo.getIsLoop();
      float speed = voiceInfo.getSpeed();
      speedSlider.setValue(speed);
      speedSlider.setClipToOutline(false);

      // 降噪
      if (voiceNoiseReductionState == 1) {
        noiseReductionSwitch.setChecked(true);
        noiseReductionEnabled = true;
      }
      if (voiceNoiseReductionState == 0) {
        noiseReductionSwitch.setChecked(false);
        noiseReductionEnabled = false;
      }

      // 循环
      if (loopState == 1) {
        loopSwitch.setChecked(true);
        loopEnabled = true;
      }
      if (loopState == 0) {
        loopSwitch.setChecked(false);
        loopEnabled = false;
      }
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();

    if (id == R.id.iv_back){
      dismiss();
    }
    if (id == R.id.btn_ns) {
      // A SwitchMaterial flips its own checked state before this handler runs, so setChecked only
      // confirms it. For example, with the flag false and the switch off, a tap turns the switch
      // on, the flag becomes true, and setChecked(true) changes nothing. A row tap does not touch
      // the switch, so here setChecked is what moves it.
      noiseReductionEnabled = !noiseReductionEnabled;
      noiseReductionSwitch.setChecked(noiseReductionEnabled);
      setNoiseReduction(noiseReductionEnabled);
      LogReportUtils.getInstance().report("click_play_setting_noise_down", null, null);
    } else if (id == R.id.ly_ns) {
      noiseReductionEnabled = !noiseReductionEnabled;
      noiseReductionSwitch.setChecked(noiseReductionEnabled);
      setNoiseReduction(noiseReductionEnabled);
      LogReportUtils.getInstance().report("click_play_setting_noise_down", null, null);
    } else if (id == R.id.btn_loop) {
      loopEnabled = !loopEnabled;
      loopSwitch.setChecked(loopEnabled);
      setLoop(loopEnabled);
      LogReportUtils.getInstance().report("click_play_setting_loop", null, null);
    } else if (id == R.id.ly_loop) {
      loopEnabled = !loopEnabled;
      loopSwitch.setChecked(loopEnabled);
      setLoop(loopEnabled);
      LogReportUtils.getInstance().report("click_play_setting_loop", null, null);
    }
  }

  /**
   * Nothing happens while dragging; the speed is committed only when the touch ends.
   */
  @Override
  public void onStartTrackingTouch(@NonNull Slider slider) {

  }

  /*
   * 设置回调
   * */
  public void setListenerCallBack(ListenerCallback callBack) {
    this.listenerCallback = callBack;
  }

  /*
   * 设置循环
   * */
  public void setLoop(boolean enable) {
    // Booleans are stored as 1 or 0, which are the same values initData reads back.
    voiceInfo.setIsLoop(enable ? 1 : 0);
    updateVoiceInfo(voiceInfo);
    if (listenerCallback != null) {
      listenerCallback.loopEnable(enable);
    }
    // This view exists only when init received a non-null list item view.
    if (audioPlayItemView!=null){
      audioPlayItemView.loopEnable(enable);
    }

  }

  /*
   * 设置降噪
   * */
  public void setNoiseReduction(boolean enable) {
    voiceInfo.setIsNoiseReduction(enable ? 1 : 0);
    updateVoiceInfo(voiceInfo);
    if (listenerCallback != null) {
      listenerCallback.noiseReduction(enable);
    }
    if (audioPlayItemView!=null){
      audioPlayItemView.noiseReduction(enable);
    }
  }

  /*
   * 更新数据库
   * */
  public void updateVoiceInfo(VoiceInfo voiceInfo) {
    // The whole VoiceInfo is written back, including any fields changed earlier.
    VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(voiceInfo);
  }

  @Override
  public void onStopTrackingTouch(@NonNull Slider slider) {
    // The speed is read from the slider on release, so a drag produces a single update instead of
    // one per step. It is pushed to the listeners before the record is persisted.
    voiceInfo.setSpeed(speedSlider.getValue());
    if (listenerCallback != null) {
      listenerCallback.speedChange(speedSlider.getValue());
    }
    if (audioPlayItemView!=null){
      audioPlayItemView.setSpeed(speedSlider.getValue());
    }
    updateVoiceInfo(voiceInfo);
  }
}
