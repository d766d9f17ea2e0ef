/*
 * Plain holder for a transcript status callback, a language choice and an action code. All fields
 * are public and unchecked.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.vrd.business.transcript.AiTranscriptManager;

public class TranscriptParam {
   public AiTranscriptManager.TranscriptStatusCallback mTranscriptStatusCallback;
   public LanguageInfo languageInfo;
   public int action;
}
