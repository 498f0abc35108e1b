/*
 * Adapter base holding items in a mutable list and binding each position through
 * BaseViewHolder.bind.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    public final Function1 host;
    /**
     * Count and binding read this list directly, so after replacing or changing it the caller must
     * notify the adapter.
     */
    public List items = new ArrayList();

    public ItemAdapter(Function1 clickHandler) {
        this.host = clickHandler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Holders created by subclasses must extend BaseViewHolder, or this cast throws
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BaseViewHolder) holder).bind(this.items.get(i));
    }
}
