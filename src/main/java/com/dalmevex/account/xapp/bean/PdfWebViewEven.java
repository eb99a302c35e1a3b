package com.dalmevex.account.xapp.bean;

/**
 * Posted when the agreement page was read to the end; state 3 means read.
 */
public class PdfWebViewEven {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
