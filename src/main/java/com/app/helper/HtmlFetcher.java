package com.app.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import calsavia.com.kfjievfvn.App;

/** 文本与网页的小工具 */
public class HtmlFetcher {

    /** 文本是否含有敏感词(词表: assets/sensitive_words.txt, 一行一个) */
    public static boolean containsSensitiveWord(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        String lower = text.toLowerCase();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
            for (String word; (word = reader.readLine()) != null; ) {
                word = word.trim().toLowerCase();
                if (!word.isEmpty() && lower.contains(word)) return true;
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
