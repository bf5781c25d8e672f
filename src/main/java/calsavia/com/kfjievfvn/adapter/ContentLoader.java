/*
 * A background thread that downloads one article's page with HtmlFetcher and parses it with Jsoup.
 * It joins the text of every p element and posts a ContentUpdater to the row's title view. It
 * keeps the model and holder so ContentUpdater can read them back.
 */
package calsavia.com.kfjievfvn.adapter;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import calsavia.com.kfjievfvn.entity.ArticleModel;
import com.app.helper.HtmlFetcher;
import edcasdho.gha.bnwo.R;

class ContentLoader extends Thread {
    final ArticleModel model;
    final BaseViewHolder holder;

    ContentLoader(ArticleModel item, BaseViewHolder helper) {
        this.model = item;
        this.holder = helper;
    }

    @Override
    public void run() {
        super.run();


        String html = HtmlFetcher.fetch(model.url);

        Document document = Jsoup.parse(html);

        Elements paragraphs = document.getElementsByTag("p");

        String content = "";
        for(Element element:paragraphs) {
            // Paragraph texts are joined with no separator, so "One." and "Two." give "One.Two.".
            content = content+element.text();
        }

        // Posting through a view runs the update on the main thread, because views must not be
        // changed from this worker thread.
        holder.getView(R.id.title).post(new ContentUpdater(this, content));
    }
}
