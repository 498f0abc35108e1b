/*
 * Base holder whose bind receives the item ItemAdapter finds at the bound position.
 */
package app.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    public abstract void bind(Object obj);
}
