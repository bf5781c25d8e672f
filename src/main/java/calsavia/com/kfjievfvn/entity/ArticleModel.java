/*
 * Describes one article as a title, an image URL and a relative text path, and supplies a fixed
 * catalogue of such articles. The class implements MultiItemEntity so a
 * BaseRecyclerViewAdapterHelper multi-type adapter can list it, and Serializable so instances can
 * go through Java serialization. getData2 is the only source of instances shown, and it builds
 * every entry with the three-argument constructor.
 */
package calsavia.com.kfjievfvn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements MultiItemEntity, Serializable {

    public String title;
    public String url;
    /**
     * Stays null when the two-argument constructor is used, so code that shows an image must
     * handle a missing value.
     */
    public String img;

    public ArticleModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Watch the argument order: the image comes second and the path third. In getData2 the second
     * argument is a remote image address and the third is a relative path such as a1/t3.txt, which
     * ends up in url.
     */
    public ArticleModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }


    /**
     * Every instance reports type 0, so a multi-type adapter treats all articles as a single view
     * type.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    /**
     * Builds a new list of 16 articles in a fixed order on each call. Callers can change or
     * reorder their copy without affecting later calls, but the entries have public mutable
     * fields.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("招商的十大关键步骤", "https://picx.zhimg.com/70/v2-98bfa6f2685d6242b7288377bd4a6011_1440w.avis?source=172ae18b&biz_tag=Post", "a1/t.txt"));
        list.add(new ArticleModel("抓住这8大要点，小白也能轻松招商", "https://pics0.baidu.com/feed/ac4bd11373f082029383dbe7a9883ee0aa641b52.jpeg?token=e3fb3e8c348ceebf3d2e294aa2228ce0","a1/t1.txt"));
        list.add(new ArticleModel("招商引资9条硬核经验攻略", "https://img1.baidu.com/it/u=2056872657,1272211726&fm=253&fmt=auto&app=120&f=JPEG?w=727&h=500","a1/t2.txt"));
        list.add(new ArticleModel("招商无敌话术", "https://pic1.zhimg.com/70/v2-0532a7a5a1e7c15a8b8792e8398eb6dc_1440w.avis?source=172ae18b&biz_tag=Post","a1/t3.txt"));
        list.add(new ArticleModel("招商需要哪些沟通技巧？", "https://b2b-jiameng.cdn.bcebos.com/online/202306/132R8bOeH4V2XNk9JwO1EKoSmtpoX.jpeg","a1/t4.txt"));
        list.add(new ArticleModel("加盟商谈判技巧,话术篇", "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2022%2F0623%2F58558449j00rdwun90018c000sg00izm.jpg&thumbnail=750x2147483647&quality=75&type=webp","a1/t5.txt"));
        list.add(new ArticleModel("必看，六大超实用的招商话术", "https://pics0.baidu.com/feed/eac4b74543a98226c4a7ccd1980ba90c4b90eb7c.jpeg?token=c819b35c8f5522e50303cb1069e30660","a1/t6.txt"));
        list.add(new ArticleModel("【干货】招商必看的五大技巧！", "http://5b0988e595225.cdn.sohucs.com/images/20190830/e7a880f13091438c80c941dc852692ca.jpeg","a1/t7.txt"));
        list.add(new ArticleModel("招商的销售技巧", "https://b2b-jiameng.cdn.bcebos.com/online/202306/132R8IvKdJYXqlz3heeYsOVrG2zdG","a1/t8.txt"));
        list.add(new ArticleModel("新手如何做招商", "https://b2b-jiameng.cdn.bcebos.com/online/202306/132R8bE8VXlIEf0VzllHugkbX1Iq6.jpg","a1/t9.txt"));
        list.add(new ArticleModel("一张图看懂招商前期策划、中期成交、后期运营，连锁企业必看！", "https://pic1.zhimg.com/70/v2-a6d9784536451bb4b2bddad5af733411_1440w.avis?source=172ae18b&biz_tag=Post","a1/t10.txt"));
        list.add(new ArticleModel("小白,怎么赚钱", "https://b2b-jiameng.cdn.bcebos.com/online/202306/132R8cTXU0V6OjKnldLEWUqySinvW.jpg","a1/t11.txt"));
        list.add(new ArticleModel("六大成交法，教你引爆招商会全场", "https://pic2.zhimg.com/80/v2-1248da4c9b4d770ef7f8ac9764bc9fa9_720w.webp","a1/t12.txt"));
        list.add(new ArticleModel("想要招商文案效果好，这几个要点不可少", "https://pics0.baidu.com/feed/03087bf40ad162d965fac5d9599e1de18b13cdaa.jpeg?token=d45db06546a4678ccbb5b05df1d83657","a1/t13.txt"));
        list.add(new ArticleModel("学会这5招，让你少走弯路多赚钱", "https://pic1.zhimg.com/80/v2-b6d5337760d98348b5db9d80f1b1f5a4_720w.webp","a1/t14.txt"));
        list.add(new ArticleModel("招商话术思路", "http://5b0988e595225.cdn.sohucs.com/images/20190118/544837ec11314f74a6cf650f22bee557.jpeg","a1/t15.txt"));
        // The list's indexes match the text paths except for the first entry: index 0 uses
        // a1/t.txt, index 1 uses a1/t1.txt, and so on up to index 15, which uses a1/t15.txt.
        return list;
    }

}
