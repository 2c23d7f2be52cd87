package com.startapp.sdk.filter;

/** Stands in for the StartApp ad SDK's base of filters. */
public abstract class Filter {
    public abstract boolean matches(Object object);
}
