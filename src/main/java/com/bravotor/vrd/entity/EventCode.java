/*
 * Holds the fixed strings that name tracked user actions and outcomes, the parameter keys that go
 * with them, the texts those keys can carry, and a small set of metric path codes. Every field is
 * a static final constant, so callers read the fields directly and need no instance and no order
 * of calls. Event names sit on the outer class, EventKey holds parameter names, EventValue holds
 * parameter values, and MetricCode holds path segments that getMetricUrl joins onto a shared
 * prefix. The String fields are compile-time constants, so Java copies their text into each class
 * that uses them, and a changed value only takes effect in classes rebuilt after the change.
 */
package com.bravotor.vrd.entity;

/**
 * Serves only as a namespace: it has no instance fields and no method other than the static
 * getMetricUrl, so nothing depends on constructing it. In each numbered EVENT_ field the number is
 * a sequence label only, and callers receive the string, not the field name, so find an event by
 * its text rather than by its number.
 */
public class EventCode {

    /**
     * 事件上传
     * <p>
     * EventKey 指上传的key值
     */

    public static final String EVENT_000 = "app_exp"; // Exception
    /**
     * The numbered names run in order from here, with EVENT_000 above as the exception name. A new
     * name in this run takes the next unused number, and the number says nothing about the text.
     */
    public static final String EVENT_001 = "cold_start"; // 冷启动
    public static final String EVENT_002 = "home_page"; // 进入主页
    public static final String EVENT_003 = "click_search_entrance"; // 点击搜索入口
    public static final String EVENT_004 = "click_system_menu"; // 点击系统菜单
    public static final String EVENT_005 = "click_system_menu_setting"; // 点击系统菜单_设置
    public static final String EVENT_006 = "click_setting_format"; // 点击设置_格式
    public static final String EVENT_007 = "click_setting_sampling_rate"; // 点击设置_采样速率
    public static final String EVENT_008 = "click_setting_bit_rate"; // 点击设置_比特率
    public static final String EVENT_009 = "click_setting_voice"; // 点击设置_声音效果
    public static final String EVENT_010 = "click_setting_storage_location"; // 点击设置_存储位置
    public static final String EVENT_011 = "click_list_voice"; // 点击列表_语音
    public static final String EVENT_012 = "click_add_recorder";  //点击添加录音
    /**
     * The recording-screen names from EVENT_013 to EVENT_024 share the click_ prefix, while
     * EVENT_025 to EVENT_028 drop it. Strings compare exactly, so the prefix, the underscores and
     * the case are all part of the name.
     */
    public static final String EVENT_013 = "click_pause_recording";  //点击录制中_暂停
    public static final String EVENT_014 = "click_resume_recording"; //点击录制中_继续录音
    public static final String EVENT_015 = "click_back_recording";  //点击录制中_返回
    public static final String EVENT_016 = "click_back_storage_recording";  //点击录制中_存储录音
    public static final String EVENT_017 = "click_back_discard_recording";  //点击返回录制中_丢弃
    public static final String EVENT_018 = "click_back_cancel_recording";  //点击返回录制中_取消
    public static final String EVENT_019 = "click_to_background_recording";  //点击录制中_转后台
    public static final String EVENT_020 = "click_to_lock_screen_recording";  //点击录制中_转入锁屏
    public static final String EVENT_021 = "click_drag_voice_track_recording";  //点击录制中_拖动声音波轨
    public static final String EVENT_022 = "click_loop_recording";  //点击录制中_循环
    public static final String EVENT_023 = "click_speed_recording_count";  //点击录制中_倍速获取个数
    public static final String EVENT_024 = "click_speed_recording";  //点击录制中_倍速
    public static final String EVENT_025 = "exchange_background_recording";  //后台录制时_切换到后台
    public static final String EVENT_026 = "lock_screen_recording";  //后台录制时_切入锁屏
    public static final String EVENT_027 = "seek_forward_recording";  //后台录制时_快进
    public static final String EVENT_028 = "seek_back_recording";  //后台录制时_快退
    public static final String EVENT_029 = "click_menu_recording";  //锁屏录制时_菜单
    public static final String EVENT_030 = "voice_duration"; //获取不同的语音时长
    /**
     * EVENT_031 to EVENT_036 and EVENT_037 to EVENT_042 cover the same six actions, share through
     * details, once for the list and once for the play screen. A list action and its play-screen
     * twin therefore stay separate names.
     */
    public static final String EVENT_031 = "listFile_share"; // 分享
    public static final String EVENT_032 = "listFile_setas"; // 设为铃声
    public static final String EVENT_033 = "listFile_rename"; // 重命名
    public static final String EVENT_034 = "listFile_edit"; // 编辑
    public static final String EVENT_035 = "listFile_delete"; // 删除
    public static final String EVENT_036 = "listFile_details"; // 详细信息
    public static final String EVENT_037 = "audioPlay_share"; // 播放界面分享
    public static final String EVENT_038 = "audioPlay_setas"; // 播放界面设为铃声
    public static final String EVENT_039 = "audioPlay_rename"; // 播放界面重命名
    public static final String EVENT_040 = "audioPlay_edit"; // 播放界面编辑
    public static final String EVENT_041 = "audioPlay_delete"; // 播放界面删除
    public static final String EVENT_042 = "audiaoPlay_details"; // 播放界面详细信息
    public static final String EVENT_043 = "edit_clickTrack"; // 编辑页能量柱点击
    public static final String EVENT_044 = "edit_deleteMiddle"; // 编辑页_删除中间段
    public static final String EVENT_045 = "edit_deleteSides"; // 编辑页_删除两端
    public static final String EVENT_046 = "edit_save"; // 编辑页_保存
    public static final String EVENT_047 = "edit_back"; // 编辑页_返回
    public static final String EVENT_048 = "edit_back_cancel"; // 弹窗退出弹窗_取消
    public static final String EVENT_049 = "edit_back_abandon"; // 弹窗退出弹窗_放弃
    public static final String EVENT_050 = "edit_back_save"; // 弹窗退出弹窗_保存并退出
    public static final String EVENT_051 = "edit_save_new"; // 弹窗保存弹窗_不覆盖原文件
    public static final String EVENT_052 = "edit_save_conver"; // 弹窗保存弹窗_覆盖原文件
    public static final String EVENT_053 = "record_save"; // 录音界面_保存
    public static final String EVENT_054 = "rating_btn"; // 评论弹窗rating界面_rating按钮
    /**
     * Its text differs from EVENT_182 (rating_ versus rate_). Both describe a rating dialog being
     * shown, yet they stay two distinct names.
     */
    public static final String EVENT_055 = "rating_dialog_show"; // 评论弹窗展示
    public static final String EVENT_056 = "listFile_open_with"; // 列表_打开方式
    public static final String EVENT_057 = "audioPlay_open_with"; // 播放界面_打开方式
    public static final String EVENT_058 = "click_add_upload"; //点击添加上传
    public static final String EVENT_059 = "click_default_title_format"; // 点击默认标题格式
    public static final String EVENT_060 = "default_record_screen";//默认录音界面
    public static final String EVENT_061 = "default_play_screen";//默认播放界面
    public static final String EVENT_062 = "click_start_record";//首次打开点击“立即录音”
    public static final String EVENT_063 = "click_import";//首次打开点击“添加文件”
    public static final String EVENT_064 = "click_import_local_files";//首次打开点击“添加文件”>本地文件
    public static final String EVENT_065 = "click_import_video";//首次打开点击“添加文件”>导入视频
    public static final String EVENT_066 = "click_import_from_google_drive";//首次打开点击“添加文件”>从Google云端硬盘导入
    public static final String EVENT_067 = "click_text_to_speech";//首次打开点击“文本转语音”
    public static final String EVENT_068 = "click_recycle";// 主界面点击回收站
    public static final String EVENT_069 = "click_setting";// 主界面点击设置
    public static final String EVENT_070 = "click_search";// 主界面点击搜索
    public static final String EVENT_071 = "click_sort";// 主界面_排序
    public static final String EVENT_072 = "click_delete_item";// 主界面_删除item
    public static final String EVENT_073 = "click_more";// 主界面_更多按钮
    public static final String EVENT_074 = "click_change_icon";// 主界面_设置icon按钮
    public static final String EVENT_075 = "click_play_setting";// 播放界面_更多设置
    public static final String EVENT_076 = "click_list_start_or_pause";// 主界面_点击播放或者暂停
    public static final String EVENT_077 = "click_audio_share";// 播放界面_点击share按钮
    public static final String EVENT_078 = "click_expand_play";// 主界面_展开播放
    public static final String EVENT_079 = "click_rename_in_dialog";// 主界面_dialog重命名按钮
    public static final String EVENT_080 = "click_edit";// 主界面_edit
    public static final String EVENT_081 = "click_share_in_dialog";// 主界面_dialog内share
    public static final String EVENT_082 = "click_continue";// 主界面_录制继续
    public static final String EVENT_083 = "click_transcript";// 播放界面_点击转换
    public static final String EVENT_084 = "click_voice_remove";// 播放界面_降噪
    public static final String EVENT_085 = "click_background_music";// 播放界面_背景音乐
    public static final String EVENT_086 = "click_changer";// 播放界面_变声
    public static final String EVENT_087 = "click_change_cover_in_dialog";// 播放界面_切换封面
    public static final String EVENT_088 = "click_compress";// 主界面_压缩
    public static final String EVENT_089 = "click_details";// 主列表_详情界面
    public static final String EVENT_090 = "click_delete_in_dialog";// 主界面_dialog内删除按钮
    /**
     * EVENT_091 to EVENT_096 form a set of six, one per sort choice: name, date and duration, each
     * in two directions. A new sort order would need its own name added to this set.
     */
    public static final String EVENT_091 = "select_sort_by_name_a2z";// 排序_选择按名称A-Z
    public static final String EVENT_092 = "select_sort_by_name_z2a";// 排序_选择按名称Z-A
    public static final String EVENT_093 = "select_sort_by_date_newest_first";// 排序_选择按日期-最新优先
    public static final String EVENT_094 = "select_sort_by_date_oldest_first";// 排序_选择按日期-最旧优先
    public static final String EVENT_095 = "select_sort_by_duration_short_first";// 排序_选择按时长-短优先
    public static final String EVENT_096 = "select_sort_by_duration_long_first";// 排序_选择按时长-长优先
    public static final String EVENT_097 = "click_share_to";//分享_点击to
    public static final String EVENT_098 = "click_share_save_location";//分享_点击存储位置
    public static final String EVENT_099 = "click_share_upload_google_drive";//分享_点击上传谷歌云盘
    public static final String EVENT_100 = "click_share_send_gmail";//分享_点击发送谷歌邮件
    public static final String EVENT_101 = "click_share_setting_to";//分享_设置to share
    public static final String EVENT_102 = "click_share_open method";//分享_点击打开方式
    public static final String EVENT_103 = "click_play_setting_noise_down";//音频播放进入后 点击降噪
    public static final String EVENT_104 = "click_play_setting_loop";//音频播放进入后 点击进度条 点击循环按钮
    public static final String EVENT_105 = "click_edit_cut";//音频编辑界面点击切割
    public static final String EVENT_106 = "click_edit_Split";//音频编辑界面点击拆分
    public static final String EVENT_107 = "click_edit_merge";//音频编辑界面点击合并
    public static final String EVENT_108 = "click_edit_sound";//音频编辑界面点击音效
    public static final String EVENT_109 = "click_edit_pitch";//音频编辑界面点击音调
    public static final String EVENT_110 = "click_edit_speed";//音频编辑界面点击倍速
    public static final String EVENT_111 = "click_setting_sub";//点击设置_订阅
    public static final String EVENT_112 = "click_item_restore";//回收站列表_还原按钮
    public static final String EVENT_113 = "click_edit_save";// 音频编辑界面_保存
    public static final String EVENT_114 = "click_edit_back";// 音频编辑界面_返回
    public static final String EVENT_115 = "click_edit_play";// 音频编辑界面_pause/play
    public static final String EVENT_116 = "click_edit_split_btn";// 音频编辑界面_拆分
    public static final String EVENT_117 = "click_edit_merge_btn";// 音频编辑界面_合并
    public static final String EVENT_118 = "click_edit_all_apply";// 音频编辑界面_应用到所有
    public static final String EVENT_119 = "click_edit_reset";// 音频编辑界面_reset
    public static final String EVENT_120 = "click_edit_delete";// 音频编辑界面_删除
    public static final String EVENT_121 = "click_edit_zoom_out";// 音频编辑界面_缩小
    public static final String EVENT_122 = "click_edit_zoom_in";// 音频编辑界面_放大
    public static final String EVENT_123 = "click_edit_left";// 音频编辑界面_左剪切
    public static final String EVENT_124 = "click_edit_right";// 音频编辑界面_右剪切
    public static final String EVENT_125 = "click_edit_check_trim";// 音频编辑界面_剪切 trim
    public static final String EVENT_126 = "click_edit_check_cut";// 音频编辑界面_剪切的cut
    public static final String EVENT_127 = "click_done";// 转写或者重新转写界面_点击done
    public static final String EVENT_128 = "click_extractor";// 列表界面_click Transcript
    public static final String EVENT_129 = "click_extractor_setting";// 转写界面_点击setting
    public static final String EVENT_130 = "click_extractor_google_drive";// 转写界面_点击Google drive
    public static final String EVENT_131 = "click_extractor_play";// 转写界面_播放/暂停
    public static final String EVENT_132 = "click_extractor_quit";// 转写界面_点击右侧退出按钮
    public static final String EVENT_133 = "click_extractor_forward";// 转写界面_点击右侧forward按钮
    public static final String EVENT_134 = "click_extractor_noise";// 转写界面_点击右侧noise按钮
    public static final String EVENT_135 = "click_summary_button";// 转写界面_List界面sum按钮
    public static final String EVENT_136 = "click_extractor_back";// 转写界面_点击左上角返回
    public static final String EVENT_137 = "click_extractor_rename";// 转写界面_点击右侧rename按钮
    public static final String EVENT_138 = "click_summary_google_drive";// 转写界面_点击右侧Summary界面GoogleDrive
    public static final String EVENT_139 = "click_extractor_rename_add";// 系统重命名界面_点击Add按钮
    public static final String EVENT_140 = "click_extractor_rename_clear";// 系统重命名界面_点击清除按钮
    public static final String EVENT_141 = "audio_edit_save";// 音频编辑保存
    public static final String EVENT_142 = "transcript_success";// 转写页面_转写成功
    public static final String EVENT_143 = "audio_record_save";// 录音保存
    public static final String EVENT_144 = "item_expand_split_cut";// 列表展开项_拆分剪切

