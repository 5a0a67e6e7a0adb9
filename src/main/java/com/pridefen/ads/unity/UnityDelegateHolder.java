package com.pridefen.ads.unity;

/** The Unity object that ad callbacks are sent to. */
public enum UnityDelegateHolder {
    INSTANCE;

    public String delegateObjName;
}
