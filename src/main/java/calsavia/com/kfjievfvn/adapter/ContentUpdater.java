/*
 * Runs on the main thread after ContentLoader finishes. It writes the fetched paragraph text into
 * the row's des view only when the row's tag is still the same model object.
 */
package calsavia.com.kfjievfvn.adapter;

import edcasdho.gha.bnwo.R;

class ContentUpdater implements Runnable {String text;ContentLoader loader;
        ContentUpdater(ContentLoader loader, String text) {
            this.loader = loader;
            this.text = text;
        }


        @Override
        public void run() {
            if (loader.holder.itemView.getTag() == loader.model) { // 行已复用给别的文章时不再写入
                loader.holder.setText(R.id.des, text);
            }
        }
    }
