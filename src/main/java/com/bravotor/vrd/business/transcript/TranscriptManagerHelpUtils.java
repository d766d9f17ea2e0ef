/*
 * Static helpers for transcription. They build per-recording cache file paths, turn recognizer
 * callbacks into a caller-owned list of ExtractorSentence, save that list as JSON and resolve the
 * transcription language. The recognizer callbacks come from AWS streaming, Vosk final and partial
 * results, and Whisper responses. Each callback either changes the list's last sentence or appends
 * a new one: the plain variants reuse an incomplete last sentence, and the paragraph variants keep
 * filling the last sentence until it reaches a word limit. saveTranscriptResult leaves out a
 * trailing incomplete sentence. Language codes are stored per recording under the MD5 of its file
 * path, with a global offline code as the fallback read first.
 */
package com.bravotor.vrd.business.transcript;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.EncryptionUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.bean.OnlineResponseInfo;
import com.bravotor.vrd.business.transcript.bean.VoskPartial;
import com.bravotor.vrd.business.transcript.bean.VoskResult;
import com.bravotor.vrd.entity.OnlineLanguageInfo;
import com.bravotor.vrd.entity.extractor.ExtractorCache;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.entity.extractor.ExtractorWord;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.LanguageSelectHelpUtil;
import com.bravotor.vrd.utils.VoiceSDKUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import software.amazon.awssdk.services.transcribestreaming.model.Alternative;
import software.amazon.awssdk.services.transcribestreaming.model.Item;
import software.amazon.awssdk.services.transcribestreaming.model.MediaEncoding;
import software.amazon.awssdk.services.transcribestreaming.model.Result;
import software.amazon.awssdk.services.transcribestreaming.model.StartStreamTranscriptionRequest;
import software.amazon.awssdk.services.transcribestreaming.model.TranscriptEvent;
import software.amazon.awssdk.services.transcribestreaming.model.TranscriptResultStream;

public class TranscriptManagerHelpUtils {
    /**
     * Public, mutable and shared by every caller of this class; it starts at 1.
     */
    public static int mUnlockParagraphCount = 1;

    // 未使用的向量数据
    static {
        new ArrayList<>(Arrays.asList(
                -1.110417,0.09703002,1.35658,0.7798632,-0.305457,-0.339204,
                0.6186931,-0.4521213,0.3982236,-0.004530723,0.7651616,0.6500852,
                -0.6664245,0.1361499,0.1358056,-0.2887807,-0.1280468,-0.8208137,
                -1.620276,-0.4628615,0.7870904,-0.105754,0.9739769,-0.3258137,
                -0.7322628,-0.6212429,-0.5531687,-0.7796484,0.7035915,1.056094,
                -0.4941756,-0.6521456,-0.2238328,-0.003737517,0.2165709,1.200186,
                -0.7737719,0.492015,1.160580,0.6135428,-0.7183084,0.3153541,
                0.3458071,-1.418189,-0.9624157,0.4168292,-1.627305,0.2742135,
                -0.6166027,0.1962581,-0.6406527,0.4372789,-0.4296024,0.4898657,
                -0.9531326,-0.2945702,0.7879696,-1.517101,-0.9344181,-0.5049928,
                -0.005040941,-0.4637912,0.8223695,-1.079849,0.8871287,-0.9732434,
                -0.5548235,1.879138,-1.452064,-0.1975368,1.550470,0.5941782,
                -0.5289700,1.368219,0.6782904,1.202505,-0.9256122,-0.9718158,
                -0.9570228,-0.5563112,-1.190490,-1.167985,2.606804,-2.261825,
                0.01340385,0.2526799,-1.125458,-1.575991,-0.363153,0.3270262,
                1.485984,-1.769565,1.541829,0.7293826,0.1743717,-0.4759418,
                1.523451,-2.487134,-1.824067,-0.6263670,0.7448186,-1.425648,
                0.3524166,-0.9903384,3.339342,0.4563958,-0.2876643,1.521635,
                0.9508078,-0.1398541,0.3867955,-0.7550205,0.6568405,0.09419366,
                -1.583935,1.306094,-0.3501927,0.1794427,-0.3768163,0.9683866,
                -0.2442541,-1.696921,-1.805600,-0.6803037,-1.842043,0.3069353,
                0.9070363,-0.486526
        ));
    }

