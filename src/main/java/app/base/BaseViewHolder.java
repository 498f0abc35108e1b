package app.base;

import android.view.ViewGroup;

import d1.g1_2;

public abstract class BaseViewHolder extends g1_2 {
    public BaseViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    /**
     * ItemAdapter calls this with the list item at the bound position.
     */
    public abstract void bind(Object obj);
}