    // STT 及音频录制相关
    public static final String EVENT_145 = "STT_START";
    /**
     * From EVENT_145 many texts switch to upper case with underscores, while some in this block,
     * EVENT_159 to EVENT_162 and EVENT_174, stay lower case. Because the strings compare exactly,
     * the case of each text belongs to its name.
     */
    public static final String EVENT_146 = "STT_SUCCESS";
    public static final String EVENT_147 = "STT_FAIL";
    public static final String EVENT_148 = "STT_END";
    public static final String EVENT_149 = "AUDIO_RECORD_ERROR";
    public static final String EVENT_150 = "AUDIO_CONTINUE_DIALOG_SHOW";
    public static final String EVENT_151 = "AUDIO_CONTINUE_DIALOG_CONTINUE";
    public static final String EVENT_152 = "AUDIO_CONTINUE_DIALOG_DISCARD";
    public static final String EVENT_153 = "AUDIO_RECORD_NO_VOICE";
    /**
     * A failure to get a key has its own name per service: EVENT_154 for AWS and EVENT_163 for
     * Microsoft.
     */
    public static final String EVENT_154 = "GET_AWS_KEY_FAILED";
    public static final String EVENT_155 = "CLICK_DARK_MODE";
    public static final String EVENT_156 = "CLICK_SOUND_SOURCE";
    public static final String EVENT_157 = "CLICK_LANGUAGE";
    public static final String EVENT_158 = "SET_DARK_MODE";
    public static final String EVENT_159 = "transcript_summary_start";
    public static final String EVENT_160 = "transcript_takeaway_start";
    public static final String EVENT_161 = "transcript_todo_list_start";
    public static final String EVENT_162 = "transcript_switch_speaker";
    public static final String EVENT_163 = "GET_MICROSOFT_KEY_FAILED";
    /**
     * EVENT_164 to EVENT_166 give the AWS run its own start, processing and success names. These
     * are separate from the general STT_ names in EVENT_145 to EVENT_148, which also include a
     * fail and an end name.
     */
    public static final String EVENT_164 = "AWS_STT_START";
    public static final String EVENT_165 = "AWS_STT_SUCCESS";
    public static final String EVENT_166 = "AWS_STT_PROCESSING";
    public static final String EVENT_167 = "DIALOG_DOWNLOAD_LANGUAGE_MODEL";
    public static final String EVENT_168 = "BOTTOM_SHEET_DOWNLOAD_LANGUAGE_MODEL";
    public static final String EVENT_169 = "CLICK_CORRECTION";
    public static final String EVENT_170 = "CLICK_NOISE_REMOVAL";
    public static final String EVENT_171 = "CLICK_VOICE_BEAUTY";
    public static final String EVENT_172 = "CLICK_FORMAT_CONVERSION";
    public static final String EVENT_173 = "CLICK_OFFLINE_MEETING";
    public static final String EVENT_174 = "click_share_by_link";
    public static final String EVENT_175 = "CLICK_UPLOAD_GOOGLE_DRIVE";
    public static final String EVENT_176 = "CLICK_SILENCE_REMOVAL";
    /**
     * Starring and unstarring are two separate names rather than one name with a parameter.
     * Pinning works the other way: EventValue carries pin and unpin as parameter texts.
     */
    public static final String EVENT_177 = "CLICK_STAR";
    public static final String EVENT_178 = "CLICK_UNSTAR";

