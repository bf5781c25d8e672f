package calsavia.com.kfjievfvn.adapter;

import edcasdho.gha.bnwo.R;

class ContentUpdater implements Runnable {String text;ContentLoader loader;
        ContentUpdater(ContentLoader thiz, String text) {
            loader = thiz;
            this.text = text;
        }


        @Override
        public void run() {
            loader.holder.setText(R.id.des, text);
        }
    }
