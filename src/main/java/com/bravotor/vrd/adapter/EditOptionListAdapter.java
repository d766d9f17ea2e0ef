package com.bravotor.vrd.adapter;

import com.bravotor.vrd.ui.edit.base.BaseAudioEditActivity;

/**
 * Holds the callback of the audio editor's edit options; the editor's tab bar drives it.
 */
public class EditOptionListAdapter {

    public interface EditListener {
        void toEditChildPage(int position, String title, int pageType, Class<? extends BaseAudioEditActivity> cls);

        void pauseAudio();
    }
}