    /**
     * Like the getters below it, this joins the recording's base name (extension removed) and a
     * fixed suffix inside Constants.RecordCachePath; getCachePath shows how.
     */
    public static String getTranscriptCorrectCachePath(String filePath) {
        return getCachePath(filePath, "transcript_correct.txt");
    }

    public static String getAgentCachePath(String filePath) {
       return getCachePath(filePath, "agent_chat.txt");
    }

    public static String getAudioChunkCachePath(String filePath) {
       return getCachePath(filePath, "(chunk_new).txt");
    }

    /**
     * Unlike its neighbours, this resolves inside the audioCompress subdirectory, and the caller
     * supplies the suffix.
     */
    public static String getAudioCompressCachePath(String name, String suffix) {
        return getAudioCachePath(name,suffix);
    }

    public static String getGeminiCachePath(String filePath) {
        return getCachePath(filePath, "gemini.txt");
    }

    public static String getParagraphTranscriptTextCachePath(String filePath) {
        return getCachePath(filePath, "paragraph_.txt");
    }

    public static String getOfflineTranscriptTextCachePath(String filePath) {
        return getCachePath(filePath, "offline_.txt");
    }

    /**
     * 获取转录结果的保存文件
     */
    public static String getTranscriptTextCachePath(String filePath) {
        return getCachePath(filePath, "(extractor).txt");
    }

    /**
     * 获取转录文本的概括保存文件
     */
    public static String getTranscriptTextSummaryCachePath(String filePath) {
        return getCachePath(filePath, "(extractor)_summary.txt");
    }

    /**
     * 获取缓存文件位置
     */
    public static String getCachePath(String name, String path) {
        return getCachePath(Constants.RecordCachePath, name, path);
    }

    /**
     * 获取指定目录下的缓存文件位置
     */
    public static String getCachePath(String dirPath, String name, String path) {
        // Creating the directory here lets callers write to the returned path straight away.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // With an empty name the suffix alone becomes the file name, for example
        // RecordCachePath/agent_chat.txt.
        if(TextUtils.isEmpty(name)) {
            return dirPath + File.separator + path;
        }

        File chatFile = new File(name);
        String fileName = chatFile.getName();

        // Only the last dot counts. For example, name "/sdcard/rec.v1.m4a" with path
        // "(extractor).txt" gives dirPath/rec.v1(extractor).txt, and a name with no dot keeps its
        // whole file name.
        int lastDotIndex = fileName.lastIndexOf(".");
        if(fileName.contains(".")) {
            fileName = fileName.substring(0, lastDotIndex);
        }

        return dirPath + File.separator + fileName + path;
    }

    /**
     * 获取音频压缩缓存文件位置
     */
    public static String getAudioCachePath(String name, String path) {
        return getCachePath(getAudioCachePathDir(), name, path);
    }

    public static String getAudioCachePathDir() {
        // The cache directory for compressed audio, which getAudioCachePath also uses and
        // clearAudioCompressCache prunes.
        return Constants.RecordCachePath + File.separator + "audioCompress";
    }

