/*
 * Maps bracketed emoji text codes such as "[微笑]" to mipmap images and shows them inline as 16dp
 * image spans in text and edit fields. The two parallel arrays are zipped by index into a static
 * Emoji list at class load. handlerEmojiSetSpan scans text for bracketed tokens and matches each
 * one against that list. convertEmojiToEditText inserts a spanned code at the cursor, and
 * deleteContentFromEditText removes a whole trailing code in one step. The remaining helpers
 * subsample bitmap resources and convert dp to pixels.
 */
package com.example.lib_chatui.chat.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.EditText;

import com.example.lib_chatui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  描述：表情util</br>
 */
public class EmojiUtil {

    /**
     * Entry i is the image for EmojiTextArray[i]. Both arrays hold 66 entries, and they must stay
     * aligned and equal in length, because generateEmojis pairs them purely by position.
     */
    public static final int[] EmojiResArray = {
            R.mipmap.big_face_001, R.mipmap.big_face_002, R.mipmap.big_face_003,
            R.mipmap.big_face_004, R.mipmap.big_face_005, R.mipmap.big_face_006,
            R.mipmap.big_face_007, R.mipmap.big_face_008, R.mipmap.big_face_009,
            R.mipmap.big_face_010, R.mipmap.big_face_011, R.mipmap.big_face_012,
            R.mipmap.big_face_013, R.mipmap.big_face_014, R.mipmap.big_face_015,
            R.mipmap.big_face_016, R.mipmap.big_face_017, R.mipmap.big_face_018,
            R.mipmap.big_face_019, R.mipmap.big_face_020, R.mipmap.big_face_021,
            R.mipmap.big_face_022, R.mipmap.big_face_023, R.mipmap.big_face_024,
            R.mipmap.big_face_025, R.mipmap.big_face_026, R.mipmap.big_face_027,
            R.mipmap.big_face_028, R.mipmap.big_face_029, R.mipmap.big_face_030,
            R.mipmap.big_face_031, R.mipmap.big_face_032, R.mipmap.big_face_033,
            R.mipmap.big_face_034, R.mipmap.big_face_035, R.mipmap.big_face_036,
            R.mipmap.big_face_037, R.mipmap.big_face_038, R.mipmap.big_face_039,
            R.mipmap.big_face_040, R.mipmap.big_face_041, R.mipmap.big_face_042,
            R.mipmap.big_face_043, R.mipmap.big_face_044, R.mipmap.big_face_045,
            R.mipmap.big_face_046, R.mipmap.big_face_047, R.mipmap.big_face_048,
            R.mipmap.big_face_049, R.mipmap.big_face_050, R.mipmap.big_face_051,
            R.mipmap.big_face_052, R.mipmap.big_face_053, R.mipmap.big_face_054,
            R.mipmap.big_face_055, R.mipmap.big_face_056, R.mipmap.big_face_057,
            R.mipmap.big_face_058, R.mipmap.big_face_059, R.mipmap.big_face_060,
            R.mipmap.big_face_061, R.mipmap.big_face_062, R.mipmap.big_face_063,
            R.mipmap.big_face_064, R.mipmap.big_face_065, R.mipmap.big_face_066

    };

    /**
     * Each code keeps its square brackets because the pattern in handlerEmojiSetSpan matches whole
     * bracketed tokens and compares them by exact string equality.
     */
    public static final String[] EmojiTextArray = {
            "[微笑]", "[呲牙]", "[眯眯眼]",
            "[偷笑]", "[可爱]", "[大笑]",
            "[流汗]", "[机灵]", "[吐舌头]",
            "[天使]", "[亲亲]", "[求抱抱]",
            "[爱心笑脸]", "[爱哭]", "[小星星]",
            "[嘘]", "[欢庆]", "[可怜]",
            "[酷]", "[思考]", "[晕]",
            "[皱眉头]", "[闷气]", "[流口水]",
            "[睡觉]", "[翻白眼]", "[呆]",
            "[财迷]", "[生气]", "[发冷]",
            "[恶魔]", "[爱心]", "[心碎]",
            "[嘴唇]", "[一箭穿心]", "[双爱心]",
            "[闭嘴]", "[发骚]", "[恶心]",
            "[受伤]", "[感冒]", "[发烧]",
            "[脑袋炸]", "[绿脸]", "[骂人]",
            "[惊恐]", "[求求]", "[便便]",
            "[放屁]", "[炸弹]", "[ok]",
            "[踩]", "[点赞]", "[故障]",
            "[握手]", "[ghost]", "[口红]",
            "[玫瑰]", "[生日蛋糕]", "[啤酒]",
            "[咖啡]", "[游戏]", "[凋谢玫瑰]",
            "[西瓜]", "[骰子]", "[100分]"

    };

    /**
     * Built eagerly when the class initializes. handlerEmojiSetSpan reads this field directly
     * rather than through getEmojiList.
     */
    private static ArrayList<Emoji> emojiList = generateEmojis();

