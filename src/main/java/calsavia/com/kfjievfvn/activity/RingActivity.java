/*
 * Lists ringtones read from a JSON array in the assets and previews one at a time through a
 * MediaPlayer that streams the ring's audio URL. play() sets player and playing together, and
 * stopAudio() clears them together, resets the ring's flag and redraws the list. Tapping the ring
 * that is playing, reaching its end, or a player error all post StopAudioEvent, and onStopAudio
 * turns each into stopAudio().
 */
package calsavia.com.kfjievfvn.activity;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edcasdho.gha.bnwo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calsavia.com.kfjievfvn.ad.AdActivity;
import calsavia.com.kfjievfvn.adapter.RingAdapter;
import calsavia.com.kfjievfvn.entity.RingEntity;
import calsavia.com.kfjievfvn.entity.StopAudioEvent;

/**
 * 铃声: 列表(assets/rings.json), 点击试听, 再点或 StopAudioEvent 停止
 */
public class RingActivity extends AdActivity {

    private RingAdapter adapter;

    private MediaPlayer player;

    private RingEntity playing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ring;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("铃声");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        adapter = new RingAdapter();
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            RingEntity ring = adapter.getItem(position);
            // This is an identity comparison with the ring being played. A second tap stops it
            // through the bus rather than by calling stopAudio directly.
            if (ring == playing) {
                EventBus.getDefault().post(new StopAudioEvent());
            } else {
                play(ring);
            }
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setList(loadRings());
    }

    private List<RingEntity> loadRings() {
        List<RingEntity> rings = new ArrayList<>();
        try (InputStream in = getAssets().open("rings.json")) {
            // The \A delimiter makes Scanner return the whole stream as one token. optString below
            // gives an empty string for a missing key.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                rings.add(new RingEntity(item.optString("title"), item.optString("audiourl"), item.optString("singer"),
                        item.optString("imgurl"), item.optString("duration"), false));
            }
        } catch (IOException | JSONException e) {
            // Rings added before a parse failure stay in the returned list.
            showToast("铃声加载失败");
        }
        return rings;
    }

    private void play(RingEntity ring) {
        // Releases any previous player and unmarks its ring first, so at most one ring plays.
        stopAudio();
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> EventBus.getDefault().post(new StopAudioEvent()));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and post a second stop.
        player.setOnErrorListener((mp, what, extra) -> {
            showToast("播放失败");
            EventBus.getDefault().post(new StopAudioEvent());
            return true;
        });
        try {
            player.setDataSource(ring.getAudiourl());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            showToast("播放失败");
            stopAudio();
            return;
        }
        // Reached only once preparation has begun, so the row shows as playing before the sound
        // starts.
        playing = ring;
        ring.setPlaying(true);
        adapter.notifyDataSetChanged();
    }

    private void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            playing.setPlaying(false);
            playing = null;
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopAudio(StopAudioEvent event) {
        stopAudio();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        stopAudio();
        super.onDestroy();
    }
}
