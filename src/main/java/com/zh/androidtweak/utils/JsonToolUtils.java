/*
 * Pretty-prints JSON text without parsing it. getToken splits the input into delimiters and the
 * text between them, keeping quoted strings and backslash escapes whole. formatJson then rebuilds
 * the text: it starts a new indented line after each opening bracket and comma, pads keys so the
 * colons line up, and writes empty objects and arrays as "{ }" and "[ ]".
 */
package com.zh.androidtweak.utils;

import java.util.ArrayList;

public class JsonToolUtils {

    /**
     * Outside debug builds this returns an empty string; in debug builds the indent unit is eight
     * spaces.
     */
    public static String formatJson(String json) {
        if (AppUtils.isDebug()) {
            return formatJson(json, "        ");
        } else {
            return "";
        }

    }

    public static String formatJson(String json, String blank) {

        if (json == null || json.trim().length() == 0) {
            return null;
        }

        ArrayList<String> tokens = new ArrayList<String>();
        String remaining = json;
        // Each pass cuts exactly the untrimmed token off the front, so whitespace between tokens
        // is removed by trim. A token that trims to empty, such as trailing whitespace, is still
        // added.
        while (remaining.length() > 0) {
            String value = getToken(remaining);
            remaining = remaining.substring(value.length());
            tokens.add(value.trim());
        }

        // 计算key的最大字节宽度。
        int max = 0;
        for (int i = 0, size = tokens.size(); i < size; i++) {
            String value = tokens.get(i);
            int length = value.getBytes().length;
            if (length > max && i < tokens.size() - 1
                    && tokens.get(i + 1).equals(":")) {
                max = length;
            }
        }

        StringBuilder buffer = new StringBuilder();
        int tab = 0;
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (token.equals(",")) {
                buffer.append(token);
                doFill(buffer, tab, blank);
            } else if (token.equals(":")) {
                buffer.append(" ").append(token).append(" ");
            } else if (token.equals("{")) {
                // Looks one token ahead: a brace that closes at once is consumed with i++ and
                // written as "{ }" without changing depth. A "{" as the last token throws
                // IndexOutOfBoundsException.
                String value = tokens.get(i + 1);
                if (value.equals("}")) {
                    i++;
                    buffer.append("{ }");
                } else {
                    tab++;
                    buffer.append(token);
                    doFill(buffer, tab, blank);
                }
            } else if (token.equals("}")) {
                // The depth is lowered before the newline so the closing token lines up with the
                // line that opened its block. Unbalanced input can push tab below zero, which
                // doFill treats as no indent.
                tab--;
                doFill(buffer, tab, blank);
                buffer.append(token);
            } else if (token.equals("[")) {
                String value = tokens.get(i + 1);
                if (value.equals("]")) {
                    i++;
                    buffer.append("[ ]");
                } else {
                    tab++;
                    buffer.append(token);
                    doFill(buffer, tab, blank);
                }
            } else if (token.equals("]")) {
                tab--;
                doFill(buffer, tab, blank);
                buffer.append(token);
            } else {
                buffer.append(token);
                // 左对齐输出。
                if (i < tokens.size() - 1 && tokens.get(i + 1).equals(":")) {
                    int length = token.getBytes().length;
                    if (max - length > 0) {
                        for (int j = 0; j < max - length; j++) {
                            buffer.append(" ");
                        }
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Returns a lone delimiter if only whitespace comes before it; otherwise it returns the text
     * before the next unquoted delimiter, or a quoted string including its closing quote. Example:
     * " 1}" gives " 1". The delimiter is read only from the local copy, so it stays for the
     * caller's next call.
     */
    private static String getToken(String json) {
        StringBuilder buffer = new StringBuilder();
        boolean isInQuotationMarks = false;

        while (json.length() > 0) {
            String value = json.substring(0, 1);
            json = json.substring(1);

            // ,":[]{} 可以作为分隔符
            if (!isInQuotationMarks
                    && (value.equals(":") || value.equals("{")
                    || value.equals("}") || value.equals("[")
                    || value.equals("]") || value.equals(","))) {

                if (buffer.toString().trim().length() == 0) {
                    buffer.append(value);
                }
                break;

            } else if (value.equals("\\")) {
                // A backslash and the next character are copied as a pair, so an escaped quote
                // does not end the string.
                buffer.append(value);
                value = json.substring(0, 1);
                buffer.append(value);
                json = json.substring(1);
            } else if (value.equals("\"")) {
                buffer.append(value);
                if (isInQuotationMarks) {
                    break;
                }
                isInQuotationMarks = true;
            } else {
                buffer.append(value);
            }
        }
        return buffer.toString();
    }

    /**
     * Example: tab 2 with an eight-space blank appends a newline and then 16 spaces.
     */
    private static void doFill(StringBuilder buffer, int tab, String blank) {
        buffer.append("\n");
        for (int i = 0; i < tab; i++) {
            buffer.append(blank);
        }
    }
}
