package app.base;

import d1.g0_2;
import d1.g1_2;

import java.util.ArrayList;
import java.util.List;

import v8.l_2;

public abstract class ItemAdapter extends g0_2 {
    public final l_2 host;
    public List items = new ArrayList();

    public ItemAdapter(l_2 clickHandler) {
        this.host = clickHandler;
    }

    @Override // d1.g0_2
    public final int a() {
        // The count comes from items, so every bound position indexes that same list.
        return this.items.size();
    }

    /**
     * The holder must be a BaseViewHolder, or the cast throws ClassCastException.
     */
    @Override // d1.g0_2
    public final void d(g1_2 holder, int i) {
        ((BaseViewHolder) holder).bind(this.items.get(i));
    }
}