    /**
     * 清除缓存
     */
    public static void clearAudioCompressCache() {
        // Deletes only regular files that sit directly in the audioCompress directory and were
        // last modified more than seven days ago. Subdirectories and their contents are skipped.
        String extractorDir = getAudioCachePathDir();
        File dir = new File(extractorDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        String[] firstLevelFiles = dir.list();
        if(null == firstLevelFiles) {
            return;
        }

        for (String firstLevelFile : firstLevelFiles) {
            File file = new File(extractorDir + File.separator + firstLevelFile);
            if(!file.exists() || !file.isFile()) {
                continue;
            }

            long modifyTime = System.currentTimeMillis() - file.lastModified();
            // 7*24*3600 is 604800 as an int, and multiplying by 1000L turns it into the long
            // 604,800,000 ms, which avoids int overflow.
            if(modifyTime > 7*24*3600*1000L) FileUtils.deleteFile(extractorDir + File.separator + firstLevelFile);
        }
    }

    /**
     * 清除相关音频转录缓存
     */
    public static void clearAudioTransCache(String audioPath) {
        // Builds the same three paths the getters give for this audioPath, so the files removed
        // are the ones the transcript, offline transcript and "(compress).wav" writers used. Any
        // exception is printed and not thrown.
        try {
            String transCache = getTranscriptTextCachePath(audioPath);
            String offlineTransCache = getOfflineTranscriptTextCachePath(audioPath);
            String compressPath = getAudioCompressCachePath(audioPath, "(compress).wav");

            FileUtils.deleteFile(transCache);
            FileUtils.deleteFile(offlineTransCache);
            FileUtils.deleteFile(compressPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 配置转录配置
     */
    public static StartStreamTranscriptionRequest getTranscriptConfig(String language) {
        // The request tells AWS Transcribe to expect 16 kHz PCM audio and to tag each item with a
        // speaker label, which onAwsTranscript reads.
        return StartStreamTranscriptionRequest.builder()
                .languageCode(language)
                .mediaEncoding(MediaEncoding.PCM)
                .mediaSampleRateHertz(16000)
                .showSpeakerLabel(true)
                .build();
    }

    /**
     * 转录回调
     */
    public static void onAwsTranscript(TranscriptResultStream event, List<ExtractorSentence> dataList, @NotNull HashMap<String, Integer> awsSpeakerLabelMap) {
        // Turns one AWS transcript event into the list's current sentence. Partial results keep
        // rewriting the same incomplete sentence, and once a result arrives with isPartial false
        // the sentence is complete, so the next event starts a new one through
        // getOrCreateSentence. Only the first result and its first alternative are used.
        if (!(event instanceof TranscriptEvent) || null == dataList) {
            return;
        }

        List<Result> results = ((TranscriptEvent) event).transcript().results();
        if (results.size() <= 0) {
            return;
        }

        ExtractorSentence sentence = getOrCreateSentence(dataList);

        Result result = results.get(0);
        // Completion and times are set before the alternatives check, so an event with no
        // alternatives still updates them and keeps the old text.
        sentence.isComplete = !result.isPartial();
        sentence.startTime = DataUtils.doubleToLong(result.startTime());
        sentence.endTime = DataUtils.doubleToLong(result.endTime());

        List<Alternative> alternatives = result.alternatives();
        if (alternatives.size() <= 0) {
            return;
        }

        Alternative alternative = alternatives.get(0);
        String transcript = alternative.transcript();
        if (!TextUtils.isEmpty(transcript)) {

            sentence.transcript = transcript;
            List<Item> items = alternative.items();

            ArrayList<ExtractorWord> words = new ArrayList<>();
            if (items.size() > 0) {

                if(sentence.isComplete) {//说话人只在确认结果时才进行更新
                    String speakerLabel = items.get(0).speaker();
                    if (awsSpeakerLabelMap.containsKey(speakerLabel)) {
                        sentence.speakerLabel = "" + awsSpeakerLabelMap.get(speakerLabel);
                    } else {
                        // Labels get numbers in the order they first appear: the first unseen
                        // label maps to "0" when the map is empty, the next to "1", and so on. The
                        // map is owned by the caller so the numbering carries across events.
                        Integer speakerId = awsSpeakerLabelMap.size();
                        awsSpeakerLabelMap.put(speakerLabel, speakerId);
                        sentence.speakerLabel = "" + speakerId;
                    }

                    LogUtils.d("TranscriptManagerHelpUtils", "onAwsTranscript: " + sentence.speakerLabel, "---", transcript);
                }

                // Words are rebuilt from all items through ItemConsumer with offset 0. They
                // replace the previous word list only when items is non-empty.
                items.forEach(new ItemConsumer(words, 0));

                sentence.extractorWordList = words;
            }
        }
    }

    /**
     * Adds one Whisper response to a paragraph-style list. duration is the offset of the current
     * audio chunk, and it is added to the response's relative times so they line up with the whole
     * recording.
     */
    public static void onWhisperParagraphTranscript(OnlineResponseInfo responseInfo, List<ExtractorSentence> dataList, long duration, int unlockCount) {
        if(null == responseInfo || null == dataList) return;
        if(TextUtils.isEmpty(responseInfo.text)) return;

        long start = duration + DataUtils.doubleToLong(responseInfo.start_time);
        int size = dataList.size();
        ExtractorSentence sentence = null;
        if(size > 0) {
            sentence = dataList.get(size - 1);
        }
        // The word count splits the last transcript on single spaces. When it reaches
        // getRandomMaxWordCount(unlockCount, 1), a new paragraph sentence (type 1, online) is
        // started. Below the limit the text goes onto the last sentence, whatever its type.
        if(null == sentence || sentence.transcript.split(" ").length >= ExtractorCache.getRandomMaxWordCount(unlockCount,1)) {//一定范围内不分段
            sentence = new ExtractorSentence();
            sentence.startTime = start;
            sentence.type = 1;
            sentence.isOnline = true;
            dataList.add(sentence);
        }

        sentence.isComplete = true;
        // Text is joined with no separator, so "Hello" then " world" gives "Hello world" only if
        // the response carries its own leading space.
        sentence.transcript = (TextUtils.isEmpty(sentence.transcript) ? "" : sentence.transcript) + responseInfo.text;
        sentence.endTime = duration + DataUtils.doubleToLong(responseInfo.end_time);
    }

    /**
     * 转录回调
     */
    public static void onVoskTranscript(VoskResult result, List<ExtractorSentence> dataList) {
        // A final Vosk result fills the current sentence, replacing any partial text it held, and
        // marks it complete.
        if(null == result || null == dataList) return;
        if(TextUtils.isEmpty(result.text)) return;

        ExtractorSentence sentence = getOrCreateSentence(dataList);

        sentence.isComplete = true;
        sentence.transcript = result.text;

        List<VoskResult.WordInfo> infoList = result.result;
        if(null != infoList && infoList.size() > 0) {
            applyVoskWords(result.result, sentence);
        } else {
            // A final result without word timings removes the sentence instead of keeping text
            // with no times. That includes a sentence that earlier partials had been filling.
            dataList.remove(sentence);
        }
    }

    /**
     * 临时转录回调
     */
    public static void onVoskTranscript(VoskPartial partial, List<ExtractorSentence> dataList) {
        // A partial Vosk result overwrites the current incomplete sentence each time. An empty
        // partial_result leaves the times and words from the previous partial in place.
        if (null == partial || TextUtils.isEmpty(partial.partial) || null == dataList) return;

        ExtractorSentence sentence = getOrCreateSentence(dataList);
        sentence.isComplete = false;
        sentence.transcript = partial.partial;
        applyVoskWords(partial.partial_result, sentence);
    }

    /**
     * Adds a final Vosk result to a paragraph sentence. Both the text and the words are appended,
     * and every time is shifted by duration.
     */
    public static void onVoskParagraphTranscript(VoskResult result, List<ExtractorSentence> dataList, long duration, int unlockCount) {
        if(null == result || null == dataList) return;
        if(TextUtils.isEmpty(result.text)) return;

        ExtractorSentence sentence = getOrCreateParagraphSentence(unlockCount, dataList);
        sentence.isComplete = true;
        // Pieces are joined with ".", so an existing "good morning" plus "let's start" becomes
        // "good morning.let's start".
        sentence.transcript = (TextUtils.isEmpty(sentence.transcript) ? "" : sentence.transcript + ".") + result.text;

        List<VoskResult.WordInfo> infoList = result.result;
        if(null != infoList && infoList.size() > 0) {
            List<VoskResult.WordInfo> words = result.result;
            ArrayList<ExtractorWord> wordList = new ArrayList<>();
            if (null != words && words.size() > 0) {
                List<ExtractorWord> extractorWordList = sentence.extractorWordList;
                // The start time is taken only from the first words a paragraph receives. The end
                // time moves forward with each result.
                if (null == extractorWordList || extractorWordList.size() == 0) {
                    sentence.startTime = DataUtils.doubleToLong(words.get(0).start) + duration;
                }
                sentence.endTime = DataUtils.doubleToLong(words.get(words.size() - 1).end) + duration;
                words.forEach(new OffsetWordConsumer( duration, wordList));
                if (null != extractorWordList) {
                    extractorWordList.addAll(wordList);
                } else {
                    sentence.extractorWordList = wordList;
                }
            }
        }
    }

    /**
     * Replaces the sentence's words and sets its times from the first word's start and the last
     * word's end. Null or empty input leaves the sentence unchanged.
     */
    public static void applyVoskWords(List<VoskResult.WordInfo> words, ExtractorSentence sentence) {
        ArrayList<ExtractorWord> wordList = new ArrayList<>();
        if(null != words && words.size() > 0) {
            sentence.startTime = DataUtils.doubleToLong(words.get(0).start);
            sentence.endTime = DataUtils.doubleToLong(words.get(words.size() - 1).end);
            // DispatchConsumer's kind 0 is the unshifted word conversion
            words.forEach(new OffsetWordConsumer(0, wordList));
            sentence.extractorWordList = wordList;
        }
    }

    /**
     * Builds a display snapshot that shows a Vosk partial result on top of the confirmed
     * paragraphs. dataList itself only changes when getOrCreateParagraphSentence appends a new
     * paragraph sentence. The same cache object is returned, with its data replaced.
     */
    public static ExtractorCache onVoskParagraphTranscript(VoskPartial partial, List<ExtractorSentence> dataList, ExtractorCache cache, long duration, int unlockCount) {
        if (null == partial || TextUtils.isEmpty(partial.partial) || null == dataList || null == cache) return cache;
        // A fresh list on every call, so stale snapshots never pile up in cache.data.
        cache.data = new ArrayList<>();

        ExtractorSentence sentence = getOrCreateParagraphSentence(unlockCount, dataList);
        // The partial text goes onto a clone, so dataList keeps only confirmed text and the next
        // partial starts again from the stored transcript.
        ExtractorSentence newSentence = sentence.clonePart();
        newSentence.isComplete = false;
        newSentence.transcript = (TextUtils.isEmpty(sentence.transcript) ? "" : sentence.transcript) + partial.partial;

        // A paragraph with no start time yet takes it from the partial's first word, shifted by
        // duration.
        if (newSentence.startTime == 0) {
            List<VoskResult.WordInfo> words = partial.partial_result;
            if(null != words && words.size() > 0) newSentence.startTime = (long) (duration + words.get(0).start);
        }

        cache.data.addAll(dataList);
        // getOrCreateParagraphSentence has left dataList non-empty with the paragraph sentence
        // last, so this removes exactly that sentence before its clone takes its place.
        cache.data.remove(cache.data.size() - 1);
        cache.data.add(newSentence);
        return cache;
    }

    /**
     * 获取或创建转录句子
     */
    public static ExtractorSentence getOrCreateSentence(List<ExtractorSentence> dataList) {
        // Returns the last sentence if it is still incomplete; otherwise it appends and returns a
        // new empty one. A null list gives null and nothing is created.
        ExtractorSentence dataBean = null;
        if (null != dataList) {
            int size = dataList.size();
            if (size > 0) {
                dataBean = dataList.get(size - 1);
            }

            if (null == dataBean || dataBean.isComplete) {
                dataBean = new ExtractorSentence();
                dataList.add(dataBean);
            }
        }
        return dataBean;
    }

    /**
     * 获取或创建转录句子（段阅读用）
     */
    public static ExtractorSentence getOrCreateParagraphSentence(int unlockCount, List<ExtractorSentence> dataList) {
        // Paragraph version. The last sentence is reused unless it is complete and holds at least
        // getRandomMaxWordCount(unlockCount, 1) words. For example, with a limit of 30, a complete
        // sentence with 32 words starts a new type 1 sentence, while an incomplete one is always
        // reused.
        ExtractorSentence dataBean = null;
        if (null != dataList) {
            int size = dataList.size();
            if (size > 0) {
                dataBean = dataList.get(size - 1);
            }

            if (null == dataBean || (dataBean.isComplete && null != dataBean.extractorWordList && dataBean.extractorWordList.size() >= ExtractorCache.getRandomMaxWordCount(unlockCount,1))) {
                dataBean = new ExtractorSentence();
                dataBean.type = 1;
                dataList.add(dataBean);
            }
        }
        return dataBean;
    }

    public static void saveTranscriptResult(ExtractorCache cache, String cachePath, boolean isComplete) {
        // Writes the cache as JSON to cachePath. Nothing is written for a null or empty cache, or
        // when only an incomplete sentence is present.
        if (null == cache || null == cache.data || cache.data.isEmpty()) return;
        LogUtils.d("TranscriptManagerHelpUtils", "saveTranscriptResult: " + cache.isBrowsed);
        ExtractorCache copy = cache.cloneEntity();

        // saveData is a new list, so dropping the trailing incomplete sentence leaves cache.data
        // as it is. Only the last sentence is checked.
        List<ExtractorSentence> saveData = new ArrayList<>(cache.data);
        ExtractorSentence tempSentence = saveData.get(saveData.size() - 1);
        if (!tempSentence.isComplete) {
            saveData.remove(tempSentence);
        }

        if(saveData.size() == 0) return;

        ExtractorSentence lastSentence = saveData.get(saveData.size() - 1);
        copy.isComplete = isComplete;
        copy.data = saveData;
        // The saved end time is the end of the last complete sentence, not of any partial text
        // that followed.
        copy.endTime = lastSentence.endTime;
        try {
            // Any thread whose name contains "main" hands the write to a new thread. Other
            // threads write the JSON synchronously.
            if (Thread.currentThread().getName().contains("main")) {
                new Thread(() -> FileUtils.saveStringToFile(cachePath, JsonUtil.getInstance().toJson(copy))).start();
            } else {
                FileUtils.saveStringToFile(cachePath, JsonUtil.getInstance().toJson(copy));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveVoiceLanguageCode(VoiceInfo voiceInfo, String languageCode) {
        if (null == voiceInfo || TextUtils.isEmpty(languageCode)) return;
        // The per-recording language is keyed by the MD5 of the file path, the same key that
        // getExtractorLanguageCode reads.
        SharedPreferencesUtils.putString(VrdApplication.getInstance(), EncryptionUtils.MD5Encrypt(voiceInfo.getFilePath()), languageCode);
    }

    public static void clearExtractorLanguageCode(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        // Storing an empty string counts as unset, because getExtractorLanguageCode falls back on
        // an empty value.
        SharedPreferencesUtils.putString(VrdApplication.getInstance(), EncryptionUtils.MD5Encrypt(filePath), "");
    }

    public static void saveExtractorLanguageCode(VoiceInfo voiceInfo, String languageCode) {
        if (null == voiceInfo || TextUtils.isEmpty(languageCode)) return;
        SharedPreferencesUtils.putString(VrdApplication.getInstance(), EncryptionUtils.MD5Encrypt(voiceInfo.getFilePath()), languageCode);

        // Also becomes the global offline language, which getLanguageCode checks before anything
        // else.
        SettingUtils.setOfflineLanguageCode(languageCode);
    }

    /**
     * 离线转录添加语言
     */
    public static String getExtractorLanguageCode(VoiceInfo voiceInfo) {
        // Returns the recording's stored language if there is one. Otherwise it resolves a
        // language through getLanguageCode and stores it for this recording, but only when
        // voiceInfo is non-null.
        if (null != voiceInfo) {
            String value = SharedPreferencesUtils.getString(VrdApplication.getInstance(), EncryptionUtils.MD5Encrypt(voiceInfo.getFilePath()), "");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        String languageCode = getLanguageCode();
        //对于新语音保存一个离线语言状态
        saveExtractorLanguageCode(voiceInfo, languageCode);
        return languageCode;
    }


    public static String getCountryLanguageCode() {
        // Falls back to "en-US" when the online language list is empty or no entry matches.
        String language = "en-US";

        List<OnlineLanguageInfo> list = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
        if(null == list || list.isEmpty()) return language;

        String country = Locale.getDefault().getCountry();
        for (OnlineLanguageInfo info : list) {
            String code = info.getLanguage_code();
            // The part after the first '-' is compared with the device country, so "fr-CA" matches
            // country "CA"; a code without '-' is compared whole. The first match in list order
            // wins.
            code = code.substring(info.getLanguage_code().indexOf("-") + 1);
            if(TextUtils.equals(code, country)) {
                language = info.getLanguage_code();
                break;
            }
        }
        return language;
    }

    public static String getLanguageCode() {
        // Order of choice: the stored offline code, then the country match if no item was ever
        // checked (-1), then the checked item's default code if it is in the online list, and
        // otherwise the country match.
        String language;
        String languageCode = SettingUtils.getOfflineLanguageCode();
        if (!TextUtils.isEmpty(languageCode)) {//离线语言优先
            return languageCode;
        }

        int code = SettingUtils.getItemCheckState();
        if (code == -1) {//未设置过默认使用国家地域

            return getCountryLanguageCode();
        }

        List<OnlineLanguageInfo> list = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
        if(null == list || list.isEmpty()) return getCountryLanguageCode();

        language = SettingUtils.defaultLanguageCode(code);
        for (OnlineLanguageInfo info : list) {
            if(null != info && info.getLanguage_code().equals(language)) {
                // Storing the chosen code means later calls return early from the first branch.
                SettingUtils.setOfflineLanguageCode(language);
                return language;
            }
        }

        return getCountryLanguageCode();
    }

    public static double cosineSimilarity(List<Double> vector1, List<Double> vector2) {
        // Returns dot(a, b) / (|a|·|b|). For example, [1, 0] and [1, 1] give 1 / (1 · √2) ≈
        // 0.7071. Null or empty input returns 0.0.
        if (vector1 == null || vector2 == null || vector1.size() == 0 || vector2.size() == 0) {
            return 0.0;
        }

        double dotProduct = 0.0;
        double norm1 = 0.0;
        double norm2 = 0.0;

        for (int i = 0; i < vector1.size(); i++) {
            dotProduct += vector1.get(i) * vector2.get(i);
            norm1 += Math.pow(vector1.get(i), 2);
            norm2 += Math.pow(vector2.get(i), 2);
        }

        norm1 = Math.sqrt(norm1);
        norm2 = Math.sqrt(norm2);

        return dotProduct / (norm1 * norm2);
    }

    public static boolean getExtractorWay() {
        String languageCode = getLanguageCode();
        // True only when VoiceSDKUtils accepts the current language as an Amazon language and the
        // device runs API level 26 (Android O) or higher.
        return VoiceSDKUtils.isAmazonLanguage(languageCode) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
