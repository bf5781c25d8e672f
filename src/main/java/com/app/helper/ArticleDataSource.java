package com.app.helper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import calsavia.com.kfjievfvn.App;
import calsavia.com.kfjievfvn.entity.DataModel;

/**
 * The articles and wallpapers that ship with the app (assets/data.txt, one entry a line:
 * "title TAB image" for a wallpaper, "title TAB image TAB html" for an article).
 */
public class ArticleDataSource {
    private static final String DATA_FILE = "data.txt";
    // the image's key is its seed: the same picture, large and small
    private static final String IMAGE_URL = "https://picsum.photos/seed/%s/720/1280";
    private static final String THUMB_URL = "https://picsum.photos/seed/%s/360/640";

    private static List<DataModel> articles;
    private static List<DataModel> wallpapers;

    /** The articles (title, cover and html content). */
    public static List<DataModel> getArticles() {
        load();
        return new ArrayList<>(articles);
    }

    /** The wallpapers whose title holds the keyword. */
    public static List<DataModel> getList(String keyword) {
        load();
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : wallpapers) {
            if (model.getTitle().contains(keyword)) {
                list.add(model);
            }
        }
        return list;
    }

    private static synchronized void load() {
        if (articles != null) {
            return;
        }
        List<DataModel> articleList = new ArrayList<>();
        List<DataModel> wallpaperList = new ArrayList<>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(App.getContext().getAssets().open(DATA_FILE), "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                String image = String.format(IMAGE_URL, fields[1]);
                String thumb = String.format(THUMB_URL, fields[1]);
                if (fields.length > 2) {
                    articleList.add(new DataModel(fields[0], thumb, image, fields[2]));
                } else {
                    wallpaperList.add(new DataModel(fields[0], thumb, image, image));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        articles = articleList;
        wallpapers = wallpaperList;
    }
}
