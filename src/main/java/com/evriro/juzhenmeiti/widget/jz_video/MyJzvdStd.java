package com.evriro.juzhenmeiti.widget.jz_video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.config.AppState;

import app.util2.LayoutIds;
import app.util2.NetworkUtils;
import app.util2.ViewIds;

import dialog.ConfirmDialog2;

import player.DataSource;

/**
 * Player view that can ask before playing over a non-WIFI network, reports progress and completion
 * to a PlayFinishListener, and can hide controls in single-video mode.
 */
public class MyJzvdStd extends JzvdStd {

    private boolean singleVideo;
    private PlayFinishListener playFinishListener;
    private Context context;
    private ConfirmDialog2 mobileDataDialog;

    public interface PlayFinishListener {
        void onPlayFinish();

        void onPlayProgress(int curProgress);

        void start();
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.g;
    }

    @Override
    public void m(Context context) {
        super.m(context);
        this.context = context;
    }

    public void showMobileDataDialog() {
        mobileDataDialog = new ConfirmDialog2(context);
        mobileDataDialog
                .v("温馨提示")
                .l("您正在使用非WIFI网络，继续播放将产生流量费用!")
                .x(1)
                .i(2)
                .j("取消", "继续")
                .show();
        // Taps outside the dialog do not close it, so only one of the two buttons can dismiss it.
        mobileDataDialog.setCanceledOnTouchOutside(false);
        mobileDataDialog.u(this::onCancelMobilePlay,this::onConfirmMobilePlay);
    }

    private void onCancelMobilePlay() {
        mobileDataDialog.dismiss();
    }
    private void onConfirmMobilePlay() {
        mobileDataDialog.dismiss();
        // With a equal to 5 the existing player g is resumed; in any other state P() runs again
        // and the flag set there skips the dialog.
        if (a == 5) {
            g.start();
            this.x();
        } else {
            this.P();
        }
    }

    @Override
    public void P() {
        // ask once before playing over a non-WIFI network
        if (AppState.a().b || !NetworkUtils.e(context)) {
            super.P();
        } else {
            showMobileDataDialog();
            // The flag is set only when the dialog is shown, so it is asked once while AppState
            // keeps it; later calls to P() play without asking.
            AppState.a().b = true;
        }
        // start() fires whether playback began or the dialog is still open, so a listener cannot
        // treat it as proof that playback is running.
        if (playFinishListener != null) {
            playFinishListener.start();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();
    }

    @Override
    public void E() {
        super.E();
        // When a is 6 the shared player is released and this view is set up again from the same
        // source, then a is set back to 6 before m0().
        if (a == 6) {
            Jzvd.A();
            H((String) c.c(), "");
            a = 6;
            m0();
        }
    }

    public void setPlayFinishListener(PlayFinishListener playFinishListener) {
        this.playFinishListener = playFinishListener;
    }


    @Override
    public void r(int progress, long position, long duration) {
        super.r(progress, position, duration);
        if (playFinishListener != null) {
            // Reports the remaining time in whole seconds, not the progress value; for example
            // duration 90500 and position 30000 give 60.
            playFinishListener.onPlayProgress((int) ((duration - position) / 1000));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void t() {
        super.t();
        if (playFinishListener != null) {
            playFinishListener.onPlayFinish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        if (v.getId() == ViewIds.w) {
            event.getAction();
        }
        // Always returns false, so the touch is never reported as consumed.
        return false;
    }


    @Override
    public void o(int state, int urlMapIndex) {
        super.o(state, urlMapIndex);
    }

    @Override
    public void p(int what, int extra) {
        super.p(what, extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            i0(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            i0(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);

        }
    }

    @Override
    public void U() {
        super.U();
    }

    @Override
    public void V() {
        super.V();
    }

    @Override
    public void W() {
        super.W();
    }

    @Override
    public void X() {
        super.X();
    }

    @Override
    public void Y() {
        // In single-video mode, and only while b is 0 or 1, the control set is reduced to the
        // third of the seven views passed to i0.
        if (singleVideo) {
            if (b == 0 || b == 1) {
                i0(View.INVISIBLE, View.INVISIBLE,
                        View.VISIBLE, View.INVISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            }
        } else {
            super.Y();
        }
    }

    @Override
    public void Z() {
        // Unlike the other overrides this never calls super, so for b other than 0 or 1 nothing is
        // changed.
        if (b == 0 || b == 1) {
            i0(View.INVISIBLE, View.INVISIBLE,
                    INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    @Override
    public void a0() {
        super.a0();
    }

    @Override
    public void b0() {
        super.b0();
    }

    @Override
    public void u() {
        super.u();
    }

    @Override
    public void v() {
        super.v();
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    public void y() {
        super.y();
    }

    @Override
    public void I(DataSource jzDataSorce, int position) {
        super.I(jzDataSorce, position);
        // e0 is shown only when the position passed in is 1.
        if (position == 1) {
            e0.setVisibility(View.VISIBLE);
        } else {
            e0.setVisibility(INVISIBLE);

        }
    }

    public void setSingleVideo(boolean singleVideo) {
        this.singleVideo = singleVideo;
    }

    @Override
    public void h0() {
        // In single-video mode Jzvd.j() replaces the default behavior of h0().
        if (singleVideo) {
            Jzvd.j();
        } else {
            super.h0();
        }
    }
}
