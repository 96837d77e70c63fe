/*
 * Builds the default emoji set once, pairing each bracketed text code with an image resource at
 * the same index into an EaseEmojicon of type NORMAL. The result is cached in a static array that
 * getData hands out.
 */
package com.example.lib_chatui.chat.module;

import com.example.lib_chatui.R;

/**
 *  class of default emoji icons
 *  定义默认表情数据源 作为表情模块的初始数据
 *
 */
public class EaseDefaultEmojiconDatas {

    /**
     * Index-aligned with icons: the code at index i is shown with the image at the same index, so
     * both arrays must keep their order and length in step, 66 entries each.
     */
    private static String[] emojis = new String[]{"[微笑]", "[呲牙]", "[眯眯眼]", "[偷笑]", "[可爱]",
            "[大笑]", "[流汗]", "[机灵]", "[吐舌头]", "[天使]", "[亲亲]", "[求抱抱]", "[爱心笑脸]",
            "[爱哭]", "[小星星]", "[嘘]", "[欢庆]", "[可怜]", "[酷]", "[思考]", "[晕]", "[皱眉头]", "[闷气]", "[流口水]",
            "[睡觉]", "[翻白眼]", "[呆]", "[财迷]", "[生气]", "[发冷]", "[恶魔]", "[爱心]", "[心碎]", "[嘴唇]", "[一箭穿心]",
            "[双爱心]", "[闭嘴]", "[发骚]", "[恶心]", "[受伤]", "[感冒]", "[发烧]", "[脑袋炸]", "[绿脸]", "[骂人]", "[惊恐]",
            "[求求]", "[便便]", "[放屁]", "[炸弹]", "[ok]", "[踩]", "[点赞]", "[故障]", "[握手]", "[ghost]", "[口红]", "[玫瑰]",
            "[生日蛋糕]", "[啤酒]", "[咖啡]", "[游戏]" ,"[凋谢玫瑰]", "[西瓜]","[骰子]","[100分]"};

    /**
     * Mipmap resource ids; icons[0] pairs with "[微笑]" and icons[65] with "[100分]".
     */
    private static int[] icons = new int[]{
            R.mipmap.big_face_001, R.mipmap.big_face_002, R.mipmap.big_face_003, R.mipmap.big_face_004,
            R.mipmap.big_face_005, R.mipmap.big_face_006, R.mipmap.big_face_007, R.mipmap.big_face_008,
            R.mipmap.big_face_009, R.mipmap.big_face_010, R.mipmap.big_face_011, R.mipmap.big_face_012,
            R.mipmap.big_face_013, R.mipmap.big_face_014, R.mipmap.big_face_015, R.mipmap.big_face_016,
            R.mipmap.big_face_017, R.mipmap.big_face_018, R.mipmap.big_face_019, R.mipmap.big_face_020,
            R.mipmap.big_face_021, R.mipmap.big_face_022, R.mipmap.big_face_023, R.mipmap.big_face_024,
            R.mipmap.big_face_025, R.mipmap.big_face_026, R.mipmap.big_face_027, R.mipmap.big_face_028,
            R.mipmap.big_face_029, R.mipmap.big_face_030, R.mipmap.big_face_031, R.mipmap.big_face_032,
            R.mipmap.big_face_033, R.mipmap.big_face_034,R.mipmap.big_face_035, R.mipmap.big_face_036,
            R.mipmap.big_face_037, R.mipmap.big_face_038, R.mipmap.big_face_039, R.mipmap.big_face_040,
            R.mipmap.big_face_041, R.mipmap.big_face_042, R.mipmap.big_face_043, R.mipmap.big_face_044,
            R.mipmap.big_face_045, R.mipmap.big_face_046, R.mipmap.big_face_047, R.mipmap.big_face_048,
            R.mipmap.big_face_049, R.mipmap.big_face_050, R.mipmap.big_face_051, R.mipmap.big_face_052,
            R.mipmap.big_face_053, R.mipmap.big_face_054, R.mipmap.big_face_055, R.mipmap.big_face_056,
            R.mipmap.big_face_057, R.mipmap.big_face_058, R.mipmap.big_face_059, R.mipmap.big_face_060,
            R.mipmap.big_face_061, R.mipmap.big_face_062, R.mipmap.big_face_063, R.mipmap.big_face_064,
            R.mipmap.big_face_065,R.mipmap.big_face_066
    };
    /**
     * Static fields initialize in declaration order, so this has to stay below emojis and icons;
     * placed above them, createData would read null arrays.
     */
    private static final EaseEmojicon[] DATA = createData();

    private  static EaseEmojicon[] createData(){
        // Sized by icons while the loop also indexes emojis, so an emojis array shorter than icons
        // throws ArrayIndexOutOfBoundsException during class initialization, and extra emoji codes
        // are dropped.
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for(int i = 0; i < icons.length; i++){
            datas[i] = new EaseEmojicon(icons[i], emojis[i], EaseEmojicon.Type.NORMAL);
        }
        return datas;
    }

    public static EaseEmojicon[] getData(){
        // Returns the shared array itself, so a caller that replaces an element changes the data
        // for every other caller.
        return DATA;
    }
}