    /**
     * The numbering continues straight on from EVENT_178, so the numbered run has no gaps from
     * EVENT_000 through EVENT_225.
     */
    public static final String EVENT_179 = "home_pop_sub"; //进入主页弹温和优惠弹窗
    public static final String EVENT_180 = "home_cold_start_sub"; //进入主页冷启动弹窗
    public static final String EVENT_181 = "record_sub"; //录音
    public static final String EVENT_182 = "rate_dialog_show"; //弹出评分弹窗
    public static final String EVENT_183 = "trans_share"; //转写结果 分享
    public static final String EVENT_184 = "trans_copy_all"; //转写结果 全部复制
    public static final String EVENT_185 = "trans_delete"; //转写结果 删除
    public static final String EVENT_186 = "trans_item_copy"; //转写结果单条 复制
    public static final String EVENT_187 = "trans_item_edit"; //转写结果单条 编辑
    public static final String EVENT_188 = "trans_item_online"; //转写结果单条 在线转写
    public static final String EVENT_189 = "trans_item_insert_img"; //转写结果单条 插入图片
    public static final String EVENT_190 = "trans_satis_close"; //转写结果 关闭
    public static final String EVENT_191 = "trans_satis_good"; //转写结果 点满意
    public static final String EVENT_192 = "trans_satis_bad"; //转写结果 点不满意
    /**
     * Each two-step action here has a name for the first tap plus one each for cancel and confirm
     * in the follow-up dialog. The pairs are trans_satis_bad with EVENT_193 and EVENT_194,
     * trans_delete with EVENT_195 and EVENT_196, and trans_item_online with EVENT_197 and
     * EVENT_198.
     */
    public static final String EVENT_193 = "trans_satis_bad_cancel"; //转写结果 不满意 cancel
    public static final String EVENT_194 = "trans_satis_bad_confirm"; //转写结果 不满意 confirm
    public static final String EVENT_195 = "trans_delete_cancel"; //转写结果 删除 cancel 不销毁
    public static final String EVENT_196 = "trans_delete_confirm"; //转写结果 删除 confirm 销毁
    public static final String EVENT_197 = "trans_item_online_cancel"; //转写结果单条 在线转写 cancel
    public static final String EVENT_198 = "trans_item_online_confirm"; //转写结果单条 在线转写 confirm
    public static final String EVENT_199 = "trans_gpt_translate";  //全量GPT ，点击翻译
    public static final String EVENT_200 = "trans_gpt_format";//全量GPT ，点击格式化
    public static final String EVENT_201 = "trans_gpt_rewrite"; //全量GPT ，点击 重写
    public static final String EVENT_202 = "trans_gpt_sum_delete"; //删除 gpt 样式
    public static final String EVENT_203 = "trans_satisfy_show"; //展示 满意度
    public static final String EVENT_204 = "online_trans_start"; //在线转写开始
    public static final String EVENT_205 = "online_trans_fail"; //在线转写失败
    public static final String EVENT_206 = "online_trans_close"; //在线转写 关闭
    public static final String EVENT_207 = "online_trans_success"; //在线转写 成功
    public static final String EVENT_208 = "trans_satis_bad_time"; //转写页面不满意 显示次数
    public static final String EVENT_209 = "show_full_ads"; // 文件转写成功 show ads
    public static final String EVENT_210 = "start_full_ads_back"; // 文件转写成功 back show ads
    public static final String EVENT_211 = "discount_pack_click"; // 优惠时间包展示后，点击
    /**
     * EVENT_212 to EVENT_217 come in fail and success pairs for three stages: getting an upload
     * URL, converting the file and uploading it. In each pair the fail name comes first.
     */
    public static final String EVENT_212 = "get_upload_url_fail"; // 获取上传 url 失败
    public static final String EVENT_213 = "get_upload_url_success";
    public static final String EVENT_214 = "file_convert_fail"; // 文件转换失败
    public static final String EVENT_215 = "file_convert_success";
    public static final String EVENT_216 = "file_upload_fail"; // 上传 s3 失败
    public static final String EVENT_217 = "file_upload_success"; // 上传成功
    public static final String EVENT_218 = "tran_load_cache"; // 文件转写页 加载缓存
    public static final String EVENT_219 = "tab_use_to_gemini_click"; // gemini img 点击
    public static final String EVENT_220 = "tab_use_to_offline_click"; // 语音转文字 img 点击
    public static final String EVENT_221 = "transcript_retry_click"; // 转写重试按钮点击
    public static final String EVENT_222 = "gemini_sub"; // gemini 转写订阅 pro 弹窗显示
    public static final String EVENT_223 = "transcribe_sub"; // 语音转文字 ，点击订阅 pro
    public static final String EVENT_224 = "gemini_click"; // gemini
    public static final String EVENT_225 = "offline_transcribe_click"; // 语音转文字 ，点击上传

