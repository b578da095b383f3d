// Stand-in for the Facebook native ad view heights (ad services are not rebuilt), in dp.
package com.facebook.ads;

public enum bb {
    HEIGHT_120(120);

    final int height;

    bb(int height) {
        this.height = height;
    }
}
