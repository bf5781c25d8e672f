package com.app.helper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import calsavia.com.kfjievfvn.App;

/** Reads the pages (html) that ship in the app's assets. */
public class HtmlFetcher {

    /**
     * @param path the page's path in assets, e.g. a1/t.txt
     * @return the page's html, "" when it can't be read
     */
    public static String fetch(String path) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(path), "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
