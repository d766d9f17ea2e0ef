/*
 * Carries the task's can-send flag from the presenter's chat task listener to the view when posted
 * on the main thread.
 */
package com.bravotor.vrd.ui.extractor.agent;

public final class CanSendMessageRunnable implements Runnable {
    public final AgentChatPresenter listener;
    /**
     * Boxed flag handed to the view unchanged, including null.
     */
    public final Boolean canSend;

    public CanSendMessageRunnable(AgentChatPresenter chatPresenter, Boolean canSend) {
        this.listener = chatPresenter;
        this.canSend = canSend;
    }

    @Override
    public final void run() {
        AgentChatPresenter chatPresenter = this.listener;
        Boolean canSend = this.canSend;

        chatPresenter.getPresenterView().isCanSendMessage(canSend);
    }
}
