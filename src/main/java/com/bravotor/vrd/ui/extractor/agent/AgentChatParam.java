/*
 * Carries a transcript language together with an AgentChatModule status callback. With the
 * no-argument constructor, both fields stay null.
 */
package com.bravotor.vrd.ui.extractor.agent;

import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.vrd.business.transcript.AgentChatModule;

public class AgentChatParam {
  public LanguageInfo languageInfo;
  public AgentChatModule.StatusCallback statusCallback;

  public AgentChatParam(LanguageInfo languageInfo, AgentChatModule.StatusCallback statusCallback) {
    this.languageInfo = languageInfo;
    this.statusCallback = statusCallback;
  }

  public AgentChatParam() {
  }
}