    /**
     * Named constants begin here instead of numbers. They sit outside the EVENT_ run, so adding
     * one shifts no number.
     */
    public static final String EVENT_GEMINI_DIALOG = "gemini_dialog"; // 首页小助手
    public static final String EVENT_TRANS_DIALOG = "trans_dialog"; //文件转写
    /**
     * The EVENT_ANALYSIS_ names share the online_content_analysis_ prefix and differ only in their
     * ending, so each step of the analysis flow has its own name. EventKey.OPTION and
     * EventKey.TASK have matching descriptions: the analysis item and the dialog kind.
     */
    public static final String EVENT_ANALYSIS_SUCCESS = "online_content_analysis_success"; //语音智能分析
    public static final String EVENT_ANALYSIS_FAIL = "online_content_analysis_fail"; //语音智能分析
    public static final String EVENT_ANALYSIS_START = "online_content_analysis_start"; //语音智能分析
    public static final String EVENT_ANALYSIS_GPT = "online_content_analysis_gpt"; //语音智能分析
    public static final String EVENT_ANALYSIS_OPTION = "online_content_analysis_option"; //分析弹窗的类型，选了哪个
    public static final String EVENT_ANALYSIS_RELOAD = "online_content_analysis_reload"; //重连次数
    public static final String EVENT_ANALYSIS_INTERRUPT = "online_content_analysis_interrupt"; //解析中暂停，退出该页面，或者退出 app
    /**
     * Its text shares the file_upload_ prefix with EVENT_216 and EVENT_217, which puts the retry
     * beside the upload fail and success names.
     */
    public static final String EVENT_UPLOAD_RELOAD = "file_upload_reload"; // 文件上传重试

