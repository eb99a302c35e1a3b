package com.raldenex.utils.network;

/**
 * Network state types the app's screens can listen for.
 */
public class NetworkUtils {

    public enum NetworkType {
    }

    public interface OnNetworkStatusChangedListener {
        void onConnected(NetworkType networkType);

        void onDisconnected();
    }
}
