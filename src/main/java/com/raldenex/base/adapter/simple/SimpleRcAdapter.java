package com.raldenex.base.adapter.simple;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;

/**
 * Adapter whose rows come from createViewHolder, by default a new instance of the holder class
 * given to the constructor.
 */
public class SimpleRcAdapter<T> extends WrapperRcAdapter<T> {

    private Class<?> mHolderClass;

    public SimpleRcAdapter() {
    }

    /**
     * Takes any class (some callers pass a data class and override the factory methods instead).
     */
    public SimpleRcAdapter(Class<?> holderClass) {
        this.mHolderClass = holderClass;
    }

    @Override
    public IBaseViewHolder bridge_createViewHolder(int viewType) {
        return createViewHolder(viewType);
    }

    protected IBaseViewHolder createViewHolder(int viewType) {
        try {
            return (IBaseViewHolder) mHolderClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + mHolderClass, e);
        }
    }
}
