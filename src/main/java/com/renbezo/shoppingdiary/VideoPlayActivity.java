/*
 * Plays the video whose address comes in the "video" intent extra in a VideoView with standard
 * media controls. A progress dialog is shown until the player reports that it is prepared or that
 * an error happened. The play image is hidden while the video plays and shown again when playback
 * ends, and tapping it restarts playback. The back arrow closes the screen.
 */
package com.renbezo.shoppingdiary;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

public class VideoPlayActivity extends BaseActivity {

    @Bind(R.id.vv_video)
    VideoView videoView;
    @Bind(R.id.tv_title_white)
    TextView tv_title_white;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    private String url;

    @Override
    protected void addListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_play);
        setStatusBar(R.color.white);
    }
    @OnClick(R.id.iv_left_back)
    public void back(View v){
        finish();
    }


    LogoProgressDialog dialog;
    @Override
    protected void processLogic() {
        // If the "video" extra is missing, the screen finishes at once and none of the player
        // setup below runs.
        url = getIntent().getStringExtra("video");
        if (url==null){
            finish();
            return;
        }
        tv_title_white.setText("");
        // The dialog is dismissed either in onPrepared or in onError, whichever happens first.
        dialog = new LogoProgressDialog(this);
        dialog.show();
        Uri uri = Uri.parse(url);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        // start is called before the listeners are set. The prepared listener later hides the play
        // image once the stream is ready.
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //这时候可以播放了
                Log.i("tag", "准备完毕,可以播放了");
                dialog.dismiss();
                iv_play.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i("tag", "播放完毕");
                // Bringing the play image back after playback ends lets the user replay the video
                // through play().
                iv_play.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                dialog.dismiss();
                Log.i("tag", "播放失败");
                DisplayUtil.showLongToast(VideoPlayActivity.this,"视频加载失败");
                // Returning false tells VideoView the error was not handled, so the view goes on
                // with its own error handling after the toast.
                return false;
            }
        });
    }

    /**
     * Restarts playback from the overlay image and hides the image again until the next
     * completion.
     */
    @OnClick(R.id.iv_play)
    public void play(View v){
        videoView.start();
        iv_play.setVisibility(View.GONE);
    }

    @Override
    protected void findViews() {

    }
}
