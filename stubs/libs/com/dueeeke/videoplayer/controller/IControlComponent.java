// Stand-in for DKPlayer 3.2.x (com.dueeeke, not served): a view the controller shows over the video.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    default void onPlayStateChanged(int playState) {
    }
}