    /**
     * Numbering picks up at EVENT_226, one past EVENT_225, so the numbered names still form a
     * single run.
     */
    public static final String EVENT_226 = "chat_send"; // 录音广场与 Gemini 对话时发送
    public static final String EVENT_227 = "chat_cache_exist"; // 录音广场与 Gemini 对话时触发缓存,用户选择继续
    public static final String EVENT_228 = "chat_copy_click"; // Gemini 回答页面点击复制
    public static final String EVENT_229 = "chat_refresh_click"; // Gemini 回答页面点击重新回答
    /**
     * One name covers both pinning and unpinning. EventValue has pin and unpin texts that can tell
     * the two apart.
     */
    public static final String EVENT_230 = "chat_pin_click"; // Gemini 回答页面点击固定/取消固定

    /**
     * The names from here share the value_ prefix. Several come in start and end pairs, and a
     * field name ending in SUCCESS can hold text ending in save, as VALUE_VOCAL_SUCCESS shows, so
     * go by the text, not the field name.
     */
    public static final String EVENT_VALUE_FIRST_OPEN = "value_first_open"; //  dailyUSers

    public static final String VALUE_AUDIO_EDIT_START = "value_edit_start"; //   Audio Edit
    public static final String VALUE_AUDIO_EDIT_END = "value_edit_save"; //  Audio Edit Save

