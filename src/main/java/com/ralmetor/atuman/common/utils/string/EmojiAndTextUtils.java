/*
 * Splits a string one code point at a time into two strings. Code points that fall in a few fixed
 * Unicode ranges go to the first string, and all others go to the second, which is then trimmed of
 * leading and trailing whitespace.
 */
package com.ralmetor.atuman.common.utils.string;

//工具类，将字符串拆分为emoji部分和文本部分，返回数组[0]为emoji，[1]为去除首尾空白的文本
public final class EmojiAndTextUtils {

    private EmojiAndTextUtils() {
    }

    public static String[] extractEmojiAndText(String input) {
        StringBuilder emoji = new StringBuilder();
        StringBuilder text = new StringBuilder();
        
        int len = input.length();
        // The loop steps by code point rather than by char, so a surrogate pair such as U+1F600 is
        // tested as one value and advances i by 2.
        for (int i = 0; i < len; ) {
            int codePoint = input.codePointAt(i);
            int charCount = Character.charCount(codePoint);
            
            if (codePoint >= 0x1F300 && codePoint <= 0x1FAFF ||
                    codePoint >= 0x2600 && codePoint <= 0x26FF ||
                    codePoint >= 0x2700 && codePoint <= 0x27BF ||
                    codePoint >= 0xFE00 && codePoint <= 0xFE0F ||
                    codePoint >= 0x1F900 && codePoint <= 0x1F9FF) {
                emoji.append(new String(Character.toChars(codePoint)));
            } else {
                text.append(new String(Character.toChars(codePoint)));
            }
            
            i += charCount;
        }

        // Only the text part is trimmed, and a null input throws at input.length().
        return new String[]{emoji.toString(), text.toString().trim()};
    }
}
