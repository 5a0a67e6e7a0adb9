package com.pridefen.ads.unity;

/** SKELETON (issue 7). */
public enum UnityDelegateHolder {
    INSTANCE;

    public String delegateObjName;
}
