/*
 * Turns a list of ExtractorSentence records into a shareable export file. The PDF path builds one
 * off-screen LinearLayout per sentence, holding a header, the transcript text and an optional row
 * of rounded thumbnails loaded synchronously with Glide, and hands the views to
 * PdfUtils.createPdf. The text path joins the same headers and transcripts into one string for
 * FileUtils.saveStringToFile. Both use the same header rule: sentence.type 2, 20, 4 and 5 get a
 * localized section label, and any other type gets a start-to-end time range.
 */
package com.bravotor.vrd.ui.extractor.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.FileUtils;
import com.bravotor.util.PdfUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Exports extracted sentences as a PDF or a plain-text file in Constants.RecordCachePath. Each
 * method returns the file path, or "" when there is nothing to export or the file can't be written.
 */
public class TranscriptMainUtils {
    /**
     * Returns "" for a null context or a null or empty list. Sentences with an empty transcript
     * are skipped. If all are skipped, an empty view list still goes to PdfUtils.createPdf, which
     * writes nothing, so "" comes back.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static String createPdfFromTranscriptInfoList(Context context,
                                                          List<ExtractorSentence> extractorSentences,
                                                             String fileName,
                                                             boolean showSpeakerDivider) {
        if (context == null || extractorSentences == null
                || extractorSentences.size() == 0) {
            LogUtil.i("TranscriptMainUtils", "context == null || extractorSentences == null || " +
                    "extractorSentences.size() == 0");
            return "";
        }
        ArrayList<View> viewList = new ArrayList<>();
        // Every title, body and image row is dimen_304 wide, thumbnails are dimen_54 squares, and
        // imgPaddingLp makes dimen_8-wide spacers as tall as a thumbnail.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.dimen_304), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.dimen_54),
                context.getResources().getDimensionPixelSize(R.dimen.dimen_54));
        LinearLayout.LayoutParams imgPaddingLp = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.dimen_8),
                context.getResources().getDimensionPixelSize(R.dimen.dimen_54));
        // dimen_12 pads the title block and the text. dimen_4 both indents the image row and
        // serves as the corner radius passed to RoundedCornersTransformation.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dimen_12);
        int imagePadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_4);
        for (ExtractorSentence sentence : extractorSentences) {
            if (TextUtils.isEmpty(sentence.transcript)) {
                continue;
            }
            ///每一个句子， 都是一个viewGroup;
            LinearLayout rootLl = new LinearLayout(context);
            // The background is black in dark mode and white otherwise, decided at export time for
            // each sentence.
            if (DarkModeUtils.isDarkMode(context)) {
                rootLl.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                rootLl.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            rootLl.setGravity(Gravity.CENTER_HORIZONTAL);
            ///标题部分
            LinearLayout titleLl = new LinearLayout(context);
            titleLl.setOrientation(LinearLayout.VERTICAL);
            titleLl.setPadding(padding, 0, 0, padding);
            TextView sentenceTitle = new TextView(context);
            sentenceTitle.setTextColor(context.getResources().getColor(R.color.color_DE000000));
            sentenceTitle.setTextSize(14f);
            sentenceTitle.setText(sentence.transcript);
            sentenceTitle.setPadding(padding, padding, 0, padding);
            sentenceTitle.setLayoutParams(lp);
            int typeTemp = sentence.type;
            // The header replaces the transcript text set just above. Types 2, 20, 4 and 5 show
            // their section label on a rounded background; for example, type 4 shows take_away on
            // bg_take_away_radius_4. Every other type shows the start and end times formatted by
            // DataUtils.millsToHms on bg_rect_8r.
            switch (typeTemp) {
                case 2:
                    sentenceTitle.setText(R.string.summary);
                    titleLl.setBackground(VrdApplication.getInstance().getResources().
                            getDrawable(R.drawable.bg_summary_radius_4));
                    break;
                case 20:
                    sentenceTitle.setText(R.string.ai_summary);
                    titleLl.setBackground(VrdApplication.getInstance().getResources().
                            getDrawable(R.drawable.bg_summary_radius_4));
                    break;
                case 4:
                    sentenceTitle.setText(R.string.take_away);
                    titleLl.setBackground(VrdApplication.getInstance().getResources().
                            getDrawable(R.drawable.bg_take_away_radius_4));
                    break;
                case 5:
                    sentenceTitle.setText(R.string.to_do_lists);
                    titleLl.setBackground(VrdApplication.getInstance().getResources().
                            getDrawable(R.drawable.bg_todo_list_radius_4));
                    break;
                default:
                    sentenceTitle.setText(DataUtils.millsToHms(sentence.startTime) + " - " + DataUtils.millsToHms
                            (sentence.endTime));
                    titleLl.setBackground(VrdApplication.getInstance().getResources().
                            getDrawable(R.drawable.bg_rect_8r));
                    break;
            }
            ///文字部分
            TextView txContent = new TextView(context);
            txContent.setTextColor(context.getResources().getColor(R.color.color_DE000000));
            txContent.setTextSize(14f);
            // TextView.setLineHeight exists only from API 28 (P), so older devices keep the
            // default line spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                txContent.setLineHeight(context.getResources().getDimensionPixelSize(R.dimen.dimen_20));
            }
            txContent.setSingleLine(false);
            txContent.setText(sentence.transcript);
            txContent.setPadding(padding, 0, 0, padding);
            txContent.setLayoutParams(lp);
            LogUtil.i("TranscriptMainUtils", "txContent. = " + txContent.getHeight());
            ///图像部分
            LinearLayout imageLayout = new LinearLayout(context);
            imageLayout.setOrientation(LinearLayout.HORIZONTAL);
            imageLayout.setPadding(imagePadding, 0, 0, 0);
            imageLayout.setLayoutParams(lp);
            ///图像处理
            List<String> imageList = sentence.insertImages;
            // One spacer goes before the first thumbnail and one after each thumbnail, so n images
            // give 2n+1 children. For 2 images the row is spacer, image, spacer, image, spacer.
            if (imageList != null && imageList.size() > 0) {
                View pad = new View(context);
                pad.setLayoutParams(imgPaddingLp);
                imageLayout.addView(pad);
                for (String imagePath : sentence.insertImages) {
                    ImageView image = new ImageView(context);
                    image.setLayoutParams(imgLp);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // submit().get() blocks until Glide finishes loading, and Glide refuses this
                    // blocking wait on the main thread. Any failure, including a bad path, is
                    // caught, and the ImageView is still added but left empty. Images only appear
                    // when this method runs off the UI thread.
                    try {
                        Bitmap result =
                                Glide.with(context).
                                        asBitmap().
                                        apply(RequestOptions.
                                                bitmapTransform(new RoundedCornersTransformation(imagePadding,
                                                        0))).
                                        load(imagePath).submit().get();
                        LogUtil.i("TranscriptMainUtils", "bitmap width = " + result.getWidth() +
                                " height = " + result.getHeight());
                        image.setImageBitmap(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A fresh spacer is created each time because a View can have only one parent;
                    // adding the same instance a second time would throw IllegalStateException.
                    pad = new View(context);
                    pad.setLayoutParams(imgPaddingLp);
                    imageLayout.addView(image);
                    imageLayout.addView(pad);
                }
            }
            titleLl.addView(sentenceTitle);
            titleLl.addView(txContent);
            // The row has children only when the sentence had images, so sentences without images
            // get no empty row under the text.
            if (imageLayout.getChildCount() > 0) {
                LogUtil.i("TranscriptMainUtils", "imageLayout is not null");
                titleLl.addView(imageLayout);
            }
            rootLl.addView(titleLl);
            viewList.add(rootLl);
        }
        // The two sizes from dimen_328 and dimen_460 go to createPdf along with the views, and the
        // path is returned only when it reports success.
        String fn = Constants.RecordCachePath + File.separator + fileName + ".pdf";
        return PdfUtils.createPdf(fn, context.getResources().getDimensionPixelSize(R.dimen.dimen_328),
                context.getResources().getDimensionPixelSize(R.dimen.dimen_460), viewList) ? fn : "";
    }

    /**
     * Writes a plain-text export. Each sentence with a non-empty transcript adds a header, a blank
     * line, the transcript and another blank line. Returns "" for a null context or a null or
     * empty list; otherwise it returns the path when FileUtils.saveStringToFile succeeds. If every
     * transcript is empty, saveStringToFile is still called with an empty string. Example with
     * showSpeakerDivider false and one type-0 sentence "Hi": "<start> - <end>\n\nHi\n\n".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static String createTxt(Context context,
                                    List<ExtractorSentence> extractorSentences,
                                    String fileName,
                                    boolean showSpeakerDivider) {
        if (context == null || extractorSentences == null
                || extractorSentences.size() == 0) {
            LogUtil.i("TranscriptMainUtils", "context == null || extractorSentences == null || " +
                    "extractorSentences.size() == 0");
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (ExtractorSentence sentence : extractorSentences) {
            if (TextUtils.isEmpty(sentence.transcript)) {
                continue;
            }

            int typeTemp = sentence.type;
            switch (typeTemp) {
                case 2:
                    stringBuilder.append(context.getString(R.string.summary));
                    stringBuilder.append("\n\n");
                    break;
                case 20:
                    stringBuilder.append(context.getString(R.string.ai_summary));
                    stringBuilder.append("\n\n");
                    break;
                case 4:
                    stringBuilder.append(context.getString(R.string.take_away));
                    stringBuilder.append("\n\n");
                    break;
                case 5:
                    stringBuilder.append(context.getString(R.string.to_do_lists));
                    stringBuilder.append("\n\n");
                    break;
                default:
                    // When showSpeakerDivider is true, the time range is prefixed with the speaker
                    // string and a 1-based number. speakerLabel "0" becomes 1 and "2" becomes 3.
                    if(!showSpeakerDivider) {
                        stringBuilder.append(DataUtils.millsToHms(sentence.startTime) + " - " + DataUtils.millsToHms
                                (sentence.endTime));
                        stringBuilder.append("\n\n");
                    }else{
                        try {
                            int speakerNo = Integer.parseInt(sentence.speakerLabel) + 1;
                            stringBuilder.append(context.getResources().getString(R.string.speaker)).append(" ").append(speakerNo).append("  ") .append(DataUtils.millsToHms(sentence.startTime) + " - " + DataUtils.millsToHms
                                    (sentence.endTime));
                            stringBuilder.append("\n\n");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            ///文字部分
            stringBuilder.append(sentence.transcript);
            stringBuilder.append("\n\n");
        }
        // fileName gets ".txt" appended; for example, "meeting" becomes RecordCachePath +
        // File.separator + "meeting.txt".
        String fn = Constants.RecordCachePath + File.separator + fileName + ".txt";
        return FileUtils.saveStringToFile(fn, stringBuilder.toString()) ? fn : "";
    }
}
