// Stand-in for TUIKit's AudioPlayer (com.tencent.qcloud.tuikit.tuichat.component): plays voice
// messages; with no IM login no voice message is ever played, so there is nothing to stop.
package com.tencent.qcloud.tuikit.tuichat.component;

public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