    public static final String VALUE_TEXT_UPLOAD = "value_text_upload"; // Language Upload

    public static final String VALUE_VOCAL_START = "value_vocal_start"; // 语音提取
    public static final String VALUE_VOCAL_SUCCESS = "value_vocal_save";

    public static final String VALUE_TRANS_START = "value_trans_start"; // 语音转文字的 dau
    public static final String VALUE_TRANS_SUCCESS = "value_trans_success";

    /**
     * Two pairs, one for Gemini summaries and one for transcripts. Each pair is split into an
     * any-language name and a vip name, and EVENT_GEMINI_SUCCESS and EVENT_TRAN_SUCCESS hold the
     * any-language texts.
     */
    public static final String EVENT_GEMINI_SUCCESS = "value_gemini_sum_any_success"; // 计数 任意语言
    public static final String EVENT_GEMINI_VIP_SUCCESS = "value_gemini_sum_vip_success"; // 计数 特定需求 转写成功
    public static final String EVENT_TRAN_SUCCESS = "value_trans_any_success"; // 计数 任意语言
    public static final String EVENT_TRAN_VIP_SUCCESS = "value_trans_vip_success"; // 计数 特定需求 转写成功


    public static final String VALUE_TRANS_GPT = "value_trans_GPT"; // gpt

    public static final String VALUE_CUT_SPLIT_START = "value_cutsplit_start"; // Audio Cut Split
    public static final String VALUE_CHANGER_START = "value_changer_start"; // 变声开始
    /**
     * Holds the same text as VALUE_AUDIO_EDIT_END, so anything comparing the strings cannot tell
     * which of the two fields a caller used. Changing one of them without the other makes them two
     * separate names.
     */
    public static final String VALUE_EDIT_SAVE = "value_edit_save";
    public static final String VALUE_CHANGER_SUCCESS = "value_changer_save"; // Effect Assets
    public static final String VALUE_TRANS_VIEW_MORE = "value_trans_view_more"; // view more

    /**
     * The GEMINI_TRANSCRIPT_ names give the transcript page one name per step: a yes or no answer
     * to a dialog, page init and back, content start, cache, success and fail, then retry, upload
     * and convert.
     */
    public static final String GEMINI_TRANSCRIPT_VAD_INTERCEPT_YES = "gemini_transcript_vad_intercept_yes"; // 弹窗
    public static final String GEMINI_TRANSCRIPT_VAD_INTERCEPT_NO = "gemini_transcript_vad_intercept_no"; // 弹窗
    public static final String GEMINI_TRANSCRIPT_PAGE_INIT = "gemini_transcript_page_init"; // 页面展示
    public static final String GEMINI_TRANSCRIPT_BACK = "gemini_transcript_back"; // page back
    public static final String GEMINI_TRANSCRIPT_CONTENT_CACHE = "gemini_transcript_content_cache"; // content
    public static final String GEMINI_TRANSCRIPT_CONTENT_FAIL = "gemini_transcript_content_fail"; // content
    public static final String GEMINI_TRANSCRIPT_CONTENT_SUCCESS = "gemini_transcript_content_success"; // content
    public static final String GEMINI_TRANSCRIPT_CONTENT_START = "gemini_transcript_content_start"; // content
    public static final String GEMINI_TRANSCRIPT_RETRY = "gemini_transcript_retry"; // retry
    public static final String GEMINI_TRANSCRIPT_UPLOAD = "gemini_transcript_upload"; // upload
    public static final String GEMINI_TRANSCRIPT_CONVERT = "gemini_transcript_convert"; // convert

