/*
 * Keeps one ChatTask per voice id in mTaskMap, inside a lazily created singleton. addTask either
 * reattaches a listener to an existing task or starts a new one on a three-thread pool. Stop,
 * upload, message and feedback requests are posted to a single handler thread, so they run one at
 * a time in call order and look the task up only when they run. A per-id add counter lets a queued
 * stop see that the task was added again in the meantime and skip itself. Queries, removeListener
 * and editChatContent act on the caller's thread.
 */
package com.bravotor.vrd.business.transcript;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.business.transcript.task.ChatTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class ChatTaskManager {
    /**
     * volatile is what makes the double-checked creation in getInstance publish a fully built
     * instance.
     */
    public volatile static ChatTaskManager sInstance;
    public Map<String, ChatTask> mTaskMap = new ConcurrentHashMap<>();
    public Map<String, String> mTaskStatusMap = new ConcurrentHashMap<>();
    public ChatTask.ChatTaskListener homeListener;
    /**
     * Holds the last add stamp per voice id, taken from mAddCounter, which only increases;
     * stopTask compares it before and after queueing.
     */
    private final Map<String, Long> mAddStamps = new ConcurrentHashMap<>();
    private final AtomicLong mAddCounter = new AtomicLong();

    /**
     * addTask recreates this pool when it is null or shut down.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3); // 根据需要设置线程池大小
    public Handler handler;

    public HandlerThread handlerThread;

    public ChatTaskManager() {
        handlerThread = new HandlerThread(ChatTaskManager.class.getName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }


    public static ChatTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (ChatTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new ChatTaskManager();
                }
            }
        }
        return sInstance;
    }

    public String addTask(VoiceInfo voideInfo, String sourceLanguage, ChatTask.ChatTaskListener chatLister) {
        String taskId = "" + voideInfo.getId();
        // The stamp is taken before the existence check, so re-adding a running task also
        // invalidates any stop queued for it.
        mAddStamps.put(taskId, mAddCounter.incrementAndGet());
        if (mTaskMap.containsKey(taskId) && mTaskMap.get(taskId) != null) {
            ChatTask chatTask = mTaskMap.get(taskId);
            if (chatTask != null) {
                chatTask.addListener(chatLister);
                // An existing task keeps running; only the new listener is attached and
                // coniuteChats is called.
                chatTask.coniuteChats();
            }
            return taskId;
        }
        ChatTask task = new ChatTask(taskId, voideInfo, sourceLanguage);
        if (chatLister != null) {
            task.addListener(chatLister);
        }
        mTaskMap.put(taskId, task);


        // After shutdown, this gives later adds a fresh pool.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(3);
        }
        try {
            executor.execute(() -> {
                task.run();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskId;
    }

    public void stopTask(String voiceId, ChatTask.ChatTaskListener chatLister) {
        // Example: addTask stamps 5, this call captures 5, then addTask stamps 6 before the queued
        // runnable runs, so the runnable reads 6 and returns. An id never added reads 0 both times
        // and goes on to an empty lookup.
        final long stamp = addStampOf(voiceId);
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                // The task was added again after this stop was queued.
                if (addStampOf(voiceId) != stamp) {
                    return;
                }
                ChatTask chatTask = mTaskMap.get(voiceId);
                if (chatTask != null) {
                    // A task whose summary has started stays in the map and is not stopped; only
                    // this listener is detached.
                    if (chatTask.isInitSummary()) {
                        removeListener(voiceId, chatLister);
                    } else {
                        removeListener(voiceId, chatLister);
                        // Removed before stopTask so that actions queued later no longer find it.
                        mTaskMap.remove(voiceId);
                        chatTask.stopTask();
                    }
                }
            }
        });
    }

    private long addStampOf(String voiceId) {
        Long stamp = mAddStamps.get(voiceId);
        return stamp == null ? 0L : stamp;
    }

    public void removeListener(String voiceId, ChatTask.ChatTaskListener chatLister) {
        ChatTask chatTask = mTaskMap.get(voiceId);
        if (chatTask != null) {
            chatTask.removeListener(chatLister);
        }
    }


    /**
     * ExecutorService.shutdown lets running tasks finish. Quitting the handler thread discards
     * posted runnables not yet run, including queued stops. Nulling handler makes the next
     * executeAsyncTask start a new thread.
     */
    public void shutdown() {
        for (ChatTask value : mTaskMap.values()) {
            value.stopTask();
        }
        mTaskMap.clear();
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }

        handlerThread.quit();
        handler = null;
    }

    public void backTask(String voiceId, ChatTask.ChatTaskListener taskListener) {
        ChatTask task = mTaskMap.get(voiceId);
        if (task != null) {
            // backReport is called only for a task whose summary has started; stopTask then only
            // detaches the listener from such a task.
            if (task.isInitSummary()) {
                task.backReport();
            }
        }
        stopTask(voiceId, taskListener);
    }

    public void sendNotifyReceiver(int status, String voiceId) {
        // Sent through LocalBroadcastManager, so only receivers registered in this app process get
        // it.
        Intent intent = new Intent("com.bravotor.summaryStatus");
        intent.putExtra("status", status);
        intent.putExtra("voiceId", voiceId);
        LocalBroadcastManager.getInstance(VrdApplication.getInstance()).sendBroadcast(intent);
    }

    public void reUploadVoice(String voiceId) {
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                ChatTask chatTask = mTaskMap.get(voiceId);
                if (chatTask != null) {
                    chatTask.reUploadFile();
                }
            }
        });
    }

    public boolean isInitSummary(String voiceId) {
        ChatTask chatTask = mTaskMap.get(voiceId);
        if (chatTask != null) {
            return chatTask.isInitSummary();
        }
        return false;
    }

    public boolean isReportSuccess(String voiceId) {
        ChatTask chatTask = mTaskMap.get(voiceId);
        if (chatTask != null) {
            return chatTask.isReportSuccess();
        }
        return false;
    }

    public long getUnReportTime(String voiceId) {
        ChatTask chatTask = mTaskMap.get(voiceId);
        if (chatTask != null) {
            return chatTask.getUnReportTime();
        }
        // Unknown ids report 0, just as isInitSummary and isReportSuccess report false for them.
        return 0;
    }

    public void sendMessage(String voiceId, int messageType, String messageContent) {
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                ChatTask chatTask = mTaskMap.get(voiceId);
                if (chatTask != null) {
                    chatTask.sendMessage(messageType, messageContent);
                }
            }
        });
    }


    public void dingContent(String voiceId, AgentChatInfo chatInfo) {
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                ChatTask chatTask = mTaskMap.get(voiceId);
                if (chatTask != null) {
                    chatTask.dingContent(chatInfo);
                }
            }
        });
    }

    public void feedLike(String voiceId, boolean isLike) {
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                ChatTask chatTask = mTaskMap.get(voiceId);
                if (chatTask != null) {
                    chatTask.feedLike(isLike);
                }
            }
        });
    }

    // 停止获取
    public void stopGenerate(String voiceId) {
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                ChatTask chatTask = mTaskMap.get(voiceId);
                if (chatTask != null) {
                    chatTask.stopGenerate();
                }
            }
        });

    }

    public void reSendMessage(String voiceId, AgentChatInfo chatInfo) {
        executeAsyncTask(new Runnable() {
            @Override
            public void run() {
                ChatTask chatTask = mTaskMap.get(voiceId);

                if (chatTask != null) {
                    chatTask.refreshContent();
                }
            }
        });
    }

    public void editChatContent(String voiceId, AgentChatInfo chatInfo, String msg) {
        // Runs directly on the caller's thread, unlike the posted actions, so it can take effect
        // before actions queued earlier.
        ChatTask chatTask = mTaskMap.get(voiceId);
        if (chatTask != null) {
            chatTask.editContent(chatInfo, msg);
        }
    }

    // 使用后台线程处理任务
    public void executeAsyncTask(Runnable task) {
        // Only null after shutdown, since the constructor always creates it; a replacement thread
        // is then started under a different name.
        if (handler == null) {
            handlerThread = new HandlerThread("AsyncTaskManagerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        if (handler != null) {
            handler.post(task);
        }
    }

    public ChatTask.ChatTaskListener getHomeListener() {
        return homeListener;
    }

    public void registerHomeListener(ChatTask.ChatTaskListener homeListener) {
        // A single slot: registering replaces any previous home listener.
        this.homeListener = homeListener;
    }

    public void unregisterHomeListener() {
        this.homeListener = null;
    }


}
