package app.rows;

import app.cards.SimpleRowViewInflater;

/**
 * Base presenter whose item layouts are created by {@link SimpleRowViewInflater}.
 */
public abstract class BasePresenter extends ItemBinder {
    public BasePresenter() {
        super(SimpleRowViewInflater.INSTANCE);
    }
}