    /**
     * The summary page repeats the start, cache, success, fail, retry and back steps. It adds
     * names for the file check, message polling, notification taps, stopping generation and a
     * failed send, and for the like, dislike, edit, share, copy and pin actions on a result.
     */
    public static final String GEMINI_PAGE_SUMMARY_RETRY = "gemini_page_summary_retry"; // 页重试
    public static final String GEMINI_PAGE_SUMMARY_FAIL = "gemini_page_summary_fail"; // 解析文件失败
    public static final String GEMINI_PAGE_SUMMARY_SUCCESS = "gemini_page_summary_success"; // 解析文件成功
    public static final String GEMINI_PAGE_SUMMARY_START = "gemini_page_summary_start"; // 解析文件开始
    public static final String GEMINI_PAGE_SUMMARY_CACHE = "gemini_page_summary_cache"; // 进入解析文件 缓存
    public static final String GEMINI_PAGE_SUMMARY_CHECK_FILE_FAIL = "gemini_page_summary_check_file_fail"; // 检查文件失败
    public static final String GEMINI_PAGE_SUMMARY_POLL_MSG_FAIL = "gemini_page_summary_poll_msg_fail"; // 查询消息状态请求失败
    public static final String GEMINI_PAGE_SUMMARY_NOTIFY_CLICK = "gemini_page_summary_notify_click"; // 点击通知
    public static final String GEMINI_PAGE_SUMMARY_STOP_GENERATING = "gemini_page_summary_stop_generating";
    public static final String GEMINI_PAGE_SUMMARY_BACK = "gemini_page_summary_back";
    public static final String GEMINI_PAGE_SUMMARY_SEND_FAIL = "gemini_page_summary_send_fail";
    public static final String GEMINI_PAGE_SUMMARY_LIKE = "gemini_page_summary_like";
    public static final String GEMINI_PAGE_SUMMARY_DISLIKE = "gemini_page_summary_dislike";
    public static final String GEMINI_PAGE_SUMMARY_EDIT = "gemini_page_summary_edit";
    public static final String GEMINI_PAGE_SUMMARY_SHARE = "gemini_page_summary_share";
    public static final String GEMINI_PAGE_SUMMARY_COPY = "gemini_page_summary_copy";
    public static final String GEMINI_PAGE_SUMMARY_PIN = "gemini_page_summary_pin";

    /**
     * The convert page has six of the summary page's steps, retry, fail, success, start, cache and
     * back, each with text under gemini_page_convert_.
     */
    public static final String GEMINI_PAGE_CONVERT_RETRY = "gemini_page_convert_retry"; // 页重试
    public static final String GEMINI_PAGE_CONVERT_FAIL = "gemini_page_convert_fail"; // 解析文件失败
    public static final String GEMINI_PAGE_CONVERT_SUCCESS = "gemini_page_convert_success"; // 解析文件成功
    public static final String GEMINI_PAGE_CONVERT_START = "gemini_page_convert_start"; // 解析文件开始
    public static final String GEMINI_PAGE_CONVERT_CACHE = "gemini_page_convert_cache"; // 进入解析文件 缓存
    public static final String GEMINI_PAGE_CONVERT_BACK = "gemini_page_convert_back";

    /**
     * The upload page uses the same six steps as the convert page, listed here in alphabetical
     * order. The order of declarations has no effect on any value.
     */
    public static final String GEMINI_PAGE_UPLOAD_BACK = "gemini_page_upload_back";
    public static final String GEMINI_PAGE_UPLOAD_CACHE = "gemini_page_upload_cache";
    public static final String GEMINI_PAGE_UPLOAD_FAIL = "gemini_page_upload_fail";
    public static final String GEMINI_PAGE_UPLOAD_RETRY = "gemini_page_upload_retry";
    public static final String GEMINI_PAGE_UPLOAD_START = "gemini_page_upload_start";
    public static final String GEMINI_PAGE_UPLOAD_SUCCESS = "gemini_page_upload_success";


    /**
     * Three click outcomes: one with no block and two block1 cases. The endings of the two block1
     * texts match EventValue.freetimes and EventValue.quota.
     */
    public static final String GEMINI_CLICK_NOBLOCK = "gemini_click_noblock";
    public static final String GEMINI_CLICK_BLOCK1_FREETIMES = "gemini_click_block1_freetimes";
    public static final String GEMINI_CLICK_BLOCK1_QUOTA = "gemini_click_block1_quota";


    /**
     * Two entry points, home_item_ and home_bot_, each get the same four names: the click itself
     * and its EXCEING, fail and success outcomes. The two entry points can therefore be matched
     * name by name.
     */
    public static final String HOME_ITEM_GEMINI_CLICK = "home_item_gemini_click";
    public static final String HOME_ITEM_GEMINI_CLICK_EXCEING = "home_item_gemini_click_exceing";
    public static final String HOME_ITEM_GEMINI_CLICK_FAIL = "home_item_gemini_click_fail";
    public static final String HOME_ITEM_GEMINI_CLICK_SUCCESS = "home_item_gemini_click_success";
    public static final String HOME_BOT_GEMINI_CLICK = "home_bot_gemini_click";
    public static final String HOME_BOT_GEMINI_CLICK_EXCEING = "home_bot_gemini_click_exceing";
    public static final String HOME_BOT_GEMINI_CLICK_FAIL = "home_bot_gemini_click_fail";
    public static final String HOME_BOT_GEMINI_CLICK_SUCCESS = "home_bot_gemini_click_success";


