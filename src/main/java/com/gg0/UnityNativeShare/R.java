package com.gg0.UnityNativeShare;

public final class R {
    private R() {}
}
