package app.rows;

import app.binder.ItemBinder;

/**
 * Base presenter whose item layouts are created by {@link SimpleRowViewInflater}.
 */
public abstract class BasePresenter extends ItemBinder {
    public BasePresenter() {
        super(SimpleRowViewInflater.INSTANCE);
    }
}
