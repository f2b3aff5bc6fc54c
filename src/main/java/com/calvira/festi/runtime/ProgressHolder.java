package com.calvira.festi.runtime;

public final class ProgressHolder<T> {
    public T hud;
}
