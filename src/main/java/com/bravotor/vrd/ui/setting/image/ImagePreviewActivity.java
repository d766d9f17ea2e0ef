/*
 * start puts a copy of the image paths and a start index into an intent and opens the screen for a
 * result. initWidget reads them back and fills a ViewPager2 whose pages load each path with Glide.
 * A page callback keeps the count label in step with the selected page. finish puts the images
 * field into a RESULT_OK intent, so the caller gets the list on any exit that goes through finish,
 * back included.
 */
package com.bravotor.vrd.ui.setting.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.voicerecorder.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a sentence's images with an "index/count" label. Leaving it returns the
 * image list under "image_url".
 */
public class ImagePreviewActivity extends BaseActivity {
    public static final String KEY_IMAGES = "image_url";
    public static final String KEY_INDEX = "image_index";

    public ArrayList<String> images;
    public TextView countText;

    public static void start(Activity activity, List<String> images, int index, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The intent gets a copy, and a null list becomes an empty one, so the extra is never
        // missing when start is used.
        intent.putStringArrayListExtra(KEY_IMAGES, images == null ? new ArrayList<>() : new ArrayList<>(images));
        intent.putExtra(KEY_INDEX, index);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public IPresenter createPresenter(Context context) {
        // No presenter: the screen only reads its intent.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initWidget() {
        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        // The extra is absent if the screen is opened without start; an empty list keeps
        // getItemCount and the label working.
        if (images == null) {
            images = new ArrayList<>();
        }
        countText = findViewById(R.id.txt_count);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview, parent, false);
                // An anonymous holder is enough because onBindViewHolder looks up the ImageView on
                // each bind.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = holder.itemView.findViewById(R.id.ic_view);
                Glide.with(imageView.getContext()).load(images.get(position)).into(imageView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // Clamps the index into 0..size-1: with 5 images, 7 gives 4 and -2 gives 0; with none, min
        // gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(KEY_INDEX, 0), images.size() - 1));
        viewPager.setCurrentItem(index, false);
        // Sets the label directly instead of waiting on the page callback for the first page.
        showCount(index);
    }

    private void showCount(int position) {
        // One-based: position 0 of 3 reads "1/3"; an empty list shows an empty label.
        countText.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @Override
    public void finish() {
        // Overrides finish so that every close carries the list back, which the caller uses to
        // replace the sentence's images.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_IMAGES, images));
        super.finish();
    }
}