    /**
     * Declared as an inner class without static, yet callers read its fields as
     * EventCode.EventKey.X with no instance. Java allows static final String constants in an inner
     * class, and static fields need no enclosing object.
     */
    public class EventKey {

        public static final String KEY_CLICK = "click";
        public static final String KEY_ORDER_ID = "order_id";
        public static final String KEY_FROM = "from";
        public static final String KEY_REASON = "reason";
        public static final String KEY_FILEID = "fileid";
        public static final String KEY_LANGUAGE_CODE = "language_code";
        public static final String KEY_PRODUCT_ID = "product_id";

        public static final String CONTENT = "content";
        /**
         * Holds the same text as KEY_FILEID, so either field yields the key fileid. A change to
         * one must be copied to the other to keep them equal.
         */
        public static final String FILEID = "fileid";
        public static final String DURATION = "duration";
        public static final String VIP_STATE = "vip_state";
        public static final String PROCE_USE_TIME = "proce_use_time"; // 某一个行为所占用的时间
        /**
         * Two time keys with the same description exist, so one event can carry two separate
         * durations under different keys.
         */
        public static final String PROCE_USE_TIME2 = "proce_use_time2"; // 某一个行为所占用的时间
        public static final String PAGE_USE_TIME = "page_use_time"; // 整个页面从进入到退出的时间
        public static final String OPTION = "option"; //分析的项目- 转写总结摘要待办
        public static final String TASK = "task"; //分析弹窗的类型，上传 or 解析
    }

    /**
     * Holds the texts carried as parameter values. Every field name is lower case and equals its
     * text, except continue_v, whose text is continue.
     */
    public class EventValue {
        public static final String pin = "pin";
        public static final String unpin = "unpin";
        public static final String speaker_name_edit = "speaker_name_edit";
        public static final String gemini_chat = "gemini_chat"; //  在线转写 sum
        public static final String gemini_summary = "gemini_summary"; //  在线转写 main
        /**
         * Same text as EventKey.KEY_CLICK, so click can appear both as a key and as a value. Which
         * one is meant depends on where the caller puts it.
         */
        public static final String click = "click";
        public static final String gemini = "gemini";
        public static final String language = "language";
        public static final String format = "format";
        public static final String img_delete = "img_delete";
        public static final String img_add = "img_add";
        public static final String speaker_on = "speaker_on";
        public static final String speaker_off = "speaker_off";
        public static final String txt_edit = "txt_edit";
        public static final String share_pdf = "share_pdf";
        public static final String share_txt = "share_txt";
        public static final String delete = "delete";
        public static final String buy = "buy";
        public static final String save = "save";
        public static final String transcription = "transcription";
        public static final String summary = "summary";
        public static final String take_away = "take_away";
        public static final String todo = "todo";
        public static final String play = "play";
        public static final String pause = "pause";
        public static final String fast_forward = "fast_forward";
        public static final String rewind = "rewind";
        /**
         * continue is a reserved word in Java and cannot name a field, so this field carries a _v
         * suffix while its text is still continue.
         */
        public static final String continue_v = "continue";
        public static final String check = "check";
        public static final String cancel = "cancel";
        public static final String freetimes = "freetimes";
        public static final String quota = "quota";
        public static final String cache = "cache";
        public static final String copy = "copy";
        public static final String refresh = "refresh";
        public static final String translate = "translate";
        public static final String rewrite = "rewrite";
        public static final String copyall = "copyall";
    }


    /**
     * Fields in an interface are implicitly public, static and final, so these need no modifiers
     * and are read as EventCode.MetricCode.X.
     */
    public interface MetricCode {

        /**
         * The prefix for every metric URL. Its text ends in a dot, and getMetricUrl attaches the
         * code right after that dot.
         */
        String COMMON_HEADER = "https://com.bravotor.";

        /**
         * Two int result codes kept beside the path codes. getMetricUrl does not use them.
         */
        int CODE_FAIL = 400;
        int CODE_SUCCESS = 200;

        /**
         * Path segments for getMetricUrl, each ending in a slash. Only the text is appended, so
         * the field name, such as TTS or Summary, never appears in the result.
         */
        String TTS = "TTSFunction/";
        String Summary = "Summary/";
        String SSTMicroSoft = "SSTMicroSoft/";
        String SSTAmazon = "SSTAmazon/";
        String VocalRemove = "VocalRemove/";
        String MusicEdit = "MusicEdit/";

    }

    /**
     * COMMON_HEADER followed by the given code. No separator is added here, so the code must bring
     * its own ending. Every MetricCode entry ends in "/", so the result for TTS is the header
     * followed directly by "TTSFunction/". A new code should keep the trailing slash so all results
     * end the same way.
     */
    public static String getMetricUrl(String metricCode) {
        // Plain string concatenation with no check on the input. Any String is accepted, not only
        // MetricCode entries, and a null metricCode is not rejected: Java's concatenation turns it
        // into the text null after the prefix.
        return MetricCode.COMMON_HEADER + metricCode;
    }
}
