package com.unity3d.ads.crack;

public final class R {
}
