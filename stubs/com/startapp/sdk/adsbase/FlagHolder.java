package com.startapp.sdk.adsbase;

/** Stands in for the StartApp ad SDK's interface of an object that carries flags. */
public interface FlagHolder {
    int getFlags();
}