    /**
     * Returns the shared mutable list itself, so anything a caller adds or removes also changes
     * which codes handlerEmojiSetSpan turns into images.
     */
    public static ArrayList<Emoji> getEmojiList() {
        if (emojiList == null) {
            emojiList = generateEmojis();
        }
        return emojiList;
    }

    private static ArrayList<Emoji> generateEmojis() {
        ArrayList<Emoji> emojis = new ArrayList<>();
        Emoji emoji;
        // The loop is bounded by EmojiResArray.length but also indexes EmojiTextArray, so a
        // shorter text array would throw here during class initialization.
        for (int i = 0; i < EmojiResArray.length; i++) {
            emoji = new Emoji();
            emoji.setImageUri(EmojiResArray[i]);
            emoji.setContent(EmojiTextArray[i]);
            emojis.add(emoji);
        }
        return emojis;
    }

    /**
     * Requires options already filled by a bounds-only decode. It returns 1 when the image fits,
     * and otherwise the smaller of the two rounded ratios. For example, 400 high by 300 wide
     * against 100x100 gives ratios 4 and 3, so the result is 3. A height of 120 against 100 rounds
     * to 1, so there is no subsampling.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Decodes in two passes. The first pass only reads the dimensions into options, and the second
     * decodes the pixels at the computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 根据手机的分辨率从 dip(像素)的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. For example,
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Because inserted emoji keep their bracketed text under the image span, a trailing emoji is
     * removed as one unit. With "hi[微笑]" and the cursor at 6, the last '[' is at 2, so characters
     * 2 to 6 are deleted, leaving "hi". Deletion starts at the last '[' whatever lies between it
     * and the end. Any other case falls back to a single DEL key press.
     */
    public static void deleteContentFromEditText(EditText editText) {
        String content = editText.getText().toString();
        // Returning on empty text keeps the substring below from being called with a start of -1.
        if (content.isEmpty()) {
            return;
        }
        // This is -1 when there is no cursor, which fails the end-of-text test and sends a plain
        // DEL key.
        int cursorIndex = editText.getSelectionStart();
        // 最后一位为]，证明可能是表情
        if ("]".equals(content.substring(content.length() - 1, content.length())) && cursorIndex == content.length()) {
            // 当最后一位为]，查询前面是否有[
            int i = content.lastIndexOf("[");
            // 不存在
            if (i == -1) {
                // A ']' with no '[' before it is ordinary text, so one character is deleted
                // through the normal key handling.
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL));
            } else {
                // 存在，从i开始，删除完
                Editable editable = editText.getText();
                editable.delete(i, content.length());
            }
        } else {
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Inserts the emoji's text code with an image span over it at the cursor, or appends it when
     * the selection start is negative. A null emoji is ignored.
     */
    public static void convertEmojiToEditText(EditText editText, Context context, Emoji emoji) throws IOException {
        if (emoji == null) {
            return;
        }
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        // insert new content
        SpannableStringBuilder ssb = EmojiUtil.handlerEmojiSetSpan(context, emoji.getContent(), false);
        if (start < 0) {
            editable.append(ssb);
        } else {
            editable.insert(start, ssb);
        }
    }

    /**
     * The lazy pattern takes the shortest bracketed run of non-whitespace, so "[a][b]" yields two
     * matches rather than one. For each match, the emoji list is searched from the start and the
     * first exact content match wins. The resource is decoded fresh for every match. Codes with no
     * match stay as plain text.
     */
    private static SpannableStringBuilder handlerEmojiSetSpan(Context context, String input, boolean changeContentFont) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(input);
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            Iterator<Emoji> iterator = emojiList.iterator();
            String key = matcher.group();
            while (iterator.hasNext()) {
                Emoji emoji = iterator.next();
                if (key.equals(emoji.getContent())) {
                    int resID = emoji.getImageUri();
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resID);
                    // Both sides are scaled to 16dp whatever the source aspect ratio, so every
                    // emoji renders as the same square.
                    bitmap = Bitmap.createScaledBitmap(bitmap, EmojiUtil.dip2px(context, 16), EmojiUtil.dip2px(context, 16), true);
                    ImageSpan imageSpan = new ImageSpan(context, bitmap);
                    //利用SpannableString的setSpan
                    ssb.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        if (changeContentFont) {
            String commentReply = context.getString(R.string.comment_reply);
            String commentThanks = context.getString(R.string.comment_thanks);
            // The grey span covers the first commentReply.length() characters when either prefix
            // is present.
            if (input.startsWith(commentReply) || input.startsWith(commentThanks)) {
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_A2ABB7)), 0, commentReply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Any exception during span building is printed and null is returned, so callers must handle a
     * null result.
     */
    public static Spannable handlerEmojiText(String text, Context context) {
        SpannableStringBuilder ssb = null;
        try {
            ssb = EmojiUtil.handlerEmojiSetSpan(context, text, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssb;
    }
}
